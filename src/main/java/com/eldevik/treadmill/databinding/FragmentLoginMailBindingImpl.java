/*
 * Builds a FragmentLoginMailBinding from an inflated view tree. mapBindings gathers the
 * FractionTranslateLayout root and eleven id-tagged views into a twelve-slot array, and the second
 * constructor casts those slots into the parent's fields. Unlike the sibling bindings, the root is
 * kept in the parent field loginMailLayout rather than in a separate mboundView0. The dirty word
 * then follows the shared cycle: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class FragmentLoginMailBindingImpl extends FragmentLoginMailBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids map to slots 1 to 11, and slot 0 is kept for the root, which gives the 12 passed to
   * mapBindings. Adding an id here means raising that count too.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleLayout, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.mailRegisterTextView, 3);
    sViewsWithIds.put(R.id.titleTextView, 4);
    sViewsWithIds.put(R.id.mailAccountEditText, 5);
    sViewsWithIds.put(R.id.mailPasswordEditText, 6);
    sViewsWithIds.put(R.id.mailLoginTextView, 7);
    sViewsWithIds.put(R.id.descriptionTextView, 8);
    sViewsWithIds.put(R.id.termOfUseLayout, 9);
    sViewsWithIds.put(R.id.termsOfUserTextView, 10);
    sViewsWithIds.put(R.id.forgetPasswordTextView, 11);
  }

  public FragmentLoginMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public FragmentLoginMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is passed as loginMailLayout, so that field and the root view are the same
    // object.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (com.eldevik.treadmill.view.FractionTranslateLayout) bindings[0]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // loginMailLayout is the root, so this clears the root's plain tag; setRootTag then attaches
    // this binding to root.
    this.loginMailLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
          // Overwrites any earlier bits with 1; hasPendingBindings only checks for nonzero.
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
    // Accepts any variableId and returns true without storing the value.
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
    // Clearing inside the lock pairs with the locked write in invalidateAll, so no invalidation is
    // lost between the read and the reset.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
