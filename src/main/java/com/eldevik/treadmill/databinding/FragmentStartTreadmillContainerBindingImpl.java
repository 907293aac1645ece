/*
 * Maps the treadmill container layout into three slots. The TabLayout (slot 1) and ViewPager2
 * (slot 2) go to the parent, and the QMUILinearLayout root (slot 0) is kept as mboundView0. The
 * constructor then marks the binding dirty: invalidateAll sets the flag, hasPendingBindings tests
 * it, and executeBindings sets it to zero.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentStartTreadmillContainerBindingImpl extends FragmentStartTreadmillContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the bindings array that the keyed view fills; slot 0 is kept
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297923, 1);
        sViewsWithIds.put(2131298300, 2);
    }
    public long dirtyFlags = -1L;
    // views
    public final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView0;

    public FragmentStartTreadmillContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentStartTreadmillContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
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
        // Returns false for every field id, because the switch has no cases and so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
