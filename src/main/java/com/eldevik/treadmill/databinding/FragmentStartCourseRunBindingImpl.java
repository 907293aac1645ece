/*
 * Wraps the course run page's inflated tree. mapBindings fills a four-slot array via
 * sViewsWithIds, and the array constructor casts slots 1 to 3 to the custom view classes for the
 * parent. The ConstraintLayout root stays in slot 0, and mDirtyFlags alone tracks a pending
 * rebind.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.home.MenstruationCardView;
import com.eldevik.treadmill.view.home.RunInfoBarView;
import com.eldevik.treadmill.view.home.StartSportButton;

public class FragmentStartCourseRunBindingImpl extends FragmentStartCourseRunBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids bar_run_info and bt_start keep their underscore names here; slot 0 is the root.
        sViewsWithIds.put(R.id.menstruationCard, 1);
        sViewsWithIds.put(R.id.bar_run_info, 2);
        sViewsWithIds.put(R.id.bt_start, 3);
    }
    public final ConstraintLayout mboundView0;

    public FragmentStartCourseRunBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentStartCourseRunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the run info bar, goes first and slot 1, the menstruation card, goes last,
        // matching the parent's alphabetical parameters. The casts must match the layout's custom
        // view classes.
        super(bindingComponent, root, 0
            , (RunInfoBarView) bindings[2]
            , (StartSportButton) bindings[3]
            , (MenstruationCardView) bindings[1]
            );
        // The root must be a ConstraintLayout, or this cast fails.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from that view.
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
        // Accepts any variable id and stores nothing, so callers always get true.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set, then the value is 1 after invalidateAll and 0 after executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
