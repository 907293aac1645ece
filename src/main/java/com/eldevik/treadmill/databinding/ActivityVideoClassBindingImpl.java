/*
 * Binds the video class layout, whose root is a CoordinatorLayout. Three ids map to slots 1 to 3;
 * the constructor passes them in superclass order 1, 3, 2, keeps the root, tags it and requests a
 * bind. Afterwards only mDirtyFlags moves, set by invalidateAll and cleared by executeBindings.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ActivityVideoClassBindingImpl extends ActivityVideoClassBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_topbar_layout, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    /**
     * Filled from slot 0; the cast throws if the layout root is not a CoordinatorLayout.
     */
    public final CoordinatorLayout mboundView0;

    public ActivityVideoClassBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityVideoClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recyclerView is slot 3 but the second parameter, so the casts read bindings[1], then
        // [3], then [2].
        super(bindingComponent, root, 0
            , (QMUICollapsingTopBarLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (QMUITopBar) bindings[2]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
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
            // With no binding expressions nothing is applied; resetting the flags ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
