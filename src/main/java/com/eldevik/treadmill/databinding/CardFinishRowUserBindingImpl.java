/*
 * Creates the user row card binding: mapBindings fills ten slots, and the second constructor casts
 * each one to the type the base constructor expects and passes them in parameter order. After
 * construction the binding tracks only a pending flag, and executeBindings clears it without
 * writing to any view, so text and images are set through the public fields.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardFinishRowUserBindingImpl extends CardFinishRowUserBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are views looked up by id, and slot 0 is layoutCard.
        sViewsWithIds.put(2131297131, 1);
        // SparseIntArray.put replaces the value on a repeated key, so every key here must be
        // distinct for all nine slots to be filled; nine keys plus the root give the 10 passed
        // below.
        sViewsWithIds.put(2131298215, 2);
        sViewsWithIds.put(2131298214, 3);
        sViewsWithIds.put(2131298293, 4);
        sViewsWithIds.put(2131298096, 5);
        sViewsWithIds.put(2131298098, 6);
        sViewsWithIds.put(2131298102, 7);
        sViewsWithIds.put(2131298104, 8);
        sViewsWithIds.put(2131298081, 9);
    }

    public CardFinishRowUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardFinishRowUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to QMUIRadiusImageView2 and slot 4 to a plain View, and every slot other
        // than 0 is a TextView. A view of another type at any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
        );
        this.layoutCard.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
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
