package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Keeps the four clicked views, so unbind can detach their listeners as well as null the fields.
 */
public class PressureDemoDialogFragment_ViewBinding implements Unbinder {
  public PressureDemoDialogFragment target;

  public View startButtonView;

  public View stopButtonView;

  public View calibrateButtonView;

  public View queryButtonView;

  @UiThread
  public PressureDemoDialogFragment_ViewBinding(final PressureDemoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.c(source, 2131297966, "field 'textView'", TextView.class);
    // Each button is looked up once, stored, and given a listener that forwards to onViewClicked.
    // All four share that method, which switches on view id.
    view = Utils.b(source, 2131297870, "field 'startButton' and method 'onViewClicked'");
    // The same view is cast to Button for the field, so the layout id must point at a Button.
    target.startButton = Utils.a(view, 2131297870, "field 'startButton'", Button.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.b(source, 2131297896, "field 'stopButton' and method 'onViewClicked'");
    target.stopButton = Utils.a(view, 2131297896, "field 'stopButton'", Button.class);
    stopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.b(source, 2131296542, "field 'calibrateButton' and method 'onViewClicked'");
    target.calibrateButton = Utils.a(view, 2131296542, "field 'calibrateButton'", Button.class);
    calibrateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.b(source, 2131297625, "field 'queryButton' and method 'onViewClicked'");
    target.queryButton = Utils.a(view, 2131297625, "field 'queryButton'", Button.class);
    queryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chart = Utils.c(source, 2131296595, "field 'chart'", LineChart.class);
    target.resultView = Utils.c(source, 2131297690, "field 'resultView'", TextView.class);
  }

  @Override
  public void unbind() {
    PressureDemoDialogFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.startButton = null;
    target.stopButton = null;
    target.calibrateButton = null;
    target.queryButton = null;
    target.chart = null;
    target.resultView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // cleared target.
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
