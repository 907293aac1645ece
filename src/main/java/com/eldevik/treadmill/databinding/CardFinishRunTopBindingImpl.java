/*
 * Creates the run summary header binding from a thirteen-slot array built by mapBindings, where
 * slot 0 is the QMUIRelativeLayout root and slots 1 to 12 come from the key table. The second
 * constructor casts the slots in the base constructor's parameter order, so the slot numbers there
 * jump around. The binding holds no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only move mDirtyFlags between 1 and 0.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardFinishRunTopBindingImpl extends CardFinishRunTopBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve keys fill slots 1 to 12; with slot 0 for the root, the count passed to
        // mapBindings is 13.
        sViewsWithIds.put(2131297090, 1);
        sViewsWithIds.put(2131297095, 2);
        sViewsWithIds.put(2131297112, 3);
        sViewsWithIds.put(2131297198, 4);
        sViewsWithIds.put(2131298163, 5);
        sViewsWithIds.put(2131298095, 6);
        sViewsWithIds.put(2131298097, 7);
        sViewsWithIds.put(2131297208, 8);
        sViewsWithIds.put(2131298108, 9);
        sViewsWithIds.put(2131298112, 10);
        sViewsWithIds.put(2131298109, 11);
        sViewsWithIds.put(2131298115, 12);
    }

    public CardFinishRunTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public CardFinishRunTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is the sixth argument here, not the first, so the view cleared
        // below is titleLayout and not badgeImage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
        );
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Field initializers run right after the super call, so mDirtyFlags holds all ones at this
        // point; this call replaces it with 1 and asks for a rebind.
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
            // A non-zero value means invalidateAll ran after the last executeBindings; the check
            // takes the same lock that both writers take.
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
