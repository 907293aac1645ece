package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCaasKitBindingImpl extends ActivityCaasKitBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a key to its slot in the bindings array. Slots start at 1 because slot 0
        // holds the root LinearLayout.
        sViewsWithIds.put(2131296480, 1);
        sViewsWithIds.put(2131296478, 2);
        sViewsWithIds.put(2131296469, 3);
    }
    /**
     * Starts at -1 so every bit reads dirty. The constructor's invalidateAll then narrows it to the
     * single bit 0x1.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ActivityCaasKitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root in slot 0 plus the three keyed entries above. Adding a keyed view
        // needs a new entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityCaasKitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root, so this clears the root's tag after mapBindings has placed it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Kept last so every field above is assigned before the binding is flagged dirty.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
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
        // Read and clear happen under the same lock as q and invalidateAll. A flag set concurrently
        // is either taken here or left set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
