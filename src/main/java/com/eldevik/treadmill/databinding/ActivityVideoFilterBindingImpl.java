/*
 * Casts the views of an inflated layout into the nineteen constructor arguments of
 * ActivityVideoFilterBinding and keeps the LinearLayout root as mboundView0. mapBindings fills a
 * 20-slot array using sViewsWithIds, and the long constructor reads it by index. The dirty-flag
 * methods share mDirtyFlags under the instance lock, and executeBindings only clears it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding {

    /**
     * No included layouts, so only the root and the mapped ids get slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131298029, 1);
        sViewsWithIds.put(2131298138, 2);
        sViewsWithIds.put(2131297638, 3);
        sViewsWithIds.put(2131297651, 4);
        sViewsWithIds.put(2131297653, 5);
        sViewsWithIds.put(2131297654, 6);
        sViewsWithIds.put(2131297655, 7);
        sViewsWithIds.put(2131297656, 8);
        sViewsWithIds.put(2131297657, 9);
        sViewsWithIds.put(2131298200, 10);
        sViewsWithIds.put(2131297639, 11);
        sViewsWithIds.put(2131297652, 12);
        sViewsWithIds.put(2131297658, 13);
        sViewsWithIds.put(2131297659, 14);
        sViewsWithIds.put(2131297660, 15);
        sViewsWithIds.put(2131298147, 16);
        sViewsWithIds.put(2131298129, 17);
        sViewsWithIds.put(2131297911, 18);
        sViewsWithIds.put(2131297680, 19);
    }
    /**
     * Begins as -1, so a binding still under construction already counts as pending.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root at 0 plus indices 1 to 19 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the mapping, not the parameter order. radioGroupLv is slot 3, with rbAllLv
        // at 4 and the five level buttons at 5 to 9. radioGroupTime is 11, rbAllTime is 12 and the
        // three time buttons are 13 to 15.
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[3]
            , (RadioGroup) bindings[11]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[15]
            , (RecyclerView) bindings[19]
            , (SwipeRefreshLayout) bindings[18]
            , (QMUITopBar) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's existing tag so setRootTag can attach this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, so the rebind request sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 marks a full rebind as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are read and zeroed as one locked step; nothing is written to views
            // afterwards.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

}
