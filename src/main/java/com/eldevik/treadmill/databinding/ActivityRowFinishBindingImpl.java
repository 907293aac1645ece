/*
 * Builds the row-finish binding by mapping eight views into slots, casting each to its widget type
 * and handing seven of them to the parent constructor in name order. The QMUIConstraintLayout root
 * in slot 0 is kept as mboundView0. After construction the binding is marked dirty, and
 * invalidateAll and executeBindings set and clear mDirtyFlags under this object's lock. The class
 * declares no variables or observed fields, so a binding pass changes no view.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class ActivityRowFinishBindingImpl extends ActivityRowFinishBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView_content, 1);
        sViewsWithIds.put(R.id.finish_card_layout, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.layout_finish_user, 4);
        sViewsWithIds.put(R.id.layout_finish_train_point, 5);
        sViewsWithIds.put(R.id.layout_finish_pace, 6);
        // Ids take slots 1 through 7 in the order listed, from the scroll view first to the top
        // bar last; together with the root, 8 slots are requested.
        sViewsWithIds.put(R.id.top_bar, 7);
    }
    public long mDirtyFlags = -1L;
    public final com.qmuiteam.qmui.layout.QMUIConstraintLayout mboundView0;

    public ActivityRowFinishBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityRowFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the observed-field count, which matches onFieldChange having no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.eldevik.treadmill.ui.finish.common.FinishPaceCard) bindings[6]
            , (com.eldevik.treadmill.ui.finish.common.FinishTrainPointCard) bindings[5]
            , (com.eldevik.treadmill.ui.finish.common.FinishRowUserCard) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[7]
            );
        this.mboundView0 = (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the scheduled pass sees a complete
        // binding.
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
        // No field is observed, so no change can trigger a rebind.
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
}
