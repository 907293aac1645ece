/*
 * ButterKnife binding for MenstruationSettingFragment. The constructor looks up ten views in the
 * inflated layout and writes them into the fragment's fields. It also gives five views a debounced
 * click listener that forwards to onViewClicked. Four of those five are also stored as layout
 * fields, while the back button is only a click target. The five views are kept here so that
 * unbind can remove their listeners after setting the fragment's fields to null.
 */
package com.eldevik.treadmill.fragment.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class MenstruationSettingFragment_ViewBinding implements Unbinder {
  public MenstruationSettingFragment target;

  /**
   * Held only so unbind can remove the listeners. Each is set in the constructor and cleared in
   * unbind.
   */
  public View endDateLayoutView;
  public View dayOfDurationLayoutView;
  public View durationLayoutView;
  public View periodLayoutView;
  public View backButtonView;

  /**
   * target is final so the anonymous listeners can capture it. They call the fragment directly
   * instead of going through this.target.
   */
  public MenstruationSettingFragment_ViewBinding(final MenstruationSettingFragment target, View source) {
    this.target = target;

    target.menstruationStatusTextView = Utils.findRequiredViewAsType(source, R.id.menstruation_status_text_view, "field 'menstruationStatusTextView'", TextView.class);
    target.menstruationEndDateTextView = Utils.findRequiredViewAsType(source, R.id.menstruation_end_date_text_view, "field 'menstruationEndDateTextView'", TextView.class);
    target.menstruationDurationTextView = Utils.findRequiredViewAsType(source, R.id.menstruation_duration_text_view, "field 'menstruationDurationTextView'", TextView.class);
    target.menstruationPeriodTextView = Utils.findRequiredViewAsType(source, R.id.menstruation_period_text_view, "field 'menstruationPeriodTextView'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast. A missing view or a wrong type fails here, with a message naming both the field and
    // the method.
    View view = Utils.findRequiredView(source, R.id.end_date_layout, "field 'menstruationEndDateLayout' and method 'onViewClicked'");
    target.menstruationEndDateLayout = Utils.castView(view, R.id.end_date_layout, "field 'menstruationEndDateLayout'", RelativeLayout.class);
    endDateLayoutView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
    // enables them again. A fast double tap therefore opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menstruation_day_of_duration_layout, "field 'menstruationDayOfDurationLayout' and method 'onViewClicked'");
    target.menstruationDayOfDurationLayout = Utils.castView(view, R.id.menstruation_day_of_duration_layout, "field 'menstruationDayOfDurationLayout'", RelativeLayout.class);
    dayOfDurationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menstruation_duration_layout, "field 'menstruationDurationLayout' and method 'onViewClicked'");
    target.menstruationDurationLayout = Utils.castView(view, R.id.menstruation_duration_layout, "field 'menstruationDurationLayout'", RelativeLayout.class);
    durationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menstruation_period_layout, "field 'menstruationPeriodLayout' and method 'onViewClicked'");
    target.menstruationPeriodLayout = Utils.castView(view, R.id.menstruation_period_layout, "field 'menstruationPeriodLayout'", RelativeLayout.class);
    periodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menstruationTitleInfoTextView = Utils.findRequiredViewAsType(source, R.id.menstruation_tittle_info, "field 'menstruationTitleInfoTextView'", TextView.class);
    target.menstruationDayOfDurationTextView = Utils.findRequiredViewAsType(source, R.id.menstruation_day_of_duration_text_view, "field 'menstruationDayOfDurationTextView'", TextView.class);
    // The back button has no field in the fragment. It is looked up only for its listener, and its
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.menstruation_info_back_btn, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading this.target and then setting it to null first makes any second unbind throw instead
    // of clearing twice.
    MenstruationSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menstruationStatusTextView = null;
    target.menstruationEndDateTextView = null;
    target.menstruationDurationTextView = null;
    target.menstruationPeriodTextView = null;
    target.menstruationEndDateLayout = null;
    target.menstruationDayOfDurationLayout = null;
    target.menstruationDurationLayout = null;
    target.menstruationPeriodLayout = null;
    target.menstruationTitleInfoTextView = null;
    target.menstruationDayOfDurationTextView = null;

    // Removing the listeners drops the views' references to them, and with that the fragment they
    // captured.
    endDateLayoutView.setOnClickListener(null);
    endDateLayoutView = null;
    dayOfDurationLayoutView.setOnClickListener(null);
    dayOfDurationLayoutView = null;
    durationLayoutView.setOnClickListener(null);
    durationLayoutView = null;
    periodLayoutView.setOnClickListener(null);
    periodLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
