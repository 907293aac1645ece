/*
 * Maps the rowing video layout into four slots. The NestedScrollView root at slot 0 stays here as
 * mboundView0. Slots 1 to 3 go to the parent as the VIP card, the single recommendation card and
 * the recommendation list card. Construction ends with the dirty flag set, and executeBindings
 * only clears it, since no variable or observed field exists.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentStartRowingVideoBindingImpl extends FragmentStartRowingVideoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296580, 1);
        sViewsWithIds.put(2131296573, 2);
        sViewsWithIds.put(2131296572, 3);
    }
    /**
     * -1L equals 0xFFFFFFFFFFFFFFFF, so the binding starts out pending without any call.
     */
    public long dirtyFlags = -1L;
    // views
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentStartRowingVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentStartRowingVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: bindings[3] is passed first because the parent lists the list card first,
        // even though its id maps to the last slot.
        super(bindingComponent, root, 0
            , (com.eldevik.treadmill.view.home.VideoRecommendListCardView) bindings[3]
            , (com.eldevik.treadmill.view.home.VideoRecomendCardView) bindings[2]
            , (com.eldevik.treadmill.view.home.VipInfoCard) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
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
        // The lock makes the read and the reset a single step, so an invalidateAll racing with
        // this call leaves the flag set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
