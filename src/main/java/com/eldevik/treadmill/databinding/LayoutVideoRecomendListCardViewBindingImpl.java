/*
 * Fills the list card binding from an inflated root. mapBindings puts the four listed ids into
 * slots 1 to 4 of a 5-slot array, and slot 0, the root, goes to the base class as
 * coursePlanListParent rather than to a rootLayout field. After construction only dirtyFlags
 * changes: invalidateAll sets it to 0x1 and executeBindings zeroes it, both under this object's
 * lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutVideoRecomendListCardViewBindingImpl extends LayoutVideoRecomendListCardViewBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(2131298091, 1);
        viewIndexMap.put(2131297710, 2);
        viewIndexMap.put(2131296726, 3);
        viewIndexMap.put(2131298194, 4);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1; any nonzero
     * value counts as pending.
     */
    public long dirtyFlags = -1L;

    public LayoutVideoRecomendListCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }
    public LayoutVideoRecomendListCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The super call has already assigned this field, so it holds the root when its tag is
        // cleared.
        coursePlanListParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Runs outside the lock, after the flag is already visible to hasPendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public  void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
