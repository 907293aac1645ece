/*
 * Wires the treadmill video detail screen to its binding: a CoordinatorLayout holding an app bar,
 * a video player, course text, comment, download and recommendation views. The static table gives
 * each of 48 view ids its own slot from 1 to 48, mapBindings fills a 49-slot array from the
 * inflated tree with the root in slot 0, and the constructor casts every slot to its view class
 * for the base constructor. After construction, invalidateAll sets the dirty flag and schedules a
 * rebind, and executeBindings clears it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

/**
 * Binds the treadmill video detail layout. It has no variables, so the only state is the dirty
 * flag.
 */
public class FragmentTreadmillVideoDetailBindingImpl extends FragmentTreadmillVideoDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put fixes the slot for one id, and the same number must appear as the bindings
        // index of the matching constructor argument; for example, action_title maps to 1 and is
        // cast from bindings[1] to TextView.
        sViewsWithIds.put(R.id.action_title, 1);
        sViewsWithIds.put(R.id.action_title2, 2);
        sViewsWithIds.put(R.id.action_title3, 3);
        sViewsWithIds.put(R.id.action_title4, 4);
        sViewsWithIds.put(R.id.action_title5, 5);
        sViewsWithIds.put(R.id.action_title_list, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.bt_album_detail, 8);
        sViewsWithIds.put(R.id.cacheIjkVideoView, 9);
        sViewsWithIds.put(R.id.circleImageView, 10);
        sViewsWithIds.put(R.id.coach_name, 11);
        sViewsWithIds.put(R.id.collapsing_topbar_layout, 12);
        sViewsWithIds.put(R.id.comment1, 13);
        sViewsWithIds.put(R.id.comment2, 14);
        sViewsWithIds.put(R.id.comment2Layout, 15);
        sViewsWithIds.put(R.id.course_dec_recycler, 16);
        sViewsWithIds.put(R.id.courseHeat, 17);
        sViewsWithIds.put(R.id.courseMaxSpeed, 18);
        sViewsWithIds.put(R.id.courseTime, 19);
        sViewsWithIds.put(R.id.downloadProgressIndicator, 20);
        sViewsWithIds.put(R.id.downloadTextView, 21);
        sViewsWithIds.put(R.id.entryVideoCourseTextView, 22);
        sViewsWithIds.put(R.id.findMoreLayout, 23);
        sViewsWithIds.put(R.id.headerImage1, 24);
        sViewsWithIds.put(R.id.headerImage2, 25);
        sViewsWithIds.put(R.id.ivVideoLessonBg, 26);
        sViewsWithIds.put(R.id.ivVideoPlayer, 27);
        sViewsWithIds.put(R.id.iv_voice_control, 28);
        sViewsWithIds.put(R.id.layout_album, 29);
        sViewsWithIds.put(R.id.layout_user_group, 30);
        sViewsWithIds.put(R.id.lesson_detail_layout, 31);
        sViewsWithIds.put(R.id.nestedScrollView, 32);
        sViewsWithIds.put(R.id.purchaseTextView, 33);
        sViewsWithIds.put(R.id.rv_body_part, 34);
        sViewsWithIds.put(R.id.tag1, 35);
        sViewsWithIds.put(R.id.tag2, 36);
        sViewsWithIds.put(R.id.top_bar, 37);
        sViewsWithIds.put(R.id.tv_album_title, 38);
        sViewsWithIds.put(R.id.tv_lesson_content, 39);
        sViewsWithIds.put(R.id.tv_lesson_name_level, 40);
        sViewsWithIds.put(R.id.tv_training_equipment, 41);
        sViewsWithIds.put(R.id.tv_user_name1, 42);
        sViewsWithIds.put(R.id.tv_user_name2, 43);
        sViewsWithIds.put(R.id.tv_user_time1, 44);
        sViewsWithIds.put(R.id.tv_user_time2, 45);
        sViewsWithIds.put(R.id.userLayout1, 46);
        sViewsWithIds.put(R.id.videoDownloadLayout, 47);
        // 48 is the highest slot, which is why mapBindings below is asked for 49 entries.
        sViewsWithIds.put(R.id.videoLessonRecyclerView, 48);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentTreadmillVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Adding a view to the table means raising 49 by one, giving the view the next slot and
        // adding its cast at the base constructor's matching parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    public FragmentTreadmillVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in slot order from 1 to 48, so each cast's position equals its slot
        // number. A view whose class differs from its cast throws ClassCastException here; for
        // example, the view under cacheIjkVideoView must be a CacheExoVideoView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIAppBarLayout) bindings[7]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (com.eldevik.treadmill.exoplayer.player.CacheExoVideoView) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.eldevik.treadmill.ui.video.detail.UserGroupView) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            );
        // Slot 0 holds the root that mapBindings found.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root; setRootTag then stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the instance lock because executeBindings reads and clears the same
            // field under that lock.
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
        // Accepts any id and value, keeps nothing and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (local field count 0 above), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this swap, hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first, and the constructor's invalidateAll replaces them with 1 before
     * any rebind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
