/*
 * Wires an inflated share card to RowShareViewLayoutBinding. The id table assigns seventeen ids to
 * slots 1 to 17 of the array that mapBindings fills. The constructor casts each slot to its view
 * type, passes the slots in the base class's parameter order and keeps slot 0 as the root
 * ConstraintLayout. After construction the only state is one dirty flag, set by invalidateAll and
 * cleared by executeBindings under the instance lock; nothing here sets text or images on the
 * views.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class RowShareViewLayoutBindingImpl extends RowShareViewLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of this table, not the base class order: imageView is slot 2, but
        // the base constructor takes it tenth.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.cardImageView, 3);
        sViewsWithIds.put(R.id.circleImageView, 4);
        sViewsWithIds.put(R.id.courseNameTextView, 5);
        sViewsWithIds.put(R.id.distanceTextView, 6);
        sViewsWithIds.put(R.id.distanceUnitTextView, 7);
        sViewsWithIds.put(R.id.durationTextView, 8);
        sViewsWithIds.put(R.id.extraHeatTextView, 9);
        sViewsWithIds.put(R.id.heatTextView, 10);
        sViewsWithIds.put(R.id.runDaysTextView, 11);
        sViewsWithIds.put(R.id.runTimesTextView, 12);
        sViewsWithIds.put(R.id.speedTextView, 13);
        sViewsWithIds.put(R.id.speedUnitTextView, 14);
        sViewsWithIds.put(R.id.stepTextView, 15);
        sViewsWithIds.put(R.id.timeTextView, 16);
        sViewsWithIds.put(R.id.userNameTextView, 17);
    }
    public final ConstraintLayout mboundView0;

    public RowShareViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 covers the root in slot 0 and slots 1 to 17 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public RowShareViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[2], the view with R.id.imageView, is the tenth argument because
        // the base takes imageView right after heatTextView (bindings[10]). When adding a view,
        // keep the table, this list and the base parameters in step.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (QMUIRadiusImageView2) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        // Slot 0 is the root and is not one of the base fields, so it is kept here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the field initializer, so the flag ends at 0x1L instead of all ones.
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
            // Nonzero from construction until executeBindings runs.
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
        // No cases, since the base was given zero observed fields; any call returns false and
        // requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a flag set concurrently is not lost between
            // the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
