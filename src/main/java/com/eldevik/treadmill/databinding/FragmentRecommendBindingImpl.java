/*
 * Binds that layout's views through a four-entry id table and a five-slot array that mapBindings
 * fills from the inflated tree. The constructor then passes the slots to the base constructor by
 * position. There are no variables or observable fields, so setVariable and onFieldChange return
 * false and executeBindings only resets the dirty flags.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentRecommendBindingImpl extends FragmentRecommendBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // 2131298029 maps to slot 1, which the constructor passes as topBar.
        sViewsWithIds.put(2131298029, 1);
        sViewsWithIds.put(2131297119, 2);
        sViewsWithIds.put(2131298167, 3);
        sViewsWithIds.put(2131298168, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are the root plus four ids. An id absent from the inflated tree leaves its
        // slot null, so topBar can be null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root, cast to ConstraintLayout; a root of another class throws
        // ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The switch has only a default branch, so every variableId, known or not, yields false.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock, so hasPendingBindings reports false until the
        // next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
