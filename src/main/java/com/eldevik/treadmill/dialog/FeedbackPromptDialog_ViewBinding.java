/*
 * Assigns FeedbackPromptDialog's result image and text views from a source view by id; unbind
 * clears both fields and this binding's own target.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class FeedbackPromptDialog_ViewBinding implements Unbinder {
  public FeedbackPromptDialog target;

  public FeedbackPromptDialog_ViewBinding(FeedbackPromptDialog target, View source) {
    this.target = target;

    target.feedbackImageView = Utils.findRequiredViewAsType(source, R.id.feedbackImageView, "field 'feedbackImageView'", ImageView.class);
    target.feedbackTextView = Utils.findRequiredViewAsType(source, R.id.feedbackTextView, "field 'feedbackTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackPromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind reach the
    // IllegalStateException above instead of running again.
    this.target = null;

    target.feedbackImageView = null;
    target.feedbackTextView = null;
  }
}
