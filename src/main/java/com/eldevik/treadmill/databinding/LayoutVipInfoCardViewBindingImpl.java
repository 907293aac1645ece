/*
 * Creates the VIP info card binding. mapBindings fills a 15-slot array from the inflated root via
 * viewIndexMap, and the long constructor casts the slots into the base constructor, with the root
 * in slot 0 becoming vipInfoCardParent. The only state is dirtyFlags, guarded by this object's
 * lock: invalidateAll sets 0x1 and requests a rebind, hasPendingBindings reports it and
 * executeBindings clears it. setVariable and onFieldChange keep nothing.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class LayoutVipInfoCardViewBindingImpl extends LayoutVipInfoCardViewBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Fourteen entries take slots 1 to 14 and the root takes slot 0, hence the 15 given to
        // mapBindings.
        viewIndexMap.put(2131297219, 1);
        viewIndexMap.put(2131297134, 2);
        viewIndexMap.put(2131298219, 3);
        viewIndexMap.put(2131298234, 4);
        viewIndexMap.put(2131296488, 5);
        viewIndexMap.put(2131297956, 6);
        // Keyed by the R constant rather than a literal. Slot 7 is what the constructor passes as
        // text2, so this entry must keep that slot.
        viewIndexMap.put(R.id.text2, 7);
        viewIndexMap.put(2131297958, 8);
        viewIndexMap.put(2131297959, 9);
        viewIndexMap.put(2131297218, 10);
        viewIndexMap.put(2131297133, 11);
        viewIndexMap.put(2131298218, 12);
        viewIndexMap.put(2131298235, 13);
        viewIndexMap.put(2131296518, 14);
    }
    /**
     * Starts all-ones; the constructor's invalidateAll() sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public LayoutVipInfoCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIndexMap));
    }
    public LayoutVipInfoCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: ivUserPhotoIs reads slot 11, ivUserPhotoNo reads slot
        // 2 and btVipCenter reads slot 14. Check the cast whenever a map entry moves.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[14]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[11]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.qmuiteam.qmui.layout.QMUIFrameLayout) bindings[0]
            );
        // Set by the super call, so the root is in this field before its tag is cleared.
        vipInfoCardParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings runs once, both after construction and after any
            // invalidateAll.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
