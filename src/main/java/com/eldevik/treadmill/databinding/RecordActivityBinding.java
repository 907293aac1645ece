/*
 * Holds one final reference, containerLayout, to the FrameLayout passed as container; the
 * constructor forwards the binding component, root and field count to ViewDataBinding.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RecordActivityBinding extends ViewDataBinding {
  public final FrameLayout containerLayout;

  public RecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = container;
  }
}
