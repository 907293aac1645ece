/*
 * Turns the root and fourteen id-matched children into the parent's typed fields: mapBindings
 * fills a fifteen-slot array, and the second constructor casts each slot and passes it by
 * position. The root ConstraintLayout in slot 0 is kept as mboundView0. mDirtyFlags carries one
 * pending bit, set by invalidateAll from the constructor and cleared by executeBindings. No
 * variables or observable fields exist, so nothing else changes it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMessageQuestionVipBindingImpl extends FragmentMessageQuestionVipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Through the parent's parameters, slots map to fields as 1 topBar, 3 layoutBuyTime, 4
        // tvBuyTime, 5 layoutVipType, 6 tvType, 7 layoutPayWay, 8 tvPayWay, 9 btNext, 10
        // layoutWheelSelect, 11 tvWheelCancel, 12 tvWheelOk and 14 viewWheel. Slots 2 and 13 go to
        // the remaining ConstraintLayout and LinearLayout arguments.
        sViewsWithIds.put(2131298029, 1);
        sViewsWithIds.put(2131297164, 2);
        sViewsWithIds.put(2131297165, 3);
        sViewsWithIds.put(2131298080, 4);
        sViewsWithIds.put(2131297220, 5);
        sViewsWithIds.put(2131298207, 6);
        sViewsWithIds.put(2131297204, 7);
        sViewsWithIds.put(2131298161, 8);
        sViewsWithIds.put(2131296485, 9);
        sViewsWithIds.put(2131297221, 10);
        sViewsWithIds.put(2131298243, 11);
        sViewsWithIds.put(2131298244, 12);
        sViewsWithIds.put(2131298307, 13);
        sViewsWithIds.put(2131298304, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public FragmentMessageQuestionVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus one. A new entry using slot 15 would need this raised
        // to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentMessageQuestionVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.contrarywind.view.WheelView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only flag and overwriting loses
                // nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. That includes the all-bits initial value and the bit 0
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    }
}
