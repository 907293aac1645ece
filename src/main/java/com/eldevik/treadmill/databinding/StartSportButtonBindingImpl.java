/*
 * Connects the inflated start button layout to StartSportButtonBinding. The id table places five
 * views in slots 1 to 5 of the array that mapBindings fills, and the root FrameLayout sits in slot
 * 0 as mboundView0. The constructor casts the slots into the base class, tags the root with this
 * binding and marks it dirty. Rebinding only swaps the dirty flag to zero under the instance lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public class StartSportButtonBindingImpl extends StartSportButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // start_button_parent is slot 1, so the QMUIConstraintLayout is a child of the FrameLayout
        // root, not the root itself.
        sViewsWithIds.put(R.id.start_button_parent, 1);
        sViewsWithIds.put(R.id.buttonStartRun, 2);
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.textWithIconView, 4);
        sViewsWithIds.put(R.id.onlyTextView, 5);
    }
    public final FrameLayout mboundView0;

    public StartSportButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public StartSportButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: bindings[5], onlyTextView, is passed third because
        // the base takes it before startButtonParent.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (QMUIConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // The cast throws ClassCastException if the root is not a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, leaving the flag at 0x1L.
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
            // True from construction until the first executeBindings.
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
        // With zero observed fields there is no case to handle, so the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a concurrent invalidateAll from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
