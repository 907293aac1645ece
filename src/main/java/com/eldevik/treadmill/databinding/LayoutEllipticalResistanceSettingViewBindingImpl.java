/*
 * Connects a layout with a ConstraintLayout root to the twelve view slots of
 * LayoutEllipticalResistanceSettingViewBinding. ViewDataBinding.mapBindings fills an array from
 * the root and the ids in sViewsWithIds, and the second constructor casts each slot to its
 * parameter type. invalidateAll then marks dirtyFlags and requests a rebind. executeBindings only
 * clears the flags, since no variables or observed fields exist.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LayoutEllipticalResistanceSettingViewBindingImpl extends LayoutEllipticalResistanceSettingViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // null tells mapBindings there are no included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(2131297206, 1);
        sViewsWithIds.put(2131296492, 2);
        sViewsWithIds.put(2131296494, 3);
        sViewsWithIds.put(2131296493, 4);
        sViewsWithIds.put(2131297205, 5);
        sViewsWithIds.put(2131296489, 6);
        sViewsWithIds.put(2131296491, 7);
        sViewsWithIds.put(2131296490, 8);
        sViewsWithIds.put(2131297117, 9);
        sViewsWithIds.put(2131298173, 10);
        sViewsWithIds.put(2131298172, 11);
        sViewsWithIds.put(2131297118, 12);
    }

    /**
     * Starts with every bit set; invalidateAll() narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout layoutRoot;

    public LayoutEllipticalResistanceSettingViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 13 is the root at index 0 plus indexes 1 through 12 registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutEllipticalResistanceSettingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: index 2 feeds btQuickResistanceTop16, 3 feeds
        // btQuickResistanceTop8, 4 feeds btQuickResistanceTop4 and 10 feeds tvResistanceTitle. A
        // wrong index either binds the wrong view or, if the types differ, throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[6]
            , (QMUIRoundButton) bindings[8]
            , (QMUIRoundButton) bindings[7]
            , (QMUIRoundButton) bindings[2]
            , (QMUIRoundButton) bindings[4]
            , (QMUIRoundButton) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // Drops the root's tag before setRootTag links this binding to the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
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
        // This locked read pairs with the locked writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id as set, storing nothing.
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
            // Resets to 0 so hasPendingBindings returns false until invalidateAll sets 0x1 again.
            this.dirtyFlags = 0;
        }
    }
}
