/*
 * Builds a FragmentMessageListBinding. mapBindings places a LinearLayout root and three id-tagged
 * views into a four-slot array, and the second constructor casts them and keeps the root as
 * mboundView0. The binding is then tagged on the root and marked dirty. After that the only state
 * is the dirty word, which invalidateAll, hasPendingBindings and executeBindings share under the
 * object lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class FragmentMessageListBindingImpl extends FragmentMessageListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Three ids on slots 1 to 3 plus the root slot give the 4 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBar, 1);
    sViewsWithIds.put(R.id.systemMessageRecyclerView, 2);
    sViewsWithIds.put(R.id.noMessageTextView, 3);
  }

  // views
  public final android.widget.LinearLayout mboundView0;

  public FragmentMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[1]
        );
    // The root view must be a LinearLayout for this cast to succeed.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the word to 1 and requests a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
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
    // The locked read and reset keep a concurrent invalidateAll from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
