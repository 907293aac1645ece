/*
 * Connects the image, text and two button views of AdditionCourseDialog to views found by id in
 * its layout, and nulls them on unbind.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class AdditionCourseDialog_ViewBinding implements Unbinder {
  private AdditionCourseDialog target;

  @UiThread
  public AdditionCourseDialog_ViewBinding(AdditionCourseDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another class.
    target.additionalImageView = Utils.findRequiredViewAsType(source, R.id.additional_image_view, "field 'additionalImageView'", ImageView.class);
    target.additionalTextView = Utils.findRequiredViewAsType(source, R.id.additional_text_view, "field 'additionalTextView'", TextView.class);
    target.oKTextView = Utils.findRequiredViewAsType(source, R.id.ok_text_view, "field 'oKTextView'", TextView.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancel_text_view, "field 'cancelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdditionCourseDialog target = this.target;
    // Guards against a second unbind; the target reference is dropped first, so any later call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the destroyed view tree while the fragment may be reused.
    target.additionalImageView = null;
    target.additionalTextView = null;
    target.oKTextView = null;
    target.cancelTextView = null;
  }
}
