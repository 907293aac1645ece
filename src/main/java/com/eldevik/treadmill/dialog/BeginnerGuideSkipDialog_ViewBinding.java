/*
 * Connects the three skip-option text views of BeginnerGuideSkipDialog to views found by id, and
 * nulls them on unbind.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class BeginnerGuideSkipDialog_ViewBinding implements Unbinder {
  private BeginnerGuideSkipDialog target;

  @UiThread
  public BeginnerGuideSkipDialog_ViewBinding(BeginnerGuideSkipDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is not a TextView.
    target.skipOneItemTextView = Utils.findRequiredViewAsType(source, R.id.skip_one_item_text_view, "field 'skipOneItemTextView'", TextView.class);
    target.skipTwoItemTextView = Utils.findRequiredViewAsType(source, R.id.skip_two_item_text_view, "field 'skipTwoItemTextView'", TextView.class);
    target.skipThreeItemTextView = Utils.findRequiredViewAsType(source, R.id.skip_three_item_text_view, "field 'skipThreeItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BeginnerGuideSkipDialog target = this.target;
    // Clearing the target on the first unbind makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the dialog no longer holds the old views.
    target.skipOneItemTextView = null;
    target.skipTwoItemTextView = null;
    target.skipThreeItemTextView = null;
  }
}
