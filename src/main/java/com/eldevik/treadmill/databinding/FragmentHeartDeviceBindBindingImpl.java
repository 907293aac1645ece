/*
 * Builds the bind-screen binding from a tree whose root is a RelativeLayout, filling seven slots
 * from sViewsWithIds. The second constructor casts six slots for the parent and keeps the root in
 * rootLayout. The only runtime state is the dirty flag, because no data is bound.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHeartDeviceBindBindingImpl extends FragmentHeartDeviceBindBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 6 hold these ids, and slot 0 holds the root.
    sViewsWithIds.put(2131298029, 1);
    sViewsWithIds.put(2131296435, 2);
    sViewsWithIds.put(2131296424, 3);
    sViewsWithIds.put(2131297009, 4);
    sViewsWithIds.put(2131296440, 5);
    sViewsWithIds.put(2131296441, 6);
  }
  /**
   * Goes from -1 to 0x1 in the constructor and to 0 after each executeBindings.
   */
  public long mDirtyFlags = -1L;
  public final RelativeLayout rootLayout;

  public FragmentHeartDeviceBindBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: six ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FragmentHeartDeviceBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 becomes bindButton and slot 3 the band image; a wrong view type at either slot throws
    // during construction.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches the binding to the root view, then marks it dirty so the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
