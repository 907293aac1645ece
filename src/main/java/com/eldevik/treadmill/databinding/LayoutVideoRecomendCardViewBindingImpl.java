/*
 * Fills LayoutVideoRecomendCardViewBinding from an inflated card. mapBindings walks the root and
 * places each view whose id is in viewIndexMap into a 14-slot array. The long constructor casts
 * slots 1 to 13 into the base constructor and keeps slot 0 as rootLayout, a QMUIFrameLayout. No
 * variables or observed fields exist, so dirtyFlags is the only state: invalidateAll sets it to
 * 0x1 and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class LayoutVideoRecomendCardViewBindingImpl extends LayoutVideoRecomendCardViewBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Thirteen entries fill slots 1 to 13; with slot 0 for the root, that gives the 14 passed
        // to mapBindings.
        viewIndexMap.put(2131298289, 1);
        viewIndexMap.put(2131297443, 2);
        viewIndexMap.put(2131297444, 3);
        viewIndexMap.put(2131296486, 4);
        viewIndexMap.put(2131298290, 5);
        viewIndexMap.put(2131297136, 6);
        viewIndexMap.put(2131296672, 7);
        viewIndexMap.put(2131297551, 8);
        viewIndexMap.put(2131297142, 9);
        viewIndexMap.put(2131297161, 10);
        viewIndexMap.put(2131298229, 11);
        viewIndexMap.put(2131298228, 12);
        viewIndexMap.put(2131296495, 13);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll() call reduces it to 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final QMUIFrameLayout rootLayout;

    public LayoutVideoRecomendCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIndexMap));
    }
    public LayoutVideoRecomendCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor out of order. For example, bindings[4] becomes
        // noPlanStartButton and bindings[13] becomes quickStartButton, so a changed map entry
        // needs its matching cast checked.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[13]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.eldevik.treadmill.exoplayer.player.CacheExoVideoView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
            );
        // The cast fixes the root type: a root that is not a QMUIFrameLayout throws
        // ClassCastException here.
        this.rootLayout = (com.qmuiteam.qmui.layout.QMUIFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, since it requests a rebind.
        invalidateAll();
    }

    /**
     * Sets the only flag bit under the lock, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // A second call before the rebind runs just rewrites 0x1; flags do not accumulate.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public  void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll landing after it
        // leaves 0x1 for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
