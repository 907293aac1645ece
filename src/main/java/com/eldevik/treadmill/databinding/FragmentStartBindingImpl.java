/*
 * Wraps the start tab header's inflated tree. mapBindings fills a six-slot array via
 * sViewsWithIds, and the array constructor casts slots 1 to 5 for the parent while keeping slot 0
 * as the LinearLayout root. mDirtyFlags is the only state; invalidateAll sets it and
 * executeBindings clears it.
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

public class FragmentStartBindingImpl extends FragmentStartBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow field order, deviceTypeLayout first; slot 0 is the root.
        sViewsWithIds.put(R.id.deviceTypeLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.calendarIcon, 3);
        sViewsWithIds.put(R.id.feedbackIcon, 4);
        sViewsWithIds.put(R.id.noticeBadge, 5);
    }
    public final LinearLayout mboundView0;

    public FragmentStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: calendarIcon is slot 3 but the first parameter, deviceTypeLayout is slot 1 and
        // the second, and titleText is slot 2 and the last. The map and this list must change
        // together.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[2]
            );
        // The root must be a LinearLayout, or this cast fails.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from that view.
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
    }
    /**
     * All bits are set at initialization, then lowered to 1 by the constructor's invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
