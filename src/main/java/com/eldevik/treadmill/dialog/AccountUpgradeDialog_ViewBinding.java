/*
 * Connects the three view fields of AccountUpgradeDialog to views found by id in its layout, and
 * nulls them again on unbind.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class AccountUpgradeDialog_ViewBinding implements Unbinder {
  private AccountUpgradeDialog target;

  @UiThread
  public AccountUpgradeDialog_ViewBinding(AccountUpgradeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.warnInfoTextView = Utils.findRequiredViewAsType(source, R.id.warn_info_text_view, "field 'warnInfoTextView'", TextView.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", RelativeLayout.class);
    target.okLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'okLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountUpgradeDialog target = this.target;
    // A second unbind throws, so each binding can be cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment itself lives on.
    target.warnInfoTextView = null;
    target.cancelLayout = null;
    target.okLayout = null;
  }
}
