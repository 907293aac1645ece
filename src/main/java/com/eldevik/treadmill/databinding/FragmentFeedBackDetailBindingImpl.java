/*
 * Builds the detail binding from an inflated view tree using a sixteen-slot array and tracks
 * whether a rebind is pending. The library fills the array from sViewsWithIds, and the second
 * constructor casts each slot and passes it up to the parent. Here the root view goes in as the
 * parent argument rather than into an extra field. No variables or observed fields exist, so a
 * rebind only clears the dirty flag.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFeedBackDetailBindingImpl extends FragmentFeedBackDetailBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Index 0 is left for the root, so these fifteen ids occupy slots 1 to 15.
    sViewsWithIds.put(2131298029, 1);
    sViewsWithIds.put(2131297089, 2);
    sViewsWithIds.put(2131298204, 3);
    sViewsWithIds.put(2131298203, 4);
    sViewsWithIds.put(2131297199, 5);
    sViewsWithIds.put(2131298144, 6);
    sViewsWithIds.put(2131298145, 7);
    sViewsWithIds.put(2131298143, 8);
    sViewsWithIds.put(2131297742, 9);
    sViewsWithIds.put(2131297180, 10);
    sViewsWithIds.put(2131296496, 11);
    sViewsWithIds.put(2131296471, 12);
    sViewsWithIds.put(2131297179, 13);
    sViewsWithIds.put(2131296828, 14);
    sViewsWithIds.put(2131296503, 15);
  }
  /**
   * Begins as -1 (all bits set). The constructor's invalidateAll narrows it to 0x1, and
   * executeBindings brings it to 0.
   */
  public long mDirtyFlags = -1L;

  public FragmentFeedBackDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: fifteen ids plus the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public FragmentFeedBackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 12 goes to btComplete, slot 11 to btRemind and slot 15 to btSendComment. Because all
    // three are the same type, a wrong index here would compile and run while binding the wrong
    // button. Slot 0 is passed as the parent argument and so becomes parentLayout.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[15]
        , (android.widget.EditText) bindings[14]
        , (android.widget.ImageView) bindings[2]
        , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // parentLayout already refers to the root, so its tag is cleared through that field instead of
    // through a separate root field.
    this.parentLayout.setTag(null);
    // setRootTag stores this binding on the root so it can be retrieved from the view, and
    // invalidateAll then queues the first rebind.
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
