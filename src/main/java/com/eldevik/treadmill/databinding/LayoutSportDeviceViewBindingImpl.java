/*
 * Connects a layout whose root is a QMUIConstraintLayout to LayoutSportDeviceViewBinding, storing
 * that root as layoutParent rather than in a separate field. mapBindings collects the root and
 * five listed views, and the second constructor casts them into fields. invalidateAll raises
 * dirtyFlags, which executeBindings clears.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public class LayoutSportDeviceViewBindingImpl extends LayoutSportDeviceViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(2131297099, 1);
        sViewsWithIds.put(2131298201, 2);
        sViewsWithIds.put(2131298101, 3);
        sViewsWithIds.put(2131298139, 4);
        sViewsWithIds.put(2131298082, 5);
    }

    /**
     * Starts with every bit set until invalidateAll() narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public LayoutSportDeviceViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 6 is the root at index 0 plus indexes 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutSportDeviceViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 becomes layoutParent, 1 ivDevice, 2 tvTitle, 3 tvDeviceName, 4 tvMac and 5
        // tvChangeDevice; the four TextView slots could be swapped without any cast failing.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (QMUIConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // layoutParent is already set by the super constructor, so its tag can be cleared here
        // before setRootTag attaches this binding to the root.
        this.layoutParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Leaves only bit 0x1 set, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // The super call passed 0 observed fields, so the switch has no cases and false is
        // returned for every change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
