/*
 * Binds the outdoor-run start layout. The constructor maps the root into four slots and gives
 * slots 1 to 3 to the parent as the start button, info bar and hint view. It keeps slot 0 as the
 * ConstraintLayout mboundView0 and then marks the binding dirty. Rebind state is one long guarded
 * by the object's lock, and executeBindings clears it without touching any view.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentStartOutdoorRunBindingImpl extends FragmentStartOutdoorRunBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296507, 1);
        sViewsWithIds.put(2131296433, 2);
        sViewsWithIds.put(2131298023, 3);
    }
    /**
     * Starts at -1L (all bits set), which already counts as pending; invalidateAll later replaces
     * it with 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStartOutdoorRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 = the root slot plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentStartOutdoorRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the id mapped to 1 fills bindings[1], which is cast to StartSportButton and
        // stored as startButton.
        super(bindingComponent, root, 0
            , (com.eldevik.treadmill.view.home.RunInfoBarView) bindings[2]
            , (com.eldevik.treadmill.view.home.StartSportButton) bindings[1]
            , (com.eldevik.treadmill.view.top.TopHintView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
