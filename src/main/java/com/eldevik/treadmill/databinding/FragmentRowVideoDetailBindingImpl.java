/*
 * Binds that layout's views. The static table assigns thirty-two view ids to slots 1 through 32,
 * mapBindings fills a thirty-three-slot array with the root at slot 0, and the array constructor
 * casts each slot and passes it to the base constructor by position. The constructor then clears
 * the root's tag, records this binding on root and marks it dirty. With no variables or observed
 * fields, the dirty flags are the only state. invalidateAll, hasPendingBindings and
 * executeBindings share them under the binding's lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentRowVideoDetailBindingImpl extends FragmentRowVideoDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * A repeated key would make SparseIntArray keep only the later slot and leave the earlier slot
     * null, so each id must appear once.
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
        // This id goes to slot 9, which is passed as topBar. The same number keys slot 1 in
        // FragmentRecommendBindingImpl's separate table.
        sViewsWithIds.put(2131298029, 9);
        sViewsWithIds.put(2131297415, 10);
        sViewsWithIds.put(2131296723, 11);
        sViewsWithIds.put(2131296712, 12);
        sViewsWithIds.put(2131296717, 13);
        sViewsWithIds.put(2131296616, 14);
        sViewsWithIds.put(2131296639, 15);
        sViewsWithIds.put(2131297928, 16);
        sViewsWithIds.put(2131297929, 17);
        sViewsWithIds.put(2131298135, 18);
        sViewsWithIds.put(2131296354, 19);
        sViewsWithIds.put(2131297739, 20);
        sViewsWithIds.put(2131296355, 21);
        sViewsWithIds.put(2131298206, 22);
        sViewsWithIds.put(2131296356, 23);
        sViewsWithIds.put(2131296724, 24);
        sViewsWithIds.put(2131296358, 25);
        sViewsWithIds.put(2131296359, 26);
        sViewsWithIds.put(2131298282, 27);
        sViewsWithIds.put(2131296905, 28);
        sViewsWithIds.put(2131296357, 29);
        sViewsWithIds.put(2131297740, 30);
        sViewsWithIds.put(2131297583, 31);
        sViewsWithIds.put(2131296844, 32);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentRowVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirty-three slots are the root plus 32 entries; the count must stay one above the
        // highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public FragmentRowVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The first,
        // actionTitle, is slot 19, while appbar, the seventh, is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.qmuiteam.qmui.widget.QMUIAppBarLayout) bindings[1]
            , (com.eldevik.treadmill.exoplayer.player.CacheExoVideoView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout used to locate slot 0 now that mapping is done; setRootTag
        // then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse to 0x1; the readers only
                // compare the flags with zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones initial value and 0x1, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
