/*
 * Concrete binding for the free rowing layout. mapBindings fills a twenty-two-slot array from the
 * inflated tree, with the root at slot 0 and twenty-one views placed through sViewsWithIds. The
 * second constructor hands every slot to the base class, where the root becomes bgLayout.
 * Construction then clears the root's tag, stores this binding as the root tag and calls
 * invalidateAll. That leaves one dirty bit and a rebind request, which executeBindings later
 * consumes.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class ActivityFreeRowingBindingImpl extends ActivityFreeRowingBinding {

    /**
     * Null because no binding layouts are included.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 21 are keyed by view id, so with the root the array has 22 entries. For
        // example, the id on the slot-9 line feeds tvAllResume and so tvCalorie.
        sViewsWithIds.put(2131297283, 1);
        sViewsWithIds.put(2131298196, 2);
        sViewsWithIds.put(2131297248, 3);
        sViewsWithIds.put(2131298191, 4);
        sViewsWithIds.put(2131298190, 5);
        sViewsWithIds.put(2131298181, 6);
        sViewsWithIds.put(2131298179, 7);
        sViewsWithIds.put(2131298073, 8);
        sViewsWithIds.put(2131298072, 9);
        sViewsWithIds.put(2131298157, 10);
        sViewsWithIds.put(2131298156, 11);
        sViewsWithIds.put(2131298141, 12);
        sViewsWithIds.put(2131298140, 13);
        sViewsWithIds.put(2131297171, 14);
        sViewsWithIds.put(2131298183, 15);
        sViewsWithIds.put(2131298182, 16);
        sViewsWithIds.put(2131298178, 17);
        sViewsWithIds.put(2131298177, 18);
        sViewsWithIds.put(2131298176, 19);
        sViewsWithIds.put(2131298174, 20);
        sViewsWithIds.put(2131297113, 21);
    }
    /**
     * -1 reads as all dirty until invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    /**
     * Lets mapBindings build the slot array before delegating to the array constructor.
     */
    public ActivityFreeRowingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityFreeRowingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as layoutParent and becomes bgLayout, so there is no
        // separate rootLayout field. Casts follow parameter order, not slot order.
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView2) bindings[21]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (LineChart) bindings[3]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        // bgLayout is the slot-0 root, so its tag is the one cleared.
        this.bgLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag under the lock, then requestRebind schedules executeBindings. The
     * constructor calls it, and so can anyone who needs a full refresh.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns true for every id and ignores the value, since no layout variables exist here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so the empty switch falls through, and false means no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Read and reset under one lock so a flag set by invalidateAll is never half-seen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
