/*
 * Receives twelve views of a device-info layout and stores eight as final fields: four
 * RelativeLayouts, two TextViews, an ImageView and a QMUITopBar. The implementation supplies them
 * in parameter order, and each field is assigned once.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class FragmentHeartDevicInfoBinding extends ViewDataBinding {
  public final TextView macText;

  public final TextView deviceTitleText;

  public final ImageView deviceTypeImage;

  public final RelativeLayout instructionsLayout;

  public final RelativeLayout gestureSpeedLayout;

  public final RelativeLayout unBindLayout;

  public final RelativeLayout bandBindLayout;

  public final QMUITopBar topBar;

  /**
   * gestureTextView, both arrow ImageViews and wearHabitTextView are accepted but get no field.
   */
  public FragmentHeartDevicInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bandBindInitialLayout, TextView deviceTitleTextView,
      ImageView deviceTypeImageView, RelativeLayout gestureSpeedControlLayout,
      TextView gestureTextView, RelativeLayout instructionsLayout, TextView macTextView,
      ImageView rightArrow1ImageView, ImageView rightArrow2ImageView, QMUITopBar topBar,
      RelativeLayout unBindLayout, TextView wearHabitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bandBindLayout = bandBindInitialLayout;
    this.deviceTitleText = deviceTitleTextView;
    this.deviceTypeImage = deviceTypeImageView;
    this.gestureSpeedLayout = gestureSpeedControlLayout;
    this.instructionsLayout = instructionsLayout;
    this.macText = macTextView;
    this.topBar = topBar;
    this.unBindLayout = unBindLayout;
  }
}
