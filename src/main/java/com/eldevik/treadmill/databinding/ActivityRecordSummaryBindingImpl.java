/*
 * Maps the record-summary layout's views to slots and passes them, cast to their types, to the
 * parent constructor. The root RelativeLayout at slot 0 becomes the recordsLayout field, so no
 * separate root field is kept. Dirty flags start fully set, invalidateAll resets them to 1 and
 * requests a rebind, and executeBindings clears them under the lock; with no variables, a pass
 * updates no views.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class ActivityRecordSummaryBindingImpl extends ActivityRecordSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.no_history_layout, 2);
        sViewsWithIds.put(R.id.no_history, 3);
        sViewsWithIds.put(R.id.hint1, 4);
        sViewsWithIds.put(R.id.swipe_refresh_record, 5);
        // Six ids fill slots 1 to 6, so mapBindings is asked for 7 slots; a new id here needs the
        // next slot and a larger count.
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    public long mDirtyFlags = -1L;

    public ActivityRecordSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityRecordSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[1]
            );
        // Clears the tag on the root, which was read when the views were located, before
        // setRootTag links the root to this binding.
        this.recordsLayout.setTag(null);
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
        // Accepts any variable id, stores nothing and always reports the variable as set.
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
