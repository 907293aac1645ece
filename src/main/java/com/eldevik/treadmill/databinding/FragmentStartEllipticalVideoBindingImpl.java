/*
 * Builds the elliptical video page binding. The id table assigns the VIP card, the main
 * recommendation card, the recommendation list and the empty layout to slots 1 to 4, and
 * mapBindings fills a five-slot array from the inflated tree. The constructor casts the slots,
 * passes them in the base constructor's parameter order and keeps the NestedScrollView root as
 * mboundView0.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.home.VideoRecomendCardView;
import com.eldevik.treadmill.view.home.VideoRecommendListCardView;
import com.eldevik.treadmill.view.home.VipInfoCard;

public class FragmentStartEllipticalVideoBindingImpl extends FragmentStartEllipticalVideoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_vip, 1);
        sViewsWithIds.put(R.id.card_recoment, 2);
        sViewsWithIds.put(R.id.card_recomend_list, 3);
        sViewsWithIds.put(R.id.emptyLayout, 4);
    }
    public final NestedScrollView mboundView0;

    public FragmentStartEllipticalVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentStartEllipticalVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 2, 1, 4 because the base constructor expects list card, main
        // card, VIP card, empty layout. For example, R.id.card_vip maps to 1, so bindings[1]
        // becomes cardVip and ends up in vipCard.
        super(bindingComponent, root, 0
            , (VideoRecommendListCardView) bindings[3]
            , (VideoRecomendCardView) bindings[2]
            , (VipInfoCard) bindings[1]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first rebind.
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
            // Reading and clearing the flag in one locked block means that an invalidateAll racing
            // with this call is either covered here or leaves the flag set for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
