/*
 * Concrete binding for the second rowing layout. mapBindings builds an eighteen-slot array, with
 * the root at slot 0 and seventeen views placed through sViewsWithIds. The second constructor
 * passes those slots to the base class, where the root becomes bgLayout. Construction finishes by
 * retagging the root with this binding and calling invalidateAll. executeBindings then clears the
 * single dirty bit, and this class sets no view values.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class ActivityHwFreeRowingBindingImpl extends ActivityHwFreeRowingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because no binding layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot from 1 to 17. The id paired with slot 17 is the one
        // cast to the pause button.
        sViewsWithIds.put(2131297283, 1);
        sViewsWithIds.put(2131298181, 2);
        sViewsWithIds.put(2131298179, 3);
        sViewsWithIds.put(2131298191, 4);
        sViewsWithIds.put(2131298190, 5);
        sViewsWithIds.put(2131298073, 6);
        sViewsWithIds.put(2131298072, 7);
        sViewsWithIds.put(2131298165, 8);
        sViewsWithIds.put(2131298164, 9);
        sViewsWithIds.put(2131297171, 10);
        sViewsWithIds.put(2131298183, 11);
        sViewsWithIds.put(2131298182, 12);
        sViewsWithIds.put(2131298178, 13);
        sViewsWithIds.put(2131298177, 14);
        sViewsWithIds.put(2131298176, 15);
        sViewsWithIds.put(2131298174, 16);
        sViewsWithIds.put(2131297113, 17);
    }
    /**
     * -1 reads as all dirty until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ActivityHwFreeRowingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 18 slots: the 17 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityHwFreeRowingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-0 root is passed as layoutParent, so it lands in bgLayout. Casts follow
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView2) bindings[17]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
        );
        // Clears the tag on bgLayout, which is the slot-0 root.
        this.bgLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind outside it, so the rebind is
     * scheduled without holding this binding's monitor.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a pass is due. The result is true right after construction and false
     * after executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts any variable id and reports success without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No local fields are observed, so every change reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing share the lock used by invalidateAll and q.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
