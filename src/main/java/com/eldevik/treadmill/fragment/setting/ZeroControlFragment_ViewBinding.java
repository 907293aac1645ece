/*
 * Connects a ZeroControlFragment to its layout. It fills the fragment's status and button fields
 * and sends taps on the button to the fragment's onViewClicked(). The button view is kept here so
 * unbind can remove its listener; unbind then nulls both fragment fields, and a second call
 * throws.
 */
package com.eldevik.treadmill.fragment.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class ZeroControlFragment_ViewBinding implements Unbinder {
  public ZeroControlFragment target;

  public View startZeroCorrectionView;

  public ZeroControlFragment_ViewBinding(final ZeroControlFragment target, View source) {
    this.target = target;

    View view;
    target.zeroCalibrationState = Utils.findRequiredViewAsType(source, R.id.zero_calibration_state, "field 'zeroCalibrationState'", TextView.class);
    // The button is found once and used twice: it is cast into the field and given the click
    // listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.start_zero_correction, "field 'startZeroCorrection' and method 'onViewClicked'");
    target.startZeroCorrection = Utils.castView(view, R.id.start_zero_correction, "field 'startZeroCorrection'", TextView.class);
    startZeroCorrectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZeroControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zeroCalibrationState = null;
    target.startZeroCorrection = null;

    startZeroCorrectionView.setOnClickListener(null);
    startZeroCorrectionView = null;
  }
}
