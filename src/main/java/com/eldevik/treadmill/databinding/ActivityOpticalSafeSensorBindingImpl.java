/*
 * Finds the views of a layout with a top bar and a switch inside a RelativeLayout, hands them to
 * the parent constructor, and keeps the root LinearLayout itself. invalidateAll sets bit 1 and
 * requests a rebind. hasPendingBindings tests for any nonzero flag, and executeBindings takes and
 * clears the flags under this object's lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class ActivityOpticalSafeSensorBindingImpl extends ActivityOpticalSafeSensorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.switch_button_layout, 2);
        // Three ids take slots 1 to 3, and with the root at slot 0 that makes 4 slots, the count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.switch_button, 3);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mboundView0;

    public ActivityOpticalSafeSensorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityOpticalSafeSensorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in argument order, not slot order: the switch (3) comes first, then its
        // layout (2), then the top bar (1).
        super(bindingComponent, root, 0
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass is scheduled.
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
            mDirtyFlags = 0;
        }
    }
}
