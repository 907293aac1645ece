package com.eldevik.treadmill.fragment.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.StarView;
import com.eldevik.treadmill.view.viewpager.CalendarViewPager;

public class CurrentCourseFragment_ViewBinding implements Unbinder {
  public CurrentCourseFragment target;

  /**
   * Every field listed on CurrentCourseFragment is looked up here by its resource id. The quoted
   * field name is passed along with each id.
   */
  public CurrentCourseFragment_ViewBinding(CurrentCourseFragment target, View source) {
    this.target = target;

    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseNameTextView'", TextView.class);
    target.courseLevelNameTextView = Utils.findRequiredViewAsType(source, R.id.course_level_name, "field 'courseLevelNameTextView'", TextView.class);
    target.courseInformationTextView = Utils.findRequiredViewAsType(source, R.id.course_info, "field 'courseInformationTextView'", TextView.class);
    target.courseDurationTextView = Utils.findRequiredViewAsType(source, R.id.course_duration, "field 'courseDurationTextView'", TextView.class);
    target.courseContentTextView = Utils.findRequiredViewAsType(source, R.id.course_content, "field 'courseContentTextView'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarView.class);
    target.strengthLayout = Utils.findRequiredViewAsType(source, R.id.strength_info, "field 'strengthLayout'", LinearLayout.class);
    target.heartRateTextView = Utils.findRequiredViewAsType(source, R.id.heart_rate_info, "field 'heartRateTextView'", TextView.class);
    target.heartRateLayout = Utils.findRequiredViewAsType(source, R.id.heartrate_progress_layout, "field 'heartRateLayout'", LinearLayout.class);
    target.runInformationLayout = Utils.findRequiredViewAsType(source, R.id.treadmill_information, "field 'runInformationLayout'", LinearLayout.class);
    target.calendarViewPager = Utils.findRequiredViewAsType(source, R.id.calendar_viewPager, "field 'calendarViewPager'", CalendarViewPager.class);
    target.contentOrderTextView = Utils.findRequiredViewAsType(source, R.id.course_order_tv, "field 'contentOrderTextView'", TextView.class);
    target.contentDurationTextView = Utils.findRequiredViewAsType(source, R.id.course_duration_tv, "field 'contentDurationTextView'", TextView.class);
    target.contentDistanceTextView = Utils.findRequiredViewAsType(source, R.id.mileage_tv, "field 'contentDistanceTextView'", TextView.class);
    target.restLayout = Utils.findRequiredViewAsType(source, R.id.rest_rl, "field 'restLayout'", RelativeLayout.class);
    target.courseLayout = Utils.findRequiredViewAsType(source, R.id.course_rl, "field 'courseLayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.today_course_root_rl, "field 'rootLayout'", RelativeLayout.class);
    target.additionalTextView = Utils.findRequiredViewAsType(source, R.id.additional_tv, "field 'additionalTextView'", TextView.class);
    target.additionalDurationTextView = Utils.findRequiredViewAsType(source, R.id.additional_duration_tv, "field 'additionalDurationTextView'", TextView.class);
    target.additionalDistanceTextView = Utils.findRequiredViewAsType(source, R.id.additional_mileage_tv, "field 'additionalDistanceTextView'", TextView.class);
    target.additionalLayout = Utils.findRequiredViewAsType(source, R.id.additional_Layout, "field 'additionalLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CurrentCourseFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than repeat
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any view access in CurrentCourseFragment fails until a new binding is made.
    target.courseNameTextView = null;
    target.courseLevelNameTextView = null;
    target.courseInformationTextView = null;
    target.courseDurationTextView = null;
    target.courseContentTextView = null;
    target.starView = null;
    target.strengthLayout = null;
    target.heartRateTextView = null;
    target.heartRateLayout = null;
    target.runInformationLayout = null;
    target.calendarViewPager = null;
    target.contentOrderTextView = null;
    target.contentDurationTextView = null;
    target.contentDistanceTextView = null;
    target.restLayout = null;
    target.courseLayout = null;
    target.rootLayout = null;
    target.additionalTextView = null;
    target.additionalDurationTextView = null;
    target.additionalDistanceTextView = null;
    target.additionalLayout = null;
  }
}
