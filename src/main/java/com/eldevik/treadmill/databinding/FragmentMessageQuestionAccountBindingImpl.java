/*
 * Builds a FragmentMessageQuestionAccountBinding. mapBindings gathers a LinearLayout root and six
 * id-tagged views into a seven-slot array, and the second constructor casts them into the parent's
 * fields in its parameter order. The root goes into mboundView0, and the binding is then attached
 * to the root and marked dirty. From then on, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear that dirty word.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class FragmentMessageQuestionAccountBindingImpl extends FragmentMessageQuestionAccountBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers 1 to 6 follow the order of the ids; the root takes slot 0, so the array length is
   * 7.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBar, 1);
    sViewsWithIds.put(R.id.editAccount, 2);
    sViewsWithIds.put(R.id.viewLine, 3);
    sViewsWithIds.put(R.id.editCode, 4);
    sViewsWithIds.put(R.id.tvGetCode, 5);
    sViewsWithIds.put(R.id.btNext, 6);
  }

  // views
  public final android.widget.LinearLayout mboundView0;

  public FragmentMessageQuestionAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FragmentMessageQuestionAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btNext comes first, from slot 6, because the parent lists it first. Slot 3 is cast only to
    // View, so any view type works there.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after mboundView0 is assigned and the root is tagged, so the requested rebind finds the
    // binding complete.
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
    // Read and clear happen together under the lock, so an invalidation that lands during the pass
    // is kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
