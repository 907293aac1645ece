/*
 * Fills WalletActivity's six view fields from a root view and clears them on unbind. The
 * constructor looks up each view by id and type and assigns it to the matching public field.
 * unbind nulls the target and every field, and can be called only once.
 */
package com.eldevik.treadmill.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class WalletActivity_ViewBinding implements Unbinder {
  public WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name identifies the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_bar, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.noRecordTextView = Utils.findRequiredViewAsType(source, R.id.textview_no_record, "field 'noRecordTextView'", TextView.class);
    target.walletMoneyTextView = Utils.findRequiredViewAsType(source, R.id.textview_wallet_money, "field 'walletMoneyTextView'", TextView.class);
    target.withdrawCashTextView = Utils.findRequiredViewAsType(source, R.id.textview_withdraw_cash, "field 'withdrawCashTextView'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // The target is nulled just below, so a second unbind throws here instead of touching a
    // cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;
    target.noRecordTextView = null;
    target.walletMoneyTextView = null;
    target.withdrawCashTextView = null;
    target.back = null;
  }
}
