/*
 * Builds the train point card's binding from an inflated view. mapBindings fills a two-slot array:
 * the root QMUIConstraintLayout goes in slot 0 and the list in slot 1. The constructor passes both
 * to the base as layoutParent and trainPointList, so there is no separate root field. The only
 * state afterwards is the dirty flag under the instance lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public class ViewFinishTrainPointBindingImpl extends ViewFinishTrainPointBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is slot 1; the root needs no entry because it is always slot 0.
        sViewsWithIds.put(R.id.trainPointList, 1);
    }

    public ViewFinishTrainPointBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and trainPointList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewFinishTrainPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, cast to QMUIConstraintLayout; the cast throws
        // ClassCastException if the layout's root is another type.
        super(bindingComponent, root, 0
            , (QMUIConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // The root's tag is cleared through layoutParent because that field holds the root view.
        this.layoutParent.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flag ends at 0x1L.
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
            // True from construction until executeBindings clears the flag.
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
        // No observed fields were declared, so nothing matches and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so that a flag set by another thread is kept for the
            // next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
