/*
 * Turns an inflated course plan card into a LayoutCourePlanCardViewBinding. mapBindings walks the
 * view tree and, guided by the id table, fills a nine-slot array. The constructor casts slots 1 to
 * 8 into the base class, keeps slot 0 as the root ConstraintLayout and marks the binding dirty.
 * Later rebinds only clear that dirty flag under the instance lock, because the class sets no
 * variables and observes no fields.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LayoutCourePlanCardViewBindingImpl extends LayoutCourePlanCardViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // coure_plan_parent is slot 1, so the plan container is a child view, not the root in slot
        // 0.
        sViewsWithIds.put(R.id.coure_plan_parent, 1);
        sViewsWithIds.put(R.id.tv_coure_plan_name, 2);
        sViewsWithIds.put(R.id.tv_coure_plan_distance_num, 3);
        sViewsWithIds.put(R.id.tv_coure_plan_time_num, 4);
        sViewsWithIds.put(R.id.layout_menstrual, 5);
        sViewsWithIds.put(R.id.bt_quick_start, 6);
        sViewsWithIds.put(R.id.coure_no_plan_parent, 7);
        sViewsWithIds.put(R.id.bt_no_plan_start, 8);
    }
    public final ConstraintLayout mboundView0;

    public LayoutCourePlanCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutCourePlanCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two QMUIRoundButton slots, 8 and 6, arrive as btNoPlanStart and btQuickStart in that
        // order; swapping them would still compile.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[8]
            , (QMUIRoundButton) bindings[6]
            , (QMUIConstraintLayout) bindings[7]
            , (QMUIConstraintLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // The root is typed as a plain ConstraintLayout while the two bound containers are
        // QMUIConstraintLayout; the cast throws ClassCastException if the inflated root is another
        // type.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1L after the field initializer has set all ones, so a new binding
        // reports one pending rebind.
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
            // True from construction until executeBindings clears the flag.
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
        // Zero observed fields were declared to the base, so there is no field id to match and no
        // change requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the lock so that a concurrent invalidateAll is either cleared
            // now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
