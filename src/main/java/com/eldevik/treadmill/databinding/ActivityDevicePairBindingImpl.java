/*
 * Concrete binding for the device pairing layout. The two-argument constructor has mapBindings
 * walk the inflated tree into an eight-slot array, with the root at slot 0 and seven views placed
 * by id through sViewsWithIds. It then hands the cast views to the base class. invalidateAll marks
 * one dirty bit and requests a rebind, executeBindings later takes and clears the flags, and
 * hasPendingBindings reports whether any remain. There are no variables or observed fields, so the
 * flags only record that a pass is due.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.ui.bind.DeviceControlView;
import com.eldevik.treadmill.ui.bind.SportDeviceView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 设备配对Activity布局Binding
 */
public class ActivityDevicePairBindingImpl extends ActivityDevicePairBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 7, so with the
        // root at 0 the array needs eight entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298029, 1);
        sViewsWithIds.put(2131297162, 2);
        sViewsWithIds.put(2131297973, 3);
        sViewsWithIds.put(2131296529, 4);
        sViewsWithIds.put(2131297174, 5);
        sViewsWithIds.put(2131297175, 6);
        sViewsWithIds.put(2131298211, 7);
    }
    /**
     * -1 marks every bit dirty until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ActivityDevicePairBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's parameter order, not slot order: slot 4 becomes
     * buttonBindTreadmill, slot 1 becomes topBar, and slot 0, the root, becomes
     * treadmillBindParent.
     */
    public ActivityDevicePairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (QMUIConstraintLayout) bindings[2]
            , (SportDeviceView) bindings[5]
            , (DeviceControlView) bindings[6]
            , (TextView) bindings[3]
            , (QMUITopBarLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[7]
        );
        // Clears the root's tag, and setRootTag then stores this binding on the root view.
        this.treadmillBindParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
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
        // Swapping to 0 under the lock means a invalidateAll arriving later is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
