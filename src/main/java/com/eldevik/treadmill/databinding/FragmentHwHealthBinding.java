/*
 * Keeps two of the four views it is given, a QMUIRoundButton and a QMUITopBar, each assigned once
 * in the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentHwHealthBinding extends ViewDataBinding {
  public final QMUIRoundButton bindButton;

  public final QMUITopBar topBar;

  /**
   * tvDesc and tvTitle are accepted but get no field.
   */
  public FragmentHwHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btBind, QMUITopBar topBar, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindButton = btBind;
    this.topBar = topBar;
  }
}
