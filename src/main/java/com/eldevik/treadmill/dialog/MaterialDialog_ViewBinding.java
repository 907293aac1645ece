/*
 * ButterKnife binder for MaterialDialog. The constructor fills the dialog's three annotated view
 * fields from the source view, failing if any id is absent or of the wrong type, and unbind clears
 * them.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class MaterialDialog_ViewBinding implements Unbinder {
  public MaterialDialog target;

  public MaterialDialog_ViewBinding(MaterialDialog target, View source) {
    this.target = target;

    target.warnInfoTextView = Utils.findRequiredViewAsType(source, R.id.warn_info_text_view, "field 'warnInfoTextView'", TextView.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", RelativeLayout.class);
    target.okLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'okLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaterialDialog target = this.target;
    // A second unbind throws, because the target reference is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warnInfoTextView = null;
    target.cancelLayout = null;
    target.okLayout = null;
  }
}
