/*
 * Binds that layout's views. A static table maps view ids to array slots, mapBindings fills a
 * six-slot array from the inflated tree, and the array constructor hands the slots to the base
 * class by position. The layout has no binding variables, so setVariable accepts no id and
 * executeBindings only clears the flags that invalidateAll sets. The flags are read and written
 * under the binding's own lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentPayLoadingBindingImpl extends FragmentPayLoadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each key is a resource id and each value a slot index. Slot 0 is the root, so the five
     * entries take slots 1 to 5, and each key must appear only once.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298000, 1);
        sViewsWithIds.put(2131298003, 2);
        sViewsWithIds.put(2131297524, 3);
        sViewsWithIds.put(2131297526, 4);
        sViewsWithIds.put(2131297525, 5);
    }
    // views
    public final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView0;

    public FragmentPayLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots are the root plus five ids. The view with id 2131297524 lands in slot 3 and is
        // passed as payLoadingBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentPayLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds root, cast to QMUILinearLayout; a root of another class would throw
        // ClassCastException here.
        this.mboundView0 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit. It replaces them with 0x1 and
        // schedules the first executeBindings pass.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
