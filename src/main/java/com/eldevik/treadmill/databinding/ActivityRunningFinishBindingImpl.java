/*
 * Locates the running-finish layout's eleven identified views plus its root, casts them and passes
 * them to the parent constructor in parameter order. The QMUIConstraintLayout root is kept as
 * mboundView0. There are no variables or observed fields, so the binding cycle is only
 * bookkeeping: mDirtyFlags starts at -1 and the constructor's invalidateAll sets it to 1 and
 * schedules a pass. executeBindings then resets it to 0, so hasPendingBindings turns false.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class ActivityRunningFinishBindingImpl extends ActivityRunningFinishBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView_content, 1);
        sViewsWithIds.put(R.id.finish_card_layout, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.card_run_top, 4);
        sViewsWithIds.put(R.id.card_run_user, 5);
        sViewsWithIds.put(R.id.card_diffculty, 6);
        sViewsWithIds.put(R.id.card_kacl, 7);
        sViewsWithIds.put(R.id.card_pace_list, 8);
        sViewsWithIds.put(R.id.card_course_datail, 9);
        sViewsWithIds.put(R.id.card_heart, 10);
        // Eleven ids in slots 1 to 11, plus the root in slot 0, give the 12 passed to mapBindings.
        sViewsWithIds.put(R.id.top_bar, 11);
    }
    public long mDirtyFlags = -1L;
    public final com.qmuiteam.qmui.layout.QMUIConstraintLayout mboundView0;

    public ActivityRunningFinishBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityRunningFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot. For example, slot 10 holds the heart card
        // and goes third, matching the third parameter.
        super(bindingComponent, root, 0
            , (com.eldevik.treadmill.ui.finish.common.FinishCourseDatailCard) bindings[9]
            , (com.eldevik.treadmill.ui.finish.common.FinishDifficultyCard) bindings[6]
            , (com.eldevik.treadmill.ui.finish.common.FinishHeartCard) bindings[10]
            , (com.eldevik.treadmill.ui.finish.common.FinishExtraKcalCard) bindings[7]
            , (com.eldevik.treadmill.ui.finish.common.FinishPaceCard) bindings[8]
            , (com.eldevik.treadmill.ui.finish.common.FinishRunTopCard) bindings[4]
            , (com.eldevik.treadmill.ui.finish.common.FinishRunUserCard) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[11]
            );
        this.mboundView0 = (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding after its tag has been cleared.
        setRootTag(root);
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
            // The flags are cleared inside the lock, so an invalidateAll that arrives after this
            // point sets the flag again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
