/*
 * Builds the device-select binding from a view tree with a ConstraintLayout root, using a
 * seven-slot array that the library fills from sViewsWithIds. The second constructor casts the
 * slots, passes six views to the parent and keeps the root itself. There are no variables, so
 * rebinding only resets the dirty flag.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGuideDeviceSelectBindingImpl extends FragmentGuideDeviceSelectBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids occupy slots 1 to 6, and slot 0 is the root.
    sViewsWithIds.put(2131297125, 1);
    sViewsWithIds.put(2131298201, 2);
    sViewsWithIds.put(2131296516, 3);
    sViewsWithIds.put(2131296498, 4);
    sViewsWithIds.put(2131296477, 5);
    sViewsWithIds.put(2131298187, 6);
  }
  /**
   * -1 at creation, 0x1 after invalidateAll, and 0 after executeBindings.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public FragmentGuideDeviceSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: six ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FragmentGuideDeviceSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 goes to btElliptical, slot 4 to btRowing and slot 3 to btTreadmill, so swapping these
    // indices would silently swap the buttons. Slot 6 becomes the skip text.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    // The root in slot 0 must be a ConstraintLayout or this cast throws.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can be found from the view, then schedules the first
    // rebind.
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
