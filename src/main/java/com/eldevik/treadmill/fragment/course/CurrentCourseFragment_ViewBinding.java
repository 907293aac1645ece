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

    target.courseNameTextView = Utils.c(source, R.id.course_name, "field 'courseNameTextView'", TextView.class);
    target.courseLevelNameTextView = Utils.c(source, R.id.course_level_name, "field 'courseLevelNameTextView'", TextView.class);
    target.courseInformationTextView = Utils.c(source, R.id.course_info, "field 'courseInformationTextView'", TextView.class);
    target.courseDurationTextView = Utils.c(source, R.id.course_duration, "field 'courseDurationTextView'", TextView.class);
    target.courseContentTextView = Utils.c(source, R.id.course_content, "field 'courseContentTextView'", TextView.class);
    target.starView = Utils.c(source, R.id.star_view, "field 'starView'", StarView.class);
    target.strengthLayout = Utils.c(source, R.id.strength_info, "field 'strengthLayout'", LinearLayout.class);
    target.heartRateTextView = Utils.c(source, R.id.heart_rate_info, "field 'heartRateTextView'", TextView.class);
    target.heartRateLayout = Utils.c(source, R.id.heartrate_progress_layout, "field 'heartRateLayout'", LinearLayout.class);
    target.runInformationLayout = Utils.c(source, R.id.treadmill_information, "field 'runInformationLayout'", LinearLayout.class);
    target.calendarViewPager = Utils.c(source, R.id.calendar_viewPager, "field 'calendarViewPager'", CalendarViewPager.class);
    target.contentOrderTextView = Utils.c(source, R.id.course_order_tv, "field 'contentOrderTextView'", TextView.class);
    target.contentDurationTextView = Utils.c(source, R.id.course_duration_tv, "field 'contentDurationTextView'", TextView.class);
    target.contentDistanceTextView = Utils.c(source, R.id.mileage_tv, "field 'contentDistanceTextView'", TextView.class);
    target.restLayout = Utils.c(source, R.id.rest_rl, "field 'restLayout'", RelativeLayout.class);
    target.courseLayout = Utils.c(source, R.id.course_rl, "field 'courseLayout'", RelativeLayout.class);
    target.rootLayout = Utils.c(source, R.id.today_course_root_rl, "field 'rootLayout'", RelativeLayout.class);
    target.additionalTextView = Utils.c(source, R.id.additional_tv, "field 'additionalTextView'", TextView.class);
    target.additionalDurationTextView = Utils.c(source, R.id.additional_duration_tv, "field 'additionalDurationTextView'", TextView.class);
    target.additionalDistanceTextView = Utils.c(source, R.id.additional_mileage_tv, "field 'additionalDistanceTextView'", TextView.class);
    target.additionalLayout = Utils.c(source, R.id.additional_Layout, "field 'additionalLayout'", RelativeLayout.class);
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
