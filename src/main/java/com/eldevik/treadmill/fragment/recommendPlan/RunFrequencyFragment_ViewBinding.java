/*
 * Looks up the title, four radio buttons and the radiogroup2 group of a RunFrequencyFragment in
 * its root view once the base binding has run. On unbind it releases them before passing control
 * to the base unbind.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class RunFrequencyFragment_ViewBinding extends BasePlanFragment_ViewBinding {
  public RunFrequencyFragment target;

  public RunFrequencyFragment_ViewBinding(RunFrequencyFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws when the id is missing or the view type differs, using the
    // quoted text to name the field.
    target.problemTitleTextView = Utils.findRequiredViewAsType(source, R.id.problem_title_TextView, "field 'problemTitleTextView'", TextView.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup2, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RunFrequencyFragment target = this.target;
    // Once target is null this binding is spent, so calling unbind again throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemTitleTextView = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioGroup = null;

    // The base clears the inherited fields after this class's own, reversing the constructor's
    // order.
    super.unbind();
  }
}
