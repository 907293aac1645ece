/*
 * Binds a layout whose ConstraintLayout root holds four id-tagged views: a QMUITopBar, two
 * TextViews and a QMUIRoundButton. The first constructor has mapBindings fill a five-slot array
 * from the view tree and passes it to the second, which casts each slot into place. After that the
 * only state is the dirty-flag word, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each under this object's lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class FragmentHwHealthBindingImpl extends FragmentHwHealthBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the ids take slots 1 to 4 and the array needs length 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.tvHwWearingDevice, 2);
        sViewsWithIds.put(R.id.tvWearDevice, 3);
        sViewsWithIds.put(R.id.btnWearDevice, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHwHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentHwHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 4, 1, 3, 2 to fit the super constructor's parameters. A view of
        // another type under one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so only bit 0 is left; executeBindings treats
                // any nonzero value the same way.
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
        // Read and reset happen in one locked step, so an invalidateAll that races this pass
        // leaves a nonzero word for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
