/*
 * mapBindings fills an 18-slot array from the root and the seventeen ids in sViewsWithIds, and the
 * second constructor casts each slot and passes it by position to the parent. The root, a
 * ConstraintLayout in slot 0, is kept separately as mboundView0. mDirtyFlags holds a single
 * pending bit that invalidateAll sets and executeBindings clears.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMessageQuestionRecordBindingImpl extends FragmentMessageQuestionRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow the parent's parameter order. For example, slot 5 becomes
        // tvStartTime, 7 becomes tvEndTime and 9 becomes tvDistance.
        sViewsWithIds.put(2131298029, 1);
        sViewsWithIds.put(2131297168, 2);
        sViewsWithIds.put(2131297211, 3);
        sViewsWithIds.put(2131297214, 4);
        sViewsWithIds.put(2131298195, 5);
        sViewsWithIds.put(2131297184, 6);
        sViewsWithIds.put(2131298105, 7);
        sViewsWithIds.put(2131297177, 8);
        sViewsWithIds.put(2131298102, 9);
        sViewsWithIds.put(2131297748, 10);
        sViewsWithIds.put(2131296485, 11);
        // This key and the next three (slots 12 to 15) also appear in
        // FragmentMessageQuestionVipBindingImpl, where they again fill layoutWheelSelect,
        // tvWheelCancel, tvWheelOk and the LinearLayout argument. Only the WheelView keys differ
        // between the two maps.
        sViewsWithIds.put(2131297221, 12);
        sViewsWithIds.put(2131298243, 13);
        sViewsWithIds.put(2131298244, 14);
        sViewsWithIds.put(2131298307, 15);
        sViewsWithIds.put(2131298305, 16);
        sViewsWithIds.put(2131298306, 17);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public FragmentMessageQuestionRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17, plus one for the root at slot 0. A new mapped view needs a
        // new slot and a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentMessageQuestionRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the empty onFieldChange, since nothing observable is
        // registered. The remaining arguments go by position: slot 11 becomes btNext, slots 16 and
        // 17 become viewWheel1 and viewWheel2, and slot 15 fills the LinearLayout argument.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.contrarywind.view.WheelView) bindings[16]
            , (com.contrarywind.view.WheelView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once its reference is held. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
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
