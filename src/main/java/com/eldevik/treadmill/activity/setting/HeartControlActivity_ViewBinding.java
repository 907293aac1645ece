/*
 * Wires HeartControlActivity to its layout. It fetches the switch and back views from source and
 * stores the switch in the activity's field. Clicks on both views go through a debouncing listener
 * to onViewClicked. unbind reverses this and may run only once.
 */
package com.eldevik.treadmill.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.kyleduo.switchbutton.SwitchButton;

public class HeartControlActivity_ViewBinding implements Unbinder {
  public HeartControlActivity target;

  public View switchButtonView;

  public View backView;

  public HeartControlActivity_ViewBinding(final HeartControlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton' and method 'onViewClicked'");
    target.switchButton = Utils.castView(view, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    switchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HeartControlActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;

    // Clearing the listeners drops their references to the activity.
    switchButtonView.setOnClickListener(null);
    switchButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
