/*
 * Base binding for the current course screen. Its constructor takes twenty-three views in a fixed
 * order and keeps the divider as a public final field. Subclasses supply the views by position, so
 * this parameter list must stay in step with their super calls.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.StarView;
import com.eldevik.treadmill.view.viewpager.CalendarViewPager;

public abstract class FragmentCurrentCourseBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  public FragmentCurrentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalDistanceTextView, TextView additionalDurationTextView,
      RelativeLayout additionalLayout, TextView additionalTextView,
      CalendarViewPager calendarViewPager, CardView cardLayout, TextView contentDistanceTextView,
      TextView contentDurationTextView, TextView contentOrderTextView,
      TextView courseContentTextView, TextView courseDurationTextView,
      TextView courseInformationTextView, RelativeLayout courseLayout,
      TextView courseLevelNameTextView, TextView courseNameTextView, View divider,
      LinearLayout heartRateLayout, TextView heartRateTextView, RelativeLayout restLayout,
      RelativeLayout rootLayout, LinearLayout runInformationLayout, StarView starView,
      LinearLayout strengthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // divider is the sixteenth view parameter, and the subclass fills it from bindings[14].
    this.divider = divider;
  }
}
