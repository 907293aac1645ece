/*
 * Builds a FragmentMailRegisterBinding from a view tree. mapBindings fills an eight-slot array
 * with a FractionTranslateLayout root and seven id-tagged views, and the second constructor casts
 * them into the parent's fields and keeps the root as mboundView0. It then tags the root and marks
 * the binding dirty. From then on, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear the dirty word under the object lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class FragmentMailRegisterBindingImpl extends FragmentMailRegisterBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1 holds a LinearLayout nested inside the root, not the root itself; slot 0 stays reserved
   * for the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.registerMailLayout, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.titleTextView, 3);
    sViewsWithIds.put(R.id.mailAccountEditText, 4);
    sViewsWithIds.put(R.id.mailPasswordEditText, 5);
    sViewsWithIds.put(R.id.mailRegisterButton, 6);
    sViewsWithIds.put(R.id.termsOfUserTextView, 7);
  }

  // views
  public final com.eldevik.treadmill.view.FractionTranslateLayout mboundView0;

  public FragmentMailRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentMailRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order here follows the parent constructor: back from slot 2 comes first and the title
    // from slot 3 comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // The root must be a FractionTranslateLayout, or this cast throws ClassCastException.
    this.mboundView0 = (com.eldevik.treadmill.view.FractionTranslateLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
          // Earlier bits are dropped; hasPendingBindings only cares whether the word is nonzero.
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
    // Taking and zeroing the word in one locked step keeps an invalidateAll from another thread
    // from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
