/*
 * Binds a three-slot layout whose slot 0 root is passed into a superclass field, so this class
 * keeps no separate root field. mapBindings fills the slots from sViewsWithIds, and the long
 * constructor casts them into the CardFinishCourseDetailBinding arguments. executeBindings only
 * clears mDirtyFlags.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class CardFinishCourseDetailBindingImpl extends CardFinishCourseDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131298094, 1);
        sViewsWithIds.put(2131297735, 2);
    }
    /**
     * Starts fully set, so the binding reads as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public CardFinishCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, the title view at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CardFinishCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as layoutParent, which the superclass stores in layoutCard.
        super(bindingComponent, root, 0
            , (QMUILinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // Because layoutCard holds slot 0, this clears the root's tag before setRootTag stores the
        // binding.
        this.layoutCard.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id without storing it.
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
        synchronized(this) {
            // The flags are reset under the lock; no view is written.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

}
