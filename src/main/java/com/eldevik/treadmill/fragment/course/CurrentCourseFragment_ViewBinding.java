/*
 * Connects each view field of CurrentCourseFragment to the view with the matching id inside the
 * inflated layout, and clears those fields again on unbind. ButterKnife.bind in the fragment's
 * onCreateView creates this object, and its constructor fills the fields at once. The fragment
 * keeps it as its Unbinder until onDestroyView calls unbind. Every lookup here is required, so the
 * fields listed must match the fragment's bound fields and the ids present in its layout.
 */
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
  /**
   * Fragment whose fields are filled; unbind sets this to null, which also marks the bindings as
   * cleared.
   */
  public CurrentCourseFragment target;

  /**
   * source is the root view inflated in onCreateView, and each lookup searches its hierarchy by
   * id.
   */
  public CurrentCourseFragment_ViewBinding(CurrentCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a mismatched layout fails at bind time rather than leaving a
    // null field.
    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.courseNameTextView, "field 'courseNameTextView'", TextView.class);
    target.courseLevelNameTextView = Utils.findRequiredViewAsType(source, R.id.courseLevelNameTextView, "field 'courseLevelNameTextView'", TextView.class);
    target.courseInformationTextView = Utils.findRequiredViewAsType(source, R.id.courseInformationTextView, "field 'courseInformationTextView'", TextView.class);
    target.courseDurationTextView = Utils.findRequiredViewAsType(source, R.id.courseDurationTextView, "field 'courseDurationTextView'", TextView.class);
    target.courseContentTextView = Utils.findRequiredViewAsType(source, R.id.courseContentTextView, "field 'courseContentTextView'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", StarView.class);
    target.strengthLayout = Utils.findRequiredViewAsType(source, R.id.strengthLayout, "field 'strengthLayout'", LinearLayout.class);
    target.heartRateTextView = Utils.findRequiredViewAsType(source, R.id.heartRateTextView, "field 'heartRateTextView'", TextView.class);
    target.heartRateLayout = Utils.findRequiredViewAsType(source, R.id.heartRateLayout, "field 'heartRateLayout'", LinearLayout.class);
    target.runInformationLayout = Utils.findRequiredViewAsType(source, R.id.runInformationLayout, "field 'runInformationLayout'", LinearLayout.class);
    target.calendarViewPager = Utils.findRequiredViewAsType(source, R.id.calendarViewPager, "field 'calendarViewPager'", CalendarViewPager.class);
    target.contentOrderTextView = Utils.findRequiredViewAsType(source, R.id.contentOrderTextView, "field 'contentOrderTextView'", TextView.class);
    target.contentDurationTextView = Utils.findRequiredViewAsType(source, R.id.contentDurationTextView, "field 'contentDurationTextView'", TextView.class);
    target.contentDistanceTextView = Utils.findRequiredViewAsType(source, R.id.contentDistanceTextView, "field 'contentDistanceTextView'", TextView.class);
    target.restLayout = Utils.findRequiredViewAsType(source, R.id.restLayout, "field 'restLayout'", RelativeLayout.class);
    target.courseLayout = Utils.findRequiredViewAsType(source, R.id.courseLayout, "field 'courseLayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.additionalTextView = Utils.findRequiredViewAsType(source, R.id.additionalTextView, "field 'additionalTextView'", TextView.class);
    target.additionalDurationTextView = Utils.findRequiredViewAsType(source, R.id.additionalDurationTextView, "field 'additionalDurationTextView'", TextView.class);
    target.additionalDistanceTextView = Utils.findRequiredViewAsType(source, R.id.additionalDistanceTextView, "field 'additionalDistanceTextView'", TextView.class);
    target.additionalLayout = Utils.findRequiredViewAsType(source, R.id.additionalLayout, "field 'additionalLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CurrentCourseFragment target = this.target;
    // A second unbind call throws, so the fragment must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy keeps the fragment reachable for the
    // nulling below.
    this.target = null;

    // Nulling drops the fragment's references to the destroyed view tree, and any fragment code
    // that touches these fields afterwards gets a NullPointerException.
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
