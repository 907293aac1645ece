/*
 * Binds an inflated layout whose root is a QMUIConstraintLayout. mapBindings fills a 15-slot array
 * from sViewsWithIds, and the long constructor casts slots 1 to 14 into the
 * ActivityVideoRowingBinding arguments and slot 0 into mboundView0. It then tags the root and
 * invalidates. With no variables or expressions, executeBindings only clears mDirtyFlags.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class ActivityVideoRowingBindingImpl extends ActivityVideoRowingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131298303, 1);
        sViewsWithIds.put(2131297571, 2);
        sViewsWithIds.put(2131298223, 3);
        sViewsWithIds.put(2131298181, 4);
        sViewsWithIds.put(2131298180, 5);
        sViewsWithIds.put(2131298065, 6);
        sViewsWithIds.put(2131297171, 7);
        sViewsWithIds.put(2131298183, 8);
        sViewsWithIds.put(2131298182, 9);
        sViewsWithIds.put(2131298178, 10);
        sViewsWithIds.put(2131298177, 11);
        sViewsWithIds.put(2131298176, 12);
        sViewsWithIds.put(2131298175, 13);
        sViewsWithIds.put(2131297113, 14);
    }
    /**
     * All bits are set at first, so pending bindings are reported even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final QMUIConstraintLayout mboundView0;

    public ActivityVideoRowingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the root at slot 0 plus the 14 indices in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityVideoRowingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Examples of the slot order: ivPause is slot 14, viewVideo is slot 1 and layoutControl is
        // slot 7, which must be a ConstraintLayout. The root at slot 0 is cast separately to
        // QMUIConstraintLayout.
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView2) bindings[14]
            , (ConstraintLayout) bindings[7]
            , (QMUIProgressBar) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (CacheExoVideoView) bindings[1]
            );
        this.mboundView0 = (QMUIConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every assignment, so the scheduled rebind sees a complete object.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and nothing is kept, as no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so field changes never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the same lock invalidateAll uses; no view is updated.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

}
