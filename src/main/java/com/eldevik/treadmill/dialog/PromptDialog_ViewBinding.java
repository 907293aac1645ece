/*
 * Binds PromptDialog's title text, content text and the cancel and OK layouts from the given
 * source view, and nulls them in unbind. ButterKnife's findRequiredViewAsType throws if an id is
 * missing or has the wrong type, so a layout mismatch fails at bind time.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class PromptDialog_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the dialog; it is null after unbinding.
   */
  public PromptDialog target;

  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target, View source) {
    this.target = target;

    target.promptTitleTextView = Utils.findRequiredViewAsType(source, R.id.prompt_title_text_view, "field 'promptTitleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", RelativeLayout.class);
    target.okLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'okLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PromptDialog target = this.target;
    // A second unbind throws; the target is cleared before the fields, so the binder is marked as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promptTitleTextView = null;
    target.contentTextView = null;
    target.cancelLayout = null;
    target.okLayout = null;
  }
}
