/*
 * Binds the heart-rate page's title, picker and skip link on top of the base bindings, and on
 * unbind clears them before calling the base unbind.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.view.picker.RecommendPickView;

public class HeartRateFragment_ViewBinding extends BasePlanFragment_ViewBinding {
  /**
   * Kept apart from the base class's target so each level detects its own repeated unbind.
   */
  public HeartRateFragment target2;

  public HeartRateFragment_ViewBinding(HeartRateFragment target, View source) {
    super(target, source);
    this.target2 = target;

    target.problemTitleTextView = Utils.findRequiredViewAsType(source, 2131297570, "field 'problemTitleTextView'", TextView.class);
    target.heartRatePickView = Utils.findRequiredViewAsType(source, 2131296996, "field 'heartRatePickView'", RecommendPickView.class);
    target.jumpOverTextView = Utils.findRequiredViewAsType(source, 2131297147, "field 'jumpOverTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartRateFragment target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.problemTitleTextView = null;
    target.heartRatePickView = null;
    target.jumpOverTextView = null;

    // The base fields are cleared last, after this level's fields.
    super.unbind();
  }
}
