/*
 * Connects a layout with a QMUIConstraintLayout root to the eight view fields of
 * LayoutRunInfoBarBinding. ViewDataBinding.mapBindings gathers the root and eight listed views
 * into an array, and the second constructor casts the slots into the parent's fields.
 * invalidateAll then raises dirtyFlags and asks for a rebind. executeBindings only resets the
 * flags, as no variables or observed fields exist.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.NumberAnimTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LayoutRunInfoBarBindingImpl extends LayoutRunInfoBarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(2131298185, 1);
        sViewsWithIds.put(2131296499, 2);
        sViewsWithIds.put(2131297714, 3);
        sViewsWithIds.put(2131298198, 4);
        sViewsWithIds.put(2131298199, 5);
        sViewsWithIds.put(2131297711, 6);
        sViewsWithIds.put(2131298102, 7);
        sViewsWithIds.put(2131298103, 8);
    }

    /**
     * Starts with every bit set; invalidateAll() narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public final QMUIConstraintLayout layoutRoot;

    public LayoutRunInfoBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 9 is the root at index 0 plus indexes 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutRunInfoBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The time and distance pairs sit at different indexes: 3 is rlTime and 4 is tvTime, while
        // 6 is rlDistance and 7 is tvDistance. Swapping 4 and 7 would compile and bind each field
        // to the other's view.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (NumberAnimTextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (NumberAnimTextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.layoutRoot = (QMUIConstraintLayout) bindings[0];
        // Clears the tag on the root, then setRootTag links this binding to it.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Leaves only bit 0x1 set, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock so a concurrent hasPendingBindings never reads a half-written
            // long.
            dirtyFlags = 0x1L;
        }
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
        // Returns true for any variable id without storing it.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
