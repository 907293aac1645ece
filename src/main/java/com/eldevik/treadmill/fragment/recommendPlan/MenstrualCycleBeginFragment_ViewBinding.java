/*
 * Binds the period-start page's two pickers, title and age checkbox on top of the base bindings.
 * On unbind it nulls those four fields before the base unbind clears the shared ones.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.view.picker.RecommendPickView;

public class MenstrualCycleBeginFragment_ViewBinding extends BasePlanFragment_ViewBinding {
  /**
   * Has its own target reference, so a repeated unbind at this level throws before the base fields
   * are touched.
   */
  public MenstrualCycleBeginFragment target4;

  public MenstrualCycleBeginFragment_ViewBinding(MenstrualCycleBeginFragment target,
      View source) {
    super(target, source);
    this.target4 = target;

    // Each lookup throws if the id is missing or holds a view of another type.
    target.pickViewMonth = Utils.findRequiredViewAsType(source, 2131297542, "field 'pickViewMonth'", RecommendPickView.class);
    target.pickViewDay = Utils.findRequiredViewAsType(source, 2131297541, "field 'pickViewDay'", RecommendPickView.class);
    target.problemTitleTextView = Utils.findRequiredViewAsType(source, 2131297570, "field 'problemTitleTextView'", TextView.class);
    target.menstrualCheckBox = Utils.findRequiredViewAsType(source, 2131297327, "field 'menstrualCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MenstrualCycleBeginFragment target = this.target4;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;

    target.pickViewMonth = null;
    target.pickViewDay = null;
    target.problemTitleTextView = null;
    target.menstrualCheckBox = null;

    super.unbind();
  }
}
