/*
 * Turns an inflated phone-login view tree into a FragmentLoginPhoneBinding. mapBindings gathers
 * the FractionTranslateLayout root and fifteen id-tagged views into a sixteen-slot array, and the
 * second constructor casts each slot to the type the parent constructor expects. The root is kept
 * in mboundView0 and tagged with this binding, and the dirty word is set so a first bind is
 * requested. With no variables or observed fields, the only later work is setting, testing and
 * clearing that word in invalidateAll, hasPendingBindings and executeBindings.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class FragmentLoginPhoneBindingImpl extends FragmentLoginPhoneBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids sit on slots 1 to 15 and the root takes slot 0, which gives the 16 passed to
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.titleTextView, 2);
    sViewsWithIds.put(R.id.phoneAccountEditText, 3);
    sViewsWithIds.put(R.id.verificationCodeLayout, 4);
    sViewsWithIds.put(R.id.verificationCodeEditText, 5);
    sViewsWithIds.put(R.id.getVerificationCodeButton, 6);
    sViewsWithIds.put(R.id.phoneLoginButton, 7);
    sViewsWithIds.put(R.id.termsOfUserTextView, 8);
    sViewsWithIds.put(R.id.privacyPolicyTextView, 9);
    sViewsWithIds.put(R.id.weiboLoginRelativeLayout, 10);
    sViewsWithIds.put(R.id.weiboLoginButton, 11);
    sViewsWithIds.put(R.id.qqLoginRelativeLayout, 12);
    sViewsWithIds.put(R.id.qqLoginButton, 13);
    sViewsWithIds.put(R.id.mailLoginRelativeLayout, 14);
    sViewsWithIds.put(R.id.mailLoginButton, 15);
  }

  // views
  public final com.eldevik.treadmill.view.FractionTranslateLayout mboundView0;

  public FragmentLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public FragmentLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the parent's parameter order, which is alphabetical by name rather than by
    // slot: 1, 6, 15, 14, and so on. If two neighbours of the same type were swapped, such as the
    // ImageViews from slots 15 and 13, the casts would still succeed but the views would be paired
    // with the wrong parameters.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[6]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[10]
        );
    // The root must be a FractionTranslateLayout for this cast to succeed.
    this.mboundView0 = (com.eldevik.treadmill.view.FractionTranslateLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
          // Any nonzero value marks pending work, and 1 is the only value this class writes.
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
    // Returns true for every id and stores nothing.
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
    // The flags are read and reset under the same lock that invalidateAll takes, so a concurrent
    // invalidation survives for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
