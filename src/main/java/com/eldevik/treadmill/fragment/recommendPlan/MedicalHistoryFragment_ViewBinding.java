/*
 * Binds the medical-history page's title and five checkboxes on top of the base bindings. unbind
 * nulls them and then runs the base unbind, which nulls the shared buttons and the progress text.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.eldevik.treadmill.view.AlignTextView;

public class MedicalHistoryFragment_ViewBinding extends BasePlanFragment_ViewBinding {
  /**
   * Separate from the base target, so a repeated unbind at this level is caught even though the
   * base class tracks its own state.
   */
  public MedicalHistoryFragment target3;

  public MedicalHistoryFragment_ViewBinding(MedicalHistoryFragment target, View source) {
    super(target, source);
    this.target3 = target;

    // The title is looked up as an AlignTextView, so the view at this id must be of that type or
    // binding throws.
    target.problemTitleTextView = Utils.findRequiredViewAsType(source, 2131297570, "field 'problemTitleTextView'", AlignTextView.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, 2131296602, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, 2131296603, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, 2131296604, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, 2131296605, "field 'checkbox4'", CheckBox.class);
    target.checkbox5 = Utils.findRequiredViewAsType(source, 2131296606, "field 'checkbox5'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MedicalHistoryFragment target = this.target3;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.problemTitleTextView = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.checkbox5 = null;

    super.unbind();
  }
}
