/*
 * Builds the password-reset binding from an inflated tree whose root is a FractionTranslateLayout
 * from this app's view package. The library maps each id in sViewsWithIds to an array slot, and
 * the second constructor casts the slots and passes nine of them to the parent. The root in slot 0
 * is kept in its own field. Only a dirty flag is tracked, because the layout binds no data.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.FractionTranslateLayout;

public class FragmentForgetPasswordBindingImpl extends FragmentForgetPasswordBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The nine ids take slots 1 to 9, since slot 0 belongs to the root.
    sViewsWithIds.put(2131296939, 1);
    sViewsWithIds.put(2131298000, 2);
    sViewsWithIds.put(2131296413, 3);
    sViewsWithIds.put(2131298003, 4);
    sViewsWithIds.put(2131297287, 5);
    sViewsWithIds.put(2131298274, 6);
    sViewsWithIds.put(2131296958, 7);
    sViewsWithIds.put(2131297291, 8);
    sViewsWithIds.put(2131297686, 9);
  }
  /**
   * All bits set at first, then 0x1 after the constructor's invalidateAll, and 0 once
   * executeBindings has run.
   */
  public long mDirtyFlags = -1L;
  public final FractionTranslateLayout fractionLayout;

  public FragmentForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root plus nine mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public FragmentForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 7 becomes the Button, slots 5, 8 and 6 the account, password and verification-code
    // EditTexts, and slot 9 the reset TextView. A mismatched type at any slot throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.Button) bindings[7]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[6]
        );
    // The root is cast to FractionTranslateLayout, so inflating a layout whose root is another
    // type fails at this cast.
    this.fractionLayout = (com.eldevik.treadmill.view.FractionTranslateLayout) bindings[0];
    this.fractionLayout.setTag(null);
    // Registers this binding on the root view, then invalidateAll marks it dirty and requests the
    // first rebind.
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
