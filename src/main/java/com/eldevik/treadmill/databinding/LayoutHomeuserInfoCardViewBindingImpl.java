/*
 * Connects a layout whose root is a QMUIConstraintLayout to LayoutHomeuserInfoCardViewBinding,
 * reusing that root as the homeuserInfoParent field instead of keeping a separate root field.
 * mapBindings fills an array from the root and the seven views listed in sViewsWithIds, and the
 * second constructor casts the slots into the parent's fields. invalidateAll raises dirtyFlags,
 * which executeBindings later clears.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public class LayoutHomeuserInfoCardViewBindingImpl extends LayoutHomeuserInfoCardViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(2131297987, 1);
        sViewsWithIds.put(2131298074, 2);
        sViewsWithIds.put(2131298242, 3);
        sViewsWithIds.put(2131297022, 4);
        sViewsWithIds.put(2131297646, 5);
        sViewsWithIds.put(2131297647, 6);
        sViewsWithIds.put(2131297115, 7);
    }

    /**
     * Starts with every bit set until invalidateAll() narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public LayoutHomeuserInfoCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 8 is index 0 for the root plus indexes 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutHomeuserInfoCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0, the root, goes to homeuserInfoParent, index 4 to homeuserInfoLine and index 7
        // to ivRanking; the order must stay matched to the parameters and casts.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (QMUIConstraintLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Works only because the super constructor has already stored homeuserInfoParent; clearing
        // the root's tag comes before setRootTag attaches this binding.
        this.homeuserInfoParent.setTag(null);
        setRootTag(root);
        // Placed last so the rebind request follows full construction.
        invalidateAll();
    }

    /**
     * Leaves only bit 0x1 set, then calls requestRebind().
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
    public void executeBindings(){
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
