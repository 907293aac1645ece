/*
 * Fills the two-button pop window binding. mapBindings places four listed views into slots 1 to 4
 * of a 5-slot array, and the long constructor passes them to the base class and keeps slot 0, the
 * root, as rootLayout. Only dirtyFlags changes afterwards: invalidateAll sets it to 0x1 and
 * executeBindings zeroes it, both under this object's lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopWindowTwoButtonLayoutBindingImpl extends PopWindowTwoButtonLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Title, content and confirm use the same id values as in
        // PopWindowSingleTextLayoutBindingImpl. The extra id at slot 3 feeds cancelText and pushes
        // confirm to slot 4.
        viewIndexMap.put(2131298003, 1);
        viewIndexMap.put(2131296682, 2);
        viewIndexMap.put(2131296552, 3);
        viewIndexMap.put(2131296668, 4);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public PopWindowTwoButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }
    public PopWindowTwoButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes cancelText, slot 4 confirmText, slot 2 contentText and slot 1 titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, because it requests a rebind.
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
            // Cleared inside the lock, so an invalidateAll that follows leaves 0x1 for the next
            // pass.
            this.dirtyFlags = 0;
        }
    }

}
