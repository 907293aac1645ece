/*
 * Binds a six-slot view array by index: mapBindings fills slot 0 with the root ConstraintLayout
 * and slots 1 to 5 with the views listed in sViewsWithIds. The second constructor passes those
 * slots to the base class. No variables are bound, so the dirty-flag methods only track whether a
 * rebind is pending.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityAlbumAllBindingImpl extends ActivityAlbumAllBinding  {

    public static final IncludedLayouts sIncludes;
    /**
     * Each value is the bindings slot its key's view fills; the values 1 to 5 line up with the
     * casts in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298029, 1);
        sViewsWithIds.put(2131296451, 2);
        sViewsWithIds.put(2131298148, 3);
        sViewsWithIds.put(2131298130, 4);
        sViewsWithIds.put(2131297734, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAlbumAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 6 is the root in slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityAlbumAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slot 2 is blockTop, 5 the
        // recycler view, 1 the top bar, 4 tvHotFirst and 3 tvNewFirst.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initializer runs right after the super call, and invalidateAll at the end of
     * the constructor replaces it with 1. executeBindings later resets it to 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
