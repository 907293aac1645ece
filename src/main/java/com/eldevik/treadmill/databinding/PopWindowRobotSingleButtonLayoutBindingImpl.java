/*
 * Fills the robot single-button binding. mapBindings places four listed views into slots 1 to 4 of
 * a 5-slot array, and the long constructor casts them, plus the root in slot 0, into the base
 * constructor. dirtyFlags, guarded by this object's lock, is the only state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopWindowRobotSingleButtonLayoutBindingImpl extends PopWindowRobotSingleButtonLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Slots 1 to 4 here, plus slot 0 for the root, give the 5 used by mapBindings.
        viewIndexMap.put(2131297717, 1);
        viewIndexMap.put(2131297716, 2);
        viewIndexMap.put(2131297715, 3);
        viewIndexMap.put(2131296487, 4);
    }
    public long dirtyFlags = -1L;

    public PopWindowRobotSingleButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }
    public PopWindowRobotSingleButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] becomes okButton and bindings[1] becomes robotPopWindowContent; the order
        // must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            );
        // Assigned by the super call, so it already holds the root here.
        popWindowSingleParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means bindings are pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, a null value included, and stores nothing.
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
    public  void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
