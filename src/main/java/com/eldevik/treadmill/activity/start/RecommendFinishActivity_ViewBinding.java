/*
 * Connects each @BindView field of RecommendFinishActivity to the view with the same id under a
 * root view, and clears those fields on unbind. Each lookup fails with an exception that names the
 * field when the view is missing or has the wrong type. target doubles as the bound marker: it is
 * set in the constructor and nulled in unbind. Unbinding a second time throws.
 */
package com.eldevik.treadmill.activity.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.BubbleView;
import com.eldevik.treadmill.view.StarView;

public class RecommendFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  public RecommendFinishActivity target;

  /**
   * source is the root view searched for every id. It is usually the activity's content.
   */
  public RecommendFinishActivity_ViewBinding(RecommendFinishActivity target, View source) {
    this.target = target;

    // The quoted text appears in the exception message when this id is missing or is not a
    // TextView.
    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.course_name_text_view, "field 'courseNameTextView'", TextView.class);
    target.courseInformationTextView = Utils.findRequiredViewAsType(source, R.id.course_information_text_view, "field 'courseInformationTextView'", TextView.class);
    target.courseDetailImageView = Utils.findRequiredViewAsType(source, R.id.course_detail_image_view, "field 'courseDetailImageView'", ImageView.class);
    target.courseDurationTextView = Utils.findRequiredViewAsType(source, R.id.course_duration_text_view, "field 'courseDurationTextView'", TextView.class);
    target.courseContentTextView = Utils.findRequiredViewAsType(source, R.id.course_content_text_view, "field 'courseContentTextView'", TextView.class);
    target.strengthLayout = Utils.findRequiredViewAsType(source, R.id.strength_layout, "field 'strengthLayout'", LinearLayout.class);
    target.heartRateLayout = Utils.findRequiredViewAsType(source, R.id.heart_rate_layout, "field 'heartRateLayout'", LinearLayout.class);
    target.runInformationLayout = Utils.findRequiredViewAsType(source, R.id.run_information_layout, "field 'runInformationLayout'", LinearLayout.class);
    target.heartRateReasonsLayout = Utils.findRequiredViewAsType(source, R.id.heart_rate_reasons_layout, "field 'heartRateReasonsLayout'", RelativeLayout.class);
    target.recommendFinishLayout = Utils.findRequiredViewAsType(source, R.id.recommend_finish_layout, "field 'recommendFinishLayout'", RelativeLayout.class);
    target.questionMarkImageView = Utils.findRequiredViewAsType(source, R.id.question_mark_image_view, "field 'questionMarkImageView'", ImageView.class);
    // The field courseLevelNameTextView is bound to the course_level_num_text_view id.
    target.courseLevelNameTextView = Utils.findRequiredViewAsType(source, R.id.course_level_num_text_view, "field 'courseLevelNameTextView'", TextView.class);
    target.heartRateDescribeTextView = Utils.findRequiredViewAsType(source, R.id.heart_rate_describe_text_view, "field 'heartRateDescribeTextView'", TextView.class);
    target.startCourseLayout = Utils.findRequiredViewAsType(source, R.id.start_course_layout, "field 'startCourseLayout'", RelativeLayout.class);
    target.startCourseTextView = Utils.findRequiredViewAsType(source, R.id.start_course_text_view, "field 'startCourseTextView'", TextView.class);
    target.heartRateTextView = Utils.findRequiredViewAsType(source, R.id.heart_rate_text_view, "field 'heartRateTextView'", TextView.class);
    // The ImageView bound here is the one returned by getBlurView.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubble_view, "field 'bubbleView'", BubbleView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarView.class);
    // No type check here, because the field is a plain View.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before this.target is cleared, so its fields can still be
    // nulled below.
    RecommendFinishActivity target = this.target;
    if (target == null) {
      // Thrown on any call after the first unbind.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a failure while clearing the fields still leaves this binding marked as
    // unbound.
    this.target = null;

    // Clearing every bound field drops this object's references to the views.
    target.courseNameTextView = null;
    target.courseInformationTextView = null;
    target.courseDetailImageView = null;
    target.courseDurationTextView = null;
    target.courseContentTextView = null;
    target.strengthLayout = null;
    target.heartRateLayout = null;
    target.runInformationLayout = null;
    target.heartRateReasonsLayout = null;
    target.recommendFinishLayout = null;
    target.questionMarkImageView = null;
    target.courseLevelNameTextView = null;
    target.heartRateDescribeTextView = null;
    target.startCourseLayout = null;
    target.startCourseTextView = null;
    target.heartRateTextView = null;
    target.background = null;
    target.bubbleView = null;
    target.starView = null;
    target.back = null;
    // Fields declared in the activity without @BindView, such as presenter and courseContent, are
    // left untouched.
    target.titleLayout = null;
  }
}
