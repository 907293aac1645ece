/*
 * Connects a layout with a LinearLayout root to the view fields of LayoutDeviceControlViewBinding.
 * mapBindings collects the root and the seven views listed in sViewsWithIds into an array, and the
 * second constructor casts those slots into the parent's fields. invalidateAll then raises
 * dirtyFlags for a rebind, and executeBindings later clears them.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutDeviceControlViewBindingImpl extends LayoutDeviceControlViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(2131297191, 1);
        sViewsWithIds.put(2131296447, 2);
        sViewsWithIds.put(2131298015, 3);
        sViewsWithIds.put(2131298117, 4);
        sViewsWithIds.put(2131297172, 5);
        sViewsWithIds.put(2131298011, 6);
        sViewsWithIds.put(2131297202, 7);
    }

    /**
     * Starts at -1 so every bit is set; invalidateAll() later narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout layoutRoot;

    public LayoutDeviceControlViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 8 holds the root at index 0 plus indexes 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutDeviceControlViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: index 1 becomes layoutFootFeelControl and
        // index 5 becomes layoutCorrectionControl, so each slot must stay paired with its
        // parameter and its cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Leaves only bit 0x1 set before calling requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
            // Written under the same lock that hasPendingBindings and executeBindings also hold.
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
        // Reports any variable as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observed fields, so no case exists and every change returns
        // false.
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
