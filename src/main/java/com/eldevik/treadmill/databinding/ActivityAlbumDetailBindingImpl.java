/*
 * Binds a twenty-six-slot view array by index, with the root CoordinatorLayout in slot 0 and
 * twenty-five mapped views in slots 1 to 25, then hands them to the base constructor. No variables
 * or observed fields exist, so the dirty flags only record that a rebind was requested and
 * executeBindings just clears them.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityAlbumDetailBindingImpl extends ActivityAlbumDetailBinding  {

    public static final IncludedLayouts sIncludes;
    /**
     * Has twenty-five keys whose values run from 1 to 25, each used once; slot 0 is left for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296392, 1);
        sViewsWithIds.put(2131296645, 2);
        sViewsWithIds.put(2131296532, 3);
        sViewsWithIds.put(2131297086, 4);
        sViewsWithIds.put(2131297087, 5);
        sViewsWithIds.put(2131297233, 6);
        sViewsWithIds.put(2131298136, 7);
        sViewsWithIds.put(2131297142, 8);
        sViewsWithIds.put(2131298029, 9);
        sViewsWithIds.put(2131297415, 10);
        sViewsWithIds.put(2131298071, 11);
        sViewsWithIds.put(2131298069, 12);
        sViewsWithIds.put(2131297217, 13);
        sViewsWithIds.put(2131296470, 14);
        sViewsWithIds.put(2131296513, 15);
        sViewsWithIds.put(2131297096, 16);
        sViewsWithIds.put(2131298084, 17);
        sViewsWithIds.put(2131297928, 18);
        sViewsWithIds.put(2131297929, 19);
        sViewsWithIds.put(2131298135, 20);
        sViewsWithIds.put(2131297160, 21);
        sViewsWithIds.put(2131296356, 22);
        sViewsWithIds.put(2131297738, 23);
        sViewsWithIds.put(2131296358, 24);
        sViewsWithIds.put(2131297737, 25);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 26 is the root in slot 0 plus the twenty-five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so slots are taken out of order:
        // slot 22 comes first, slot 1 third for the app bar, and slot 3 sixth for the video view.
        // Every slot from 1 to 25 appears once. Each cast type must match the view in that slot,
        // or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (com.qmuiteam.qmui.widget.QMUIAppBarLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[14]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[15]
            , (com.eldevik.treadmill.exoplayer.player.CacheExoVideoView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.eldevik.treadmill.ui.video.detail.UserGroupView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with hasPendingBindings and executeBindings, which read and clear
                // the same flags under the same monitor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until the next executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id, ignores the value and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only takes and clears the flags; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, then invalidateAll in the constructor sets it to 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
