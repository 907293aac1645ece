/*
 * Gives typed access to the views of a user-group layout. The short constructor has
 * ViewDataBinding.mapBindings walk the inflated root and fill an 8-slot array, placing each view
 * whose id is in viewIndexMap. The long constructor passes slots 1 to 7 to the base class and
 * keeps slot 0 as rootLayout. No variable is stored, so dirtyFlags is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under
 * this object's lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutUserGroupBindingImpl extends LayoutUserGroupBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Slots 1 to 7 are taken here and slot 0 is left for the root, which is why mapBindings is
        // asked for 8 slots.
        viewIndexMap.put(2131297143, 1);
        viewIndexMap.put(2131296984, 2);
        viewIndexMap.put(2131296621, 3);
        viewIndexMap.put(2131296620, 4);
        viewIndexMap.put(2131296619, 5);
        viewIndexMap.put(2131296618, 6);
        viewIndexMap.put(2131296617, 7);
    }
    /**
     * Starts with every bit set; the invalidateAll() call in the constructor narrows it to the
     * single bit 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public LayoutUserGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 must exceed the highest slot in viewIndexMap, or bindings[7] would fall outside
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexMap));
    }
    public LayoutUserGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches onFieldChange, which observes no fields. Views go in the base class's
        // parameter order, so slot 7 is passed first and slot 1 last.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, since it requests a rebind.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock before calling requestRebind(), so a reader never sees a
     * half-done update.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id and value, null included, yield true; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change reports false and never marks the binding
        // dirty.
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
