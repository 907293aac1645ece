/*
 * Builds the binding from an inflated view tree and keeps the dirty-flag bookkeeping that the data
 * binding library expects. The two-argument constructor has the library collect the views into a
 * ten-slot array. The three-argument constructor casts each slot to its view type and passes it to
 * the parent. The layout declares no variables and no observed fields, so a rebind only clears the
 * flag.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFeedBackCompleteBindingImpl extends FragmentFeedBackCompleteBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is reserved for the root view, so these nine ids fill slots 1 to 9.
    sViewsWithIds.put(2131298029, 1);
    sViewsWithIds.put(2131297120, 2);
    sViewsWithIds.put(2131297121, 3);
    sViewsWithIds.put(2131297122, 4);
    sViewsWithIds.put(2131297123, 5);
    sViewsWithIds.put(2131297124, 6);
    sViewsWithIds.put(2131297179, 7);
    sViewsWithIds.put(2131296823, 8);
    sViewsWithIds.put(2131296512, 9);
  }
  /**
   * Starts with every bit set. invalidateAll in the constructor replaces it with 0x1,
   * executeBindings resets it to 0, and every read and write is done under the instance lock.
   */
  public long mDirtyFlags = -1L;
  public final LinearLayout rootLayout;

  public FragmentFeedBackCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at index 0 plus the nine ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public FragmentFeedBackCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers do not follow parameter order: slot 9 goes to btSubmit and slot 1 to topBar. A
    // view of another type at a slot makes its cast throw ClassCastException during construction.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[7]
        , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[1]
        );
    // Slot 0 holds the root, a LinearLayout that the parent constructor does not take, so it is
    // kept in a field here.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag records this binding on the root view so it can be looked up from that view.
    // invalidateAll then marks the binding dirty and schedules the first rebind.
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
