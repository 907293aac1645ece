/*
 * Exposes a two-button pop window's cancel, confirm, content and title TextViews as final fields,
 * set once by the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PopWindowTwoButtonLayoutBinding extends ViewDataBinding {
  public final TextView cancelText;

  public final TextView confirmText;

  public final TextView contentText;

  public final TextView titleText;

  /**
   * The four TextView arguments are bound by position, so the Impl's casts alone decide which view
   * lands in which field.
   */
  public PopWindowTwoButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTextView, TextView confirmTextView,
      TextView contentTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelTextView;
    this.confirmText = confirmTextView;
    this.contentText = contentTextView;
    this.titleText = titleTextView;
  }
}
