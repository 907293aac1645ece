/*
 * Fills the single-text pop window binding. mapBindings puts the three listed views into slots 1
 * to 3 of a 4-slot array. The long constructor hands them to the base class and keeps slot 0, the
 * root, as rootLayout, a LinearLayout. dirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it, both under this object's lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopWindowSingleTextLayoutBindingImpl extends PopWindowSingleTextLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // These three ids match the title, content and confirm entries in
        // PopWindowTwoButtonLayoutBindingImpl; here confirm takes slot 3 rather than 4.
        viewIndexMap.put(2131298003, 1);
        viewIndexMap.put(2131296682, 2);
        viewIndexMap.put(2131296668, 3);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public PopWindowSingleTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap));
    }
    public PopWindowSingleTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to confirmText, slot 2 to contentText and slot 1 to titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // A root that is not a LinearLayout throws ClassCastException on this cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and value; nothing is stored.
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
