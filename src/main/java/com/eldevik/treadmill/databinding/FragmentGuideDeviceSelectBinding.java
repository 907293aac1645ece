/*
 * Keeps four of the six views it receives: three QMUIRoundButtons and a TextView, each assigned
 * once in the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentGuideDeviceSelectBinding extends ViewDataBinding {
  public final TextView skipText;

  public final QMUIRoundButton treadmillButton;

  public final QMUIRoundButton ellipticalButton;

  public final QMUIRoundButton rowingButton;

  /**
   * ivSelectDevice and tvTitle are accepted but not kept. The three buttons share a type, so their
   * positions decide which field each lands in.
   */
  public FragmentGuideDeviceSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btElliptical, QMUIRoundButton btRowing,
      QMUIRoundButton btTreadmill, ImageView ivSelectDevice, TextView tvSkip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipticalButton = btElliptical;
    this.rowingButton = btRowing;
    this.treadmillButton = btTreadmill;
    this.skipText = tvSkip;
  }
}
