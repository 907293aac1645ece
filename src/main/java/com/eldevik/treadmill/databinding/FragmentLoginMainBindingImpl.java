/*
 * Builds a FragmentLoginMainBinding. mapBindings collects a FractionTranslateLayout root and seven
 * id-tagged views into an eight-slot array, and the second constructor casts them into the
 * parent's fields and keeps the root as mboundView0. The dirty word then follows the usual cycle:
 * invalidateAll sets it to 1, hasPendingBindings reports it and executeBindings clears it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class FragmentLoginMainBindingImpl extends FragmentLoginMainBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Seven ids on slots 1 to 7 plus root slot 0 give the array length of 8 used below.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoView, 1);
    sViewsWithIds.put(R.id.backgroundImageView, 2);
    sViewsWithIds.put(R.id.loginButton, 3);
    sViewsWithIds.put(R.id.wechatTextView, 4);
    sViewsWithIds.put(R.id.facebookTextView, 5);
    sViewsWithIds.put(R.id.facebookLoginButton, 6);
    sViewsWithIds.put(R.id.otherLoginTextview, 7);
  }

  // views
  public final com.eldevik.treadmill.view.FractionTranslateLayout mboundView0;

  public FragmentLoginMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentLoginMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 must hold a LoginButton and slot 1 a FullScreenVideoView. If the inflated layout
    // differs, the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.facebook.login.widget.LoginButton) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (com.eldevik.treadmill.view.FullScreenVideoView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Root slot 0 is cast to FractionTranslateLayout, so the layout's root element has to be of
    // that type.
    this.mboundView0 = (com.eldevik.treadmill.view.FractionTranslateLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every view field is assigned, so the rebind it requests finds them all set.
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
    // The flags are taken and zeroed as one locked step, which keeps a concurrent invalidateAll
    // from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
