/*
 * Connects a layout with a ConstraintLayout root to LayoutUnfinishSportCardViewBinding.
 * mapBindings collects the root and six listed views, and the second constructor casts the slots
 * into the parent's fields. invalidateAll then raises dirtyFlags and requests a rebind, which
 * executeBindings settles by clearing them.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LayoutUnfinishSportCardViewBindingImpl extends LayoutUnfinishSportCardViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(2131298250, 1);
        sViewsWithIds.put(2131298249, 2);
        sViewsWithIds.put(2131297100, 3);
        sViewsWithIds.put(2131298210, 4);
        sViewsWithIds.put(2131298209, 5);
        sViewsWithIds.put(2131296473, 6);
    }

    /**
     * Starts with every bit set until invalidateAll() narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout layoutRoot;

    public LayoutUnfinishSportCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 7 is the root at index 0 plus indexes 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutUnfinishSportCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1, a QMUIConstraintLayout inside the root, becomes unfinishSprotParent, while the
        // root at index 0 goes only to layoutRoot. Index 3 is ivDimiss and index 2 is
        // unfinishPromtImage, both ImageViews, so swapping them would compile.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (QMUIConstraintLayout) bindings[1]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; setRootTag then links this binding to the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Comes after every field is set so the rebind request sees a finished object.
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
            // Pending while any bit is set, from invalidateAll's 0x1 until executeBindings resets
            // the flags to 0.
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
        // Zero observed fields were registered, so there is no case to handle.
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
