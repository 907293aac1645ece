/*
 * Binds SelectWeightActivity's seven view fields to their layout views by id. Each lookup requires
 * the view to exist with the stated type. unbind drops the target and nulls every field, and it
 * may run only once.
 */
package com.eldevik.treadmill.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.picker.StartFragmentPickView;

public class SelectWeightActivity_ViewBinding implements Unbinder {
  /**
   * Set while the bindings are live and cleared by unbind, which uses null to detect a second
   * call.
   */
  public SelectWeightActivity target;

  public SelectWeightActivity_ViewBinding(SelectWeightActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.okButton = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okButton'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.shownumber, "field 'unitTextView'", TextView.class);
    target.weightKgPickView = Utils.findRequiredViewAsType(source, R.id.weightKg, "field 'weightKgPickView'", StartFragmentPickView.class);
    target.weightGPickView = Utils.findRequiredViewAsType(source, R.id.weightG, "field 'weightGPickView'", StartFragmentPickView.class);
    target.toBindDeviceTextView = Utils.findRequiredViewAsType(source, R.id.toBindDeviceTextView, "field 'toBindDeviceTextView'", TextView.class);
    target.selectWeightLayout = Utils.findRequiredViewAsType(source, R.id.select_weight_layout, "field 'selectWeightLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectWeightActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so this binding counts as
    // unbound from this point on.
    this.target = null;

    target.okButton = null;
    target.back = null;
    target.unitTextView = null;
    target.weightKgPickView = null;
    target.weightGPickView = null;
    target.toBindDeviceTextView = null;
    target.selectWeightLayout = null;
  }
}
