/*
 * Exposes a single-text pop window's title, content and confirm TextViews as final fields, set
 * once by the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PopWindowSingleTextLayoutBinding extends ViewDataBinding {
  public final TextView confirmText;

  public final TextView contentText;

  public final TextView titleText;

  /**
   * All three arguments are TextView, so only the Impl's cast order decides which view becomes
   * which field.
   */
  public PopWindowSingleTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmTextView, TextView contentTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmTextView;
    this.contentText = contentTextView;
    this.titleText = titleTextView;
  }
}
