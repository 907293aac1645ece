/*
 * Concrete binding for the four-button layout. mapBindings fills a five-slot array, with the root
 * at slot 0 and the buttons placed through sViewsWithIds. The second constructor casts the slots
 * into the base class and keeps the root as rootLayout. invalidateAll then marks a pass as due,
 * and executeBindings clears it.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Activity页面Binding类
 */
public class ActivityHwHealthBindingImpl extends ActivityHwHealthBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are keyed by view id. The root plus four buttons makes five, which is the
        // size mapBindings is asked for.
        sViewsWithIds.put(2131296505, 1);
        sViewsWithIds.put(2131296479, 2);
        sViewsWithIds.put(2131296504, 3);
        sViewsWithIds.put(2131296508, 4);
    }
    /**
     * -1 reads as all dirty until invalidateAll sets the single bit.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ActivityHwHealthBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in parameter order, not slot order: slot 2 becomes btHeart, slot 3 btSex,
     * slot 1 btSignin and slot 4 btStartService.
     */
    public ActivityHwHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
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
        // Take and clear in one locked step so q and invalidateAll stay consistent.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
