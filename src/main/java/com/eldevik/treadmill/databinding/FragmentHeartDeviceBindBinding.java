/*
 * Takes six views and keeps four of them: an ImageView, a TextView, a RelativeLayout used as
 * bindButton, and a QMUITopBar.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class FragmentHeartDeviceBindBinding extends ViewDataBinding {
  public final ImageView bandImage;

  public final TextView baseTitleText;

  public final RelativeLayout bindButton;

  public final QMUITopBar topBar;

  /**
   * bindButtonText and hintTextView are received but not stored. bindButton is a RelativeLayout,
   * not a Button.
   */
  public FragmentHeartDeviceBindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bandImageView, TextView baseTitleTextView,
      RelativeLayout bindButton, TextView bindButtonText, TextView hintTextView,
      QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bandImage = bandImageView;
    this.baseTitleText = baseTitleTextView;
    this.bindButton = bindButton;
    this.topBar = topBar;
  }
}
