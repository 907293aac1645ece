package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the four view fields of a PromptDialog from source. No listeners are attached here.
 */
public class PromptDialog_ViewBinding implements Unbinder {
  public PromptDialog target;

  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target, View source) {
    this.target = target;

    target.promptTitleTextView = Utils.c(source, 2131297581, "field 'promptTitleTextView'", TextView.class);
    target.contentTextView = Utils.c(source, 2131296682, "field 'contentTextView'", TextView.class);
    target.cancelLayout = Utils.c(source, 2131296551, "field 'cancelLayout'", RelativeLayout.class);
    target.okLayout = Utils.c(source, 2131297471, "field 'okLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PromptDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promptTitleTextView = null;
    target.contentTextView = null;
    target.cancelLayout = null;
    target.okLayout = null;
  }
}
