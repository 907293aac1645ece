/*
 * Connects a FeedbackContentFragment to its layout by filling its five view fields from source. No
 * listeners are set here, because clicks are wired in the fragment itself with RxView. unbind
 * nulls the same fields, and a second call throws IllegalStateException.
 */
package com.eldevik.treadmill.fragment.videoRun;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class FeedbackContentFragment_ViewBinding implements Unbinder {
  public FeedbackContentFragment target;

  public FeedbackContentFragment_ViewBinding(FeedbackContentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // hold all five views.
    target.finishImageView = Utils.findRequiredViewAsType(source, R.id.finish_img, "field 'finishImageView'", ImageView.class);
    target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.tv_video_run_feedback_title_question, "field 'titleQuestionView'", TextView.class);
    target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.et_video_run_feedback, "field 'feedbackEditText'", EditText.class);
    target.commitLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_run_feedback_commit, "field 'commitLayout'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_video_run_feedback_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishImageView = null;
    target.titleQuestionView = null;
    target.feedbackEditText = null;
    target.commitLayout = null;
    target.titleTextView = null;
  }
}
