/*
 * Fills ActivityVoiceControlSettingBinding from an inflated layout with a RelativeLayout root.
 * mapBindings builds a 12-slot array from sViewsWithIds, and the long constructor casts slots 1 to
 * 11 into the superclass arguments and slot 0 into mboundView0, then tags the root and requests a
 * rebind. executeBindings only clears mDirtyFlags, since nothing is bound.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class ActivityVoiceControlSettingBindingImpl extends ActivityVoiceControlSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131298029, 1);
        sViewsWithIds.put(2131297916, 2);
        sViewsWithIds.put(2131298201, 3);
        sViewsWithIds.put(2131298087, 4);
        sViewsWithIds.put(2131297915, 5);
        sViewsWithIds.put(2131297215, 6);
        sViewsWithIds.put(2131297169, 7);
        sViewsWithIds.put(2131297216, 8);
        sViewsWithIds.put(2131297170, 9);
        sViewsWithIds.put(2131297582, 10);
        sViewsWithIds.put(2131296847, 11);
    }
    /**
     * Starts at -1, so the binding counts as pending before invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public ActivityVoiceControlSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus indices 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityVoiceControlSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots hold RelativeLayouts: the root at 0 and switchButtonLayout at 2.
        // exemptionLayout comes from slot 11, the last one mapped.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (SwitchCompat) bindings[5]
            , (RelativeLayout) bindings[2]
            , (QMUITopBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's old tag before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after all fields are set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are read and reset in one locked step; no views change.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

}
