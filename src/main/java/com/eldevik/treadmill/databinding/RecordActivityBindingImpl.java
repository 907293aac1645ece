/*
 * Binds the record screen's layout. Its one identified view, a FrameLayout with id container, is
 * handed to the base class, and the root LinearLayout is kept as mboundView0. Construction maps
 * both views, tags the root with this binding and requests a first rebind.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

/**
 * Binds the record layout. It has no variables, so the only state is the dirty flag.
 */
public class RecordActivityBindingImpl extends RecordActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The FrameLayout with id container is slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
    }
    public final android.widget.LinearLayout mboundView0;

    public RecordActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RecordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        // Written with the full class name because LinearLayout is not imported here; the cast
        // throws ClassCastException if the root is another type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, leaving the flag at 0x1L.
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
            // True until the first executeBindings, and again after each invalidateAll.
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
            // Clearing to 0 makes hasPendingBindings false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
