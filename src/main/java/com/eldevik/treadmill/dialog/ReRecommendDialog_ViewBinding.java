/*
 * Binds the two clickable areas of ReRecommendDialog from a given view and clears them on unbind.
 * Each lookup is required, so a missing or wrongly typed view fails at bind time with the field
 * named in the message.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class ReRecommendDialog_ViewBinding implements Unbinder {
  public ReRecommendDialog target;

  public ReRecommendDialog_ViewBinding(ReRecommendDialog target, View source) {
    this.target = target;

    target.okLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_ok, "field 'okLayout'", RelativeLayout.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_cancel, "field 'cancelLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReRecommendDialog target = this.target;
    // A binding can be cleared once; a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okLayout = null;
    target.cancelLayout = null;
  }
}
