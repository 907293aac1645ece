/*
 * Connects FindFeedbackActivity's annotated view fields to the views of its inflated layout and
 * later clears them. The constructor looks up each id in the given source view and casts it to the
 * field's type. unbind nulls every field and drops the reference to the activity.
 */
package com.eldevik.treadmill.activity.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class FindFeedbackActivity_ViewBinding implements Unbinder {
  public FindFeedbackActivity target;

  public FindFeedbackActivity_ViewBinding(FindFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type. A layout change therefore shows up on the first bind
    // rather than as a later null.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_linear_layout, "field 'rootLayout'", LinearLayout.class);
    target.finishImageView = Utils.findRequiredViewAsType(source, R.id.finish_imageview, "field 'finishImageView'", ImageView.class);
    target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'feedbackEditText'", EditText.class);
    target.question2EditLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_review, "field 'question2EditLayout'", LinearLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edittext, "field 'phoneEditText'", EditText.class);
    target.commitLayout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commitLayout'", RelativeLayout.class);
    target.promptTextView = Utils.findRequiredViewAsType(source, R.id.prompt_textview, "field 'promptTextView'", TextView.class);
    target.question1TextView = Utils.findRequiredViewAsType(source, R.id.textview_review, "field 'question1TextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FindFeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.finishImageView = null;
    target.feedbackEditText = null;
    target.question2EditLayout = null;
    target.phoneEditText = null;
    target.commitLayout = null;
    target.promptTextView = null;
    target.question1TextView = null;
    target.titleTextView = null;
  }
}
