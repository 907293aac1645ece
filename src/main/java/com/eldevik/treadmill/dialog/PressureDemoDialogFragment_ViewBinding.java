/*
 * Binds PressureDemoDialogFragment's seven view fields and wires its four buttons to
 * onViewClicked. Each button is looked up once and used both for the field and for a ButterKnife
 * DebouncingOnClickListener, which filters repeated clicks before they reach the fragment. The
 * button views are kept in this binder, so unbind can detach their listeners after nulling the
 * fragment's fields. A second unbind throws.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.github.mikephil.charting.charts.LineChart;

public class PressureDemoDialogFragment_ViewBinding implements Unbinder {
  public PressureDemoDialogFragment target;

  /**
   * These four references are what lets unbind remove the click listeners, because the fragment's
   * own fields are nulled first.
   */
  public View startButtonView;

  public View stopButtonView;

  public View calibrateButtonView;

  public View queryButtonView;

  @UiThread
  public PressureDemoDialogFragment_ViewBinding(final PressureDemoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    // findRequiredView throws if the id is missing; castView then checks the type, so a single
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onViewClicked'");
    target.startButton = Utils.castView(view, R.id.start_button, "field 'startButton'", Button.class);
    startButtonView = view;
    // The same listener shape is repeated for all four buttons, so every click is dispatched by
    // view id inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_button, "field 'stopButton' and method 'onViewClicked'");
    target.stopButton = Utils.castView(view, R.id.stop_button, "field 'stopButton'", Button.class);
    stopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calibrate_button, "field 'calibrateButton' and method 'onViewClicked'");
    target.calibrateButton = Utils.castView(view, R.id.calibrate_button, "field 'calibrateButton'", Button.class);
    calibrateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_p_mode_button, "field 'queryButton' and method 'onViewClicked'");
    target.queryButton = Utils.castView(view, R.id.query_p_mode_button, "field 'queryButton'", Button.class);
    queryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart is looked up by its raw numeric id rather than an R constant.
    target.chart = Utils.findRequiredViewAsType(source, 2131296595, "field 'chart'", LineChart.class);
    target.resultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultView'", TextView.class);
  }

  @Override
  public void unbind() {
    PressureDemoDialogFragment target = this.target;
    // Throws on a second call; the target is cleared before any field so the binder records that
    // it is spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.startButton = null;
    target.stopButton = null;
    target.calibrateButton = null;
    target.queryButton = null;
    target.chart = null;
    target.resultView = null;

    // Listeners are removed before the stored views are dropped, so the views no longer point back
    // into the fragment.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    stopButtonView.setOnClickListener(null);
    stopButtonView = null;
    calibrateButtonView.setOnClickListener(null);
    calibrateButtonView = null;
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;
  }
}
