/*
 * Connects the weight scale screen's inflated views to the typed fields of
 * FragmentWeightScaleUseBinding. A static table maps eight view ids to slots 1 to 8 of the array
 * that mapBindings fills, and slot 0 holds the root LinearLayout. The constructor casts those
 * slots into the base constructor and then marks the binding dirty. The dirty flag is the only
 * state, guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class FragmentWeightScaleUseBindingImpl extends FragmentWeightScaleUseBinding {

    /**
     * Null because this layout has no included layouts to bind.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an array slot, not a position in the layout: mapBindings puts the view
        // with R.id.weightValueText at bindings[7], which the constructor then passes as the last
        // base argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.nickNameText, 3);
        sViewsWithIds.put(R.id.statusImage, 4);
        sViewsWithIds.put(R.id.statusText, 5);
        sViewsWithIds.put(R.id.resultLayout, 6);
        sViewsWithIds.put(R.id.weightValueText, 7);
        sViewsWithIds.put(R.id.bodyFatValueText, 8);
    }
    public final LinearLayout mboundView0;

    public FragmentWeightScaleUseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 9 covers slot 0 for the root and slots 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentWeightScaleUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order, so
        // bindings[2] comes first. The 0 is the count of observed fields, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (QMUITopBar) bindings[1]
            , (TextView) bindings[7]
            );
        // Slot 0 is the root; clearing its tag and then calling setRootTag attaches this binding
        // to the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer at the bottom, so a new binding holds 0x1L rather than
        // all ones and reports pending bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a rebind is owed; 0x1L is the only bit this class ever sets.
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
            // Reading and clearing under the same lock means a flag set by another thread is
            // either taken in this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
