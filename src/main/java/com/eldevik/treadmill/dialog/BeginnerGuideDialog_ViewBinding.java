/*
 * Connects the content and countdown text views of BeginnerGuideDialog to views found by id, and
 * nulls them on unbind.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class BeginnerGuideDialog_ViewBinding implements Unbinder {
  private BeginnerGuideDialog target;

  @UiThread
  public BeginnerGuideDialog_ViewBinding(BeginnerGuideDialog target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or is not a TextView.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.countdownTextView = Utils.findRequiredViewAsType(source, R.id.countdown_text_view, "field 'countdownTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BeginnerGuideDialog target = this.target;
    // Each binding can be cleared once; a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTextView = null;
    target.countdownTextView = null;
  }
}
