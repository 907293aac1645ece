/*
 * Connects the card, close icon and background image views of AdvertiseDialogFragment to views
 * found by id, and nulls them on unbind.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class AdvertiseDialogFragment_ViewBinding implements Unbinder {
  private AdvertiseDialogFragment target;

  @UiThread
  public AdvertiseDialogFragment_ViewBinding(AdvertiseDialogFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not a CardView.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.finishImageView = Utils.findRequiredViewAsType(source, R.id.finish_image_view, "field 'finishImageView'", ImageView.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background_view, "field 'backgroundView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvertiseDialogFragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets the destroyed layout be collected.
    target.cardView = null;
    target.finishImageView = null;
    target.backgroundView = null;
  }
}
