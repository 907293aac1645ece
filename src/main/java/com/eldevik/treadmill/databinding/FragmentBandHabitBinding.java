/*
 * Declares typed handles to the band habit screen's views. Each public final field holds one view
 * and is set once by the constructor. A subclass passes the views in by position, so the order of
 * the constructor's parameters decides which view lands in which field.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class FragmentBandHabitBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bindButton;

  @NonNull
  public final ImageView leftHandBackgroundView;

  @NonNull
  public final ImageView leftHandImageView;

  @NonNull
  public final RelativeLayout leftHandLayout;

  @NonNull
  public final TextView leftHandTextView;

  @NonNull
  public final ImageView rightHandBackgroundView;

  @NonNull
  public final ImageView rightHandImageView;

  @NonNull
  public final RelativeLayout rightHandLayout;

  @NonNull
  public final TextView rightHandTextView;

  @NonNull
  public final QMUITopBar topBar;

  public FragmentBandHabitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bindButton, TextView bindButtonText, ImageView leftHandBackgroundView,
      ImageView leftHandImageView, RelativeLayout leftHandLayout, TextView leftHandTextView,
      ImageView rightHandBackgroundView, ImageView rightHandImageView,
      RelativeLayout rightHandLayout, TextView rightHandTextView, QMUITopBar topBar) {
    // The base class stores the root and component first; the view fields are assigned only after
    // this call, so they are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindButton = bindButton;
    this.leftHandBackgroundView = leftHandBackgroundView;
    this.leftHandImageView = leftHandImageView;
    this.leftHandLayout = leftHandLayout;
    this.leftHandTextView = leftHandTextView;
    this.rightHandBackgroundView = rightHandBackgroundView;
    this.rightHandImageView = rightHandImageView;
    this.rightHandLayout = rightHandLayout;
    this.rightHandTextView = rightHandTextView;
    this.topBar = topBar;
  }
}
