/*
 * Exposes a RecyclerView and a QMUITopBarLayout of a message list layout as final fields set by
 * the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentMessageListBinding extends ViewDataBinding {
  public final RecyclerView systemMessageRecyclerView;

  public final QMUITopBarLayout topBar;

  /**
   * Views arrive by position; the subclass passes slots 3, 2 and 1 in that order.
   */
  public FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noMessageTextView, RecyclerView systemMessageRecyclerView, QMUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemMessageRecyclerView = systemMessageRecyclerView;
    this.topBar = topBar;
  }
}
