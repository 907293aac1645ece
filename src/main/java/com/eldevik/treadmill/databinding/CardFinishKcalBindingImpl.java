/*
 * Creates the kcal card binding: mapBindings walks the root and fills an eight-slot array, and the
 * second constructor hands the slots to CardFinishKcalBinding in the order of its parameters, not
 * in slot order. With no variables or observed fields, executeBindings only clears mDirtyFlags.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardFinishKcalBindingImpl extends CardFinishKcalBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven keys fill slots 1 to 7 and slot 0 holds the root, which is why 8 is passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298201, 1);
        sViewsWithIds.put(2131298113, 2);
        sViewsWithIds.put(2131298110, 3);
        sViewsWithIds.put(2131298114, 4);
        sViewsWithIds.put(2131298111, 5);
        sViewsWithIds.put(2131298295, 6);
        sViewsWithIds.put(2131298076, 7);
    }

    public CardFinishKcalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardFinishKcalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must agree with the table above: slot 3 reaches tvFinishCalorie, which
        // becomes tvKcal, and slot 2 reaches tvFinishMetabolism, which becomes tvMetabolism. If
        // one list is reordered without the other, a view lands in the wrong field, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
        );
        this.layoutCard.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks for a rebind, so hasPendingBindings reports true until
        // the next executeBindings.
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
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
