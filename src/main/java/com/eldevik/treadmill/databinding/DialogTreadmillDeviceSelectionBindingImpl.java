/*
 * Wraps the device selection dialog's inflated tree. mapBindings fills a five-slot array from the
 * root and sViewsWithIds, and the array constructor hands slots 1 to 4 to the parent. mDirtyFlags
 * tracks a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.picker.PickerView;

public class DialogTreadmillDeviceSelectionBindingImpl extends DialogTreadmillDeviceSelectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered in field order, title first, while the parent takes them
        // alphabetically; this is why the constructor's indices are reversed.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.pickerView, 3);
        sViewsWithIds.put(R.id.connectButton, 4);
    }
    public final LinearLayout mboundView0;

    public DialogTreadmillDeviceSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, plus titleText, progressBar, pickerView and connectButton at
        // 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogTreadmillDeviceSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: connectButton is slot 4 and the first parameter, while titleText is slot 1 and
        // the last. Reordering the map without changing this list hands the wrong view to a field.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (PickerView) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        // The root must be a LinearLayout, or this cast fails.
        this.mboundView0 = (LinearLayout) bindings[0];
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
     * All bits are set at initialization, so hasPendingBindings is true before invalidateAll
     * lowers the value to 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
