/*
 * Builds the device-info binding from a tree with a LinearLayout root. The library fills a
 * thirteen-slot array, and the second constructor casts twelve slots into the parent's parameters
 * and keeps slot 0 as rootLayout. With no variables or observed fields, the only state is a dirty
 * flag set on invalidation and cleared on rebind.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHeartDevicInfoBindingImpl extends FragmentHeartDevicInfoBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Twelve ids map to slots 1 to 12, and the root takes slot 0.
    sViewsWithIds.put(2131298029, 1);
    sViewsWithIds.put(2131296768, 2);
    sViewsWithIds.put(2131297286, 3);
    sViewsWithIds.put(2131296770, 4);
    sViewsWithIds.put(2131297076, 5);
    sViewsWithIds.put(2131296422, 6);
    sViewsWithIds.put(2131297698, 7);
    sViewsWithIds.put(2131298350, 8);
    sViewsWithIds.put(2131296956, 9);
    sViewsWithIds.put(2131297699, 10);
    sViewsWithIds.put(2131296957, 11);
    sViewsWithIds.put(2131298247, 12);
  }
  /**
   * All bits set before the constructor runs invalidateAll, which sets it to 0x1, and
   * executeBindings returns it to 0.
   */
  public long mDirtyFlags = -1L;
  public final LinearLayout rootLayout;

  public FragmentHeartDevicInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: twelve ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public FragmentHeartDevicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 feeds bandBindInitialLayout, slot 9 the gesture layout, slot 5 instructionsLayout and
    // slot 12 unBindLayout. All four are RelativeLayouts, so only these indices keep them apart.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[8]
        );
    // The root LinearLayout is not a parent parameter, so it is held here.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records the binding on the root view and queues the first rebind through invalidateAll.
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
