/*
 * ButterKnife binder for OtherUserAlertDialog. The constructor assigns seven view fields from the
 * source view by id, each required to exist and to have the declared type. unbind sets all seven
 * back to null so the dialog holds no views afterwards, and unbinding twice throws.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class OtherUserAlertDialog_ViewBinding implements Unbinder {
  public OtherUserAlertDialog target;

  public OtherUserAlertDialog_ViewBinding(OtherUserAlertDialog target, View source) {
    this.target = target;

    target.coinImageView = Utils.findRequiredViewAsType(source, R.id.coin_image_view, "field 'coinImageView'", ImageView.class);
    target.pointNumberTextView = Utils.findRequiredViewAsType(source, R.id.point_number_text_view, "field 'pointNumberTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.medal_description_text_view, "field 'descriptionTextView'", TextView.class);
    target.timestampTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'timestampTextView'", TextView.class);
    target.badgeIconImageView = Utils.findRequiredViewAsType(source, R.id.badge_image_view, "field 'badgeIconImageView'", ImageView.class);
    // The view with id medal_name_text_view goes into the field contentTextView, which setContent
    // fills.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.medal_name_text_view, "field 'contentTextView'", TextView.class);
    target.badgeDialogLayout = Utils.findRequiredViewAsType(source, R.id.badge_dialog_layout, "field 'badgeDialogLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OtherUserAlertDialog target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails at once with
    // IllegalStateException instead of touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinImageView = null;
    target.pointNumberTextView = null;
    target.descriptionTextView = null;
    target.timestampTextView = null;
    target.badgeIconImageView = null;
    target.contentTextView = null;
    target.badgeDialogLayout = null;
  }
}
