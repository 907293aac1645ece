/*
 * Assigns FindShareDialog's four share image views and its cancel layout from a source view by id,
 * failing at bind time if any view is missing or of the wrong type. unbind clears those fields and
 * this binding's own target.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class FindShareDialog_ViewBinding implements Unbinder {
  public FindShareDialog target;

  public FindShareDialog_ViewBinding(FindShareDialog target, View source) {
    this.target = target;

    // The quoted field names appear only in the exception message when a lookup fails.
    target.findWeChatShareImageView = Utils.findRequiredViewAsType(source, R.id.findWeChatShareImageView, "field 'findWeChatShareImageView'", ImageView.class);
    target.findMomentsShareImageView = Utils.findRequiredViewAsType(source, R.id.findMomentsShareImageView, "field 'findMomentsShareImageView'", ImageView.class);
    target.findWeiboShareImageView = Utils.findRequiredViewAsType(source, R.id.findWeiboShareImageView, "field 'findWeiboShareImageView'", ImageView.class);
    target.findQQShareImageView = Utils.findRequiredViewAsType(source, R.id.findQQShareImageView, "field 'findQQShareImageView'", ImageView.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind reaches the throw above.
    this.target = null;

    target.findWeChatShareImageView = null;
    target.findMomentsShareImageView = null;
    target.findWeiboShareImageView = null;
    target.findQQShareImageView = null;
    target.cancelLayout = null;
  }
}
