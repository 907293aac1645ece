/*
 * Assigns the picker and title views of a MenstrualCyclePeriodFragment from its root view after
 * the base binding has run. On unbind it nulls them before handing over to the base unbind.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.picker.RecommendPickView;

public class MenstrualCyclePeriodFragment_ViewBinding extends BasePlanFragment_ViewBinding {
  public MenstrualCyclePeriodFragment target;

  public MenstrualCyclePeriodFragment_ViewBinding(MenstrualCyclePeriodFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.pickView = Utils.findRequiredViewAsType(source, R.id.pick_view, "field 'pickView'", RecommendPickView.class);
    target.problemTitleTextView = Utils.findRequiredViewAsType(source, R.id.problem_title_TextView, "field 'problemTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MenstrualCyclePeriodFragment target = this.target;
    // Guards against unbinding twice. target is cleared before the fields, so a repeat call always
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickView = null;
    target.problemTitleTextView = null;

    super.unbind();
  }
}
