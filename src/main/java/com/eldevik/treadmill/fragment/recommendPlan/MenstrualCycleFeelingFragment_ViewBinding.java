/*
 * Binds the views of a MenstrualCycleFeelingFragment to its public fields from the fragment's root
 * view, and clears them again on unbind. The base binding runs first, so inherited fields are set
 * before these. On unbind, these fields are nulled before the base clears its own, which reverses
 * the constructor's order.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class MenstrualCycleFeelingFragment_ViewBinding extends BasePlanFragment_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks the binding as spent.
   */
  public MenstrualCycleFeelingFragment target;

  public MenstrualCycleFeelingFragment_ViewBinding(MenstrualCycleFeelingFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // The title and the group come from the menstrual_cycle_duration ids, not the shared
    // problem_title_TextView id. Each lookup throws if the id is missing or the view has another
    // type.
    target.problemTitleTextView = Utils.findRequiredViewAsType(source, R.id.menstrual_cycle_duration_title, "field 'problemTitleTextView'", TextView.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.menstrual_cycle_duration_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MenstrualCycleFeelingFragment target = this.target;
    // A second unbind throws here instead of passing quietly, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemTitleTextView = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioGroup = null;

    super.unbind();
  }
}
