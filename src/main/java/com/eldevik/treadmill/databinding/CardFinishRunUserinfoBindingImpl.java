/*
 * Creates the user info card binding: mapBindings fills eight slots, and the second constructor
 * casts them into the base class, with the QMUIConstraintLayout root at slot 0. mDirtyFlags is its
 * only state; invalidateAll sets it to 1 and executeBindings resets it to 0 without touching any
 * view.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardFinishRunUserinfoBindingImpl extends CardFinishRunUserinfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven keys map to slots 1 to 7; the root needs no key and takes slot 0, giving 8.
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131298215, 2);
        sViewsWithIds.put(2131298186, 3);
        sViewsWithIds.put(2131296800, 4);
        sViewsWithIds.put(2131297744, 5);
        sViewsWithIds.put(2131298116, 6);
        sViewsWithIds.put(2131298075, 7);
    }

    public CardFinishRunUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardFinishRunUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor: slot 4 comes first as a plain View, then slot 1
        // as the QMUIRadiusImageView2, slot 0 as the root, and slot 5 as the RecyclerView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.contentLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no case, so a change reported for any local field returns false and triggers no
        // rebind.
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
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
