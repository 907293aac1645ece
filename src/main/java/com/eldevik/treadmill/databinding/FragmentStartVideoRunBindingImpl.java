/*
 * Maps the video-run layout into five slots. Slot 0 is the NestedScrollView root kept as
 * mboundView0, slot 1 the VIP card, slot 2 the album card, and slots 3 and 4 the two course list
 * cards. The constructor passes them to the parent in the parent's order and then invalidates.
 * executeBindings clears the dirty flag and updates no view.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentStartVideoRunBindingImpl extends FragmentStartVideoRunBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296580, 1);
        sViewsWithIds.put(2131296561, 2);
        sViewsWithIds.put(2131296567, 3);
        sViewsWithIds.put(2131296570, 4);
    }
    public long dirtyFlags = -1L;
    // views
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentStartVideoRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 = one root slot plus the four ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentStartVideoRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] fills hotCourseListCard and bindings[4] fills newCourseListCard; both casts
        // succeed either way, so the id-to-slot table alone decides which card is which.
        super(bindingComponent, root, 0
            , (com.eldevik.treadmill.view.home.AlbumRecomendListCardView) bindings[2]
            , (com.eldevik.treadmill.view.home.VideoRecommendListCardView) bindings[3]
            , (com.eldevik.treadmill.view.home.VideoRecommendListCardView) bindings[4]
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
            // 0x1 is the only bit this binding uses, and any nonzero value means pending.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
