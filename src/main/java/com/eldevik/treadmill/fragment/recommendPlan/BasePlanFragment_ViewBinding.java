/*
 * Looks up the base fragment's four views by id in the inflated layout and assigns them to its
 * public fields; unbind undoes this.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasePlanFragment_ViewBinding implements Unbinder {
  public BasePlanFragment target;

  /**
   * findRequiredViewAsType throws if a view is missing or of another type, so a layout lacking any
   * of these ids fails at bind time.
   */
  public BasePlanFragment_ViewBinding(BasePlanFragment target, View source) {
    this.target = target;

    target.nextButton = Utils.findRequiredViewAsType(source, 2131297425, "field 'nextButton'", ImageButton.class);
    target.nextButton2 = Utils.findRequiredViewAsType(source, 2131297426, "field 'nextButton2'", TextView.class);
    target.lastButton = Utils.findRequiredViewAsType(source, 2131297155, "field 'lastButton'", ImageButton.class);
    target.progress = Utils.findRequiredViewAsType(source, 2131297571, "field 'progress'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException, because the first one sets target to null.
    BasePlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.nextButton2 = null;
    target.lastButton = null;
    target.progress = null;
  }
}
