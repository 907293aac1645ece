/*
 * Builds the feedback screen binding. It maps the inflated tree into six slots, casts them into
 * the base class fields, then schedules a first binding pass. There are no variables or observable
 * fields, so that pass only resets the dirty flags.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FragmentCreateFeedBackBindingImpl extends FragmentCreateFeedBackBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Five ids fill slots 1 to 5, and slot 0 is the root. The constructor depends on this layout:
     * bindings[5] becomes the submit button and bindings[1] the top bar.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(2131298029, 1);
        viewsWithIds.put(2131297743, 2);
        viewsWithIds.put(2131297179, 3);
        viewsWithIds.put(2131296823, 4);
        viewsWithIds.put(2131296512, 5);
    }

    /**
     * Any nonzero value means pending work for hasPendingBindings(). The initial -1 and the 1 set
     * by invalidateAll both qualify.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public FragmentCreateFeedBackBindingImpl(
        DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            includedLayouts, viewsWithIds));
    }

    public FragmentCreateFeedBackBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[5]
            , (EditText) bindings[4]
            , (QMUILinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (QMUITopBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the rebind it requests works on a fully
        // built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll writes them with, so the
            // 64-bit value is never seen half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no field ids to handle, false comes back for every change, so none of them
        // schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and zeroes the flags in one locked step, so a concurrent invalidateAll is not lost
        // between the check and the reset.
        long dirtyFlags = 0;
        // No variables are bound, so only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
