/*
 * Connects the login layout to its binding by locating the root RelativeLayout and the fragment
 * container FrameLayout and passing both to the parent constructor. Dirty flags record whether a
 * binding pass is pending: invalidateAll sets them and requests a rebind, and executeBindings
 * clears them. With no variables or observed fields, clearing the flags is all a binding pass
 * does.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container takes slot 1 and slot 0 is left for the root, so mapBindings is asked for
        // 2 slots below.
        sViewsWithIds.put(R.id.login_fragment_container, 1);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction until the
     * first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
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
}
