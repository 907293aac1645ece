/*
 * Builds the elliptical video detail binding from an inflated tree. The short constructor has the
 * library place views into 33 slots by id. The long one casts slots 1 to 32 into the base
 * constructor's parameters, keeps slot 0 as the CoordinatorLayout root, tags the root and marks
 * the binding dirty. With no variables or observable fields, a binding pass only zeroes the dirty
 * flags, and setVariable stores nothing.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentEllipticalVideoDetailBindingImpl extends FragmentEllipticalVideoDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each key is a view id and each value is the slot that view fills. The 32 values are distinct
     * and cover 1 to 32, leaving 0 for the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(2131296392, 1);
        viewsWithIds.put(2131296645, 2);
        viewsWithIds.put(2131296532, 3);
        viewsWithIds.put(2131297086, 4);
        viewsWithIds.put(2131297087, 5);
        viewsWithIds.put(2131297233, 6);
        viewsWithIds.put(2131298136, 7);
        viewsWithIds.put(2131297142, 8);
        viewsWithIds.put(2131298029, 9);
        viewsWithIds.put(2131297415, 10);
        viewsWithIds.put(2131296723, 11);
        viewsWithIds.put(2131296712, 12);
        viewsWithIds.put(2131296717, 13);
        viewsWithIds.put(2131296616, 14);
        viewsWithIds.put(2131296639, 15);
        viewsWithIds.put(2131297928, 16);
        viewsWithIds.put(2131297929, 17);
        viewsWithIds.put(2131298135, 18);
        viewsWithIds.put(2131296354, 19);
        viewsWithIds.put(2131297739, 20);
        viewsWithIds.put(2131296355, 21);
        viewsWithIds.put(2131298206, 22);
        viewsWithIds.put(2131296356, 23);
        viewsWithIds.put(2131296724, 24);
        viewsWithIds.put(2131296358, 25);
        viewsWithIds.put(2131296359, 26);
        viewsWithIds.put(2131298282, 27);
        viewsWithIds.put(2131296905, 28);
        viewsWithIds.put(2131296357, 29);
        viewsWithIds.put(2131297740, 30);
        viewsWithIds.put(2131297583, 31);
        viewsWithIds.put(2131296844, 32);
    }

    /**
     * Any nonzero value means pending work for hasPendingBindings(); both the initial -1 and the 1
     * from invalidateAll qualify.
     */
    public long mDirtyFlags = -1L;

    public final CoordinatorLayout rootLayout;

    public FragmentEllipticalVideoDetailBindingImpl(
        DataBindingComponent bindingComponent, View root) {
        // 33 is the root's slot plus the 32 table entries. Adding a view means a new table entry,
        // a higher count and a new cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33,
            includedLayouts, viewsWithIds));
    }

    public FragmentEllipticalVideoDetailBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example, the
        // third table entry maps to slot 3, which is cast to CacheExoVideoView and becomes the
        // base class's videoView, and slot 9 becomes topBar. A slot holding a different view type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[29]
            , (TextView) bindings[25]
            , (RelativeLayout) bindings[26]
            , (QMUIAppBarLayout) bindings[1]
            , (CacheExoVideoView) bindings[3]
            , (CircleImageView) bindings[14]
            , (TextView) bindings[15]
            , (QMUICollapsingTopBarLayout) bindings[2]
            , (RecyclerView) bindings[24]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[32]
            , (RelativeLayout) bindings[28]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[6]
            , (NestedScrollView) bindings[10]
            , (TextView) bindings[31]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[30]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (QMUITopBar) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[22]
            , (RecyclerView) bindings[27]
        );
        // The root is read from slot 0 and cast to CoordinatorLayout, so the inflated layout's top
        // view must be of that type.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requested last, once every field is assigned, so the first binding pass sees a complete
        // object.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so the lock is held only for the flag
        // write.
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
        // Returns false for every field id; the 0 passed as the local field count means none are
        // registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Swaps the flags to zero under the same lock that hasPendingBindings() and invalidateAll
        // use, so a mark set after the swap is still reported by the next hasPendingBindings().
        long dirtyFlags = 0;
        // No variables are bound, so only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
