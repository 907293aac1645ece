/*
 * Wires the home start screen's view tree to typed fields and keeps a single pending-rebind flag.
 * The constructor maps the root into eight slots, passes slot 0 as the SwipeRefreshLayout and
 * slots 1 to 7 as card views to the parent, then calls invalidateAll. dirtyFlags is set by
 * invalidateAll, read by hasPendingBindings and reset to zero by executeBindings, each under the
 * object's lock; no variable or observable field feeds it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentStartHomeBindingImpl extends FragmentStartHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and each value is the slot that view fills in the bindings array, 1 to 7,
     * because slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296566, 1);
        sViewsWithIds.put(2131296577, 2);
        sViewsWithIds.put(2131296578, 3);
        sViewsWithIds.put(2131296562, 4);
        sViewsWithIds.put(2131296560, 5);
        sViewsWithIds.put(2131296579, 6);
        sViewsWithIds.put(2131296576, 7);
    }
    /**
     * -1L has every bit set, so the binding counts as pending until invalidateAll narrows this to
     * 0x1.
     */
    public long dirtyFlags = -1L;

    public FragmentStartHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentStartHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, so bindings[5] becomes the first card argument; if a
        // slot's value in sViewsWithIds changed without the matching cast, the cast would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.eldevik.treadmill.view.home.AlbumRecomendListCardView) bindings[5]
            , (com.eldevik.treadmill.view.home.CoursePlanCardView) bindings[4]
            , (com.eldevik.treadmill.view.home.HomeUserInfoCardView) bindings[1]
            , (com.eldevik.treadmill.view.home.SmallGoalCardView) bindings[7]
            , (com.eldevik.treadmill.view.home.UnFinishSportCardView) bindings[2]
            , (com.eldevik.treadmill.view.home.VideoRecomendCardView) bindings[3]
            , (com.eldevik.treadmill.view.home.VideoRecommendListCardView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Here swipeRefresh is the root itself, so clearing its tag and then calling setRootTag
        // both act on the same view.
        this.swipeRefresh.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
