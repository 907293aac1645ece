/*
 * Binds the duration page's picker and title on top of the base bindings; on unbind it clears
 * them, then the base fields.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.view.picker.RecommendPickView;

public class MenstrualCycleDurationFragment_ViewBinding extends BasePlanFragment_ViewBinding {
  public MenstrualCycleDurationFragment target5;

  public MenstrualCycleDurationFragment_ViewBinding(MenstrualCycleDurationFragment target,
      View source) {
    super(target, source);
    this.target5 = target;

    // The lookups throw if an id is missing or holds the wrong type, so the layout must contain
    // both views.
    target.pickView = Utils.findRequiredViewAsType(source, 2131297540, "field 'pickView'", RecommendPickView.class);
    target.problemTitleTextView = Utils.findRequiredViewAsType(source, 2131297570, "field 'problemTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MenstrualCycleDurationFragment target = this.target5;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target.pickView = null;
    target.problemTitleTextView = null;

    super.unbind();
  }
}
