/*
 * Connects CourseListFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor finds eleven views by id, each required to exist with the expected type,
 * and assigns them straight onto the fragment's public fields. unbind sets those same fields to
 * null and can succeed only once.
 */
package com.eldevik.treadmill.fragment.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.StarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. It is null afterwards, which marks the bindings as cleared.
   */
  public CourseListFragment target;

  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field from the description string, so a layout mismatch shows up at bind
    // time.
    target.recommendedReasonsTextView = Utils.findRequiredViewAsType(source, R.id.tv_recommended_reasons, "field 'recommendedReasonsTextView'", TextView.class);
    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseNameTextView'", TextView.class);
    target.courseLevelNameTextView = Utils.findRequiredViewAsType(source, R.id.course_level_name, "field 'courseLevelNameTextView'", TextView.class);
    target.courseDurationTextView = Utils.findRequiredViewAsType(source, R.id.course_duration, "field 'courseDurationTextView'", TextView.class);
    target.courseContentTextView = Utils.findRequiredViewAsType(source, R.id.course_content, "field 'courseContentTextView'", TextView.class);
    target.reRecommendCourseLayout = Utils.findRequiredViewAsType(source, R.id.rl_re_recommend_course, "field 'reRecommendCourseLayout'", RelativeLayout.class);
    target.currentCourseDetailTitle = Utils.findRequiredViewAsType(source, R.id.current_course_detail_title, "field 'currentCourseDetailTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.course_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starview, "field 'starView'", StarView.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CourseListFragment target = this.target;
    // A second unbind throws instead of running again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the reference be cleared first while the fields below are still reached
    // through it.
    this.target = null;

    // Every field assigned in the constructor is set to null here, so a new binding must be added
    // in both places.
    target.recommendedReasonsTextView = null;
    target.courseNameTextView = null;
    target.courseLevelNameTextView = null;
    target.courseDurationTextView = null;
    target.courseContentTextView = null;
    target.reRecommendCourseLayout = null;
    target.currentCourseDetailTitle = null;
    target.recyclerView = null;
    target.imageView = null;
    target.starView = null;
    target.circleView = null;
  }
}
