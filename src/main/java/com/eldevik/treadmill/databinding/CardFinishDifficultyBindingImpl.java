/*
 * Fills CardFinishDifficultyBinding from an inflated layout. mapBindings builds a 14-slot array
 * from sViewsWithIds, and the long constructor casts every slot into the superclass arguments,
 * then clears the root tag, tags the root and invalidates. executeBindings only clears
 * mDirtyFlags.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Binds the difficulty card. Its root is bindings[0], exposed as layoutCard, so no separate root
 * field is kept.
 */
public class CardFinishDifficultyBindingImpl extends CardFinishDifficultyBinding {

    /**
     * No included layouts, so mapBindings fills slots only for the root and the mapped ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131297096, 1);
        sViewsWithIds.put(2131298083, 2);
        sViewsWithIds.put(2131298084, 3);
        sViewsWithIds.put(2131296800, 4);
        sViewsWithIds.put(2131297185, 5);
        sViewsWithIds.put(2131296710, 6);
        sViewsWithIds.put(2131297637, 7);
        sViewsWithIds.put(2131296515, 8);
        sViewsWithIds.put(2131296476, 9);
        sViewsWithIds.put(2131296514, 10);
        sViewsWithIds.put(2131296475, 11);
        sViewsWithIds.put(2131296511, 12);
        sViewsWithIds.put(2131297186, 13);
    }
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true before construction ends.
     */
    public long mDirtyFlags = -1L;

    public CardFinishDifficultyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 plus indices 1 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public CardFinishDifficultyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five buttons take slots 8 to 12 out of parameter order: btTooEasy is 8, btEasy 9,
        // btSuitable 10, btDifficult 11 and btStruggling 12. Slot 0 goes in as layoutParent.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[8]
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (QMUIRadiusImageView2) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[13]
            , (QMUIConstraintLayout) bindings[0]
            , (RadioGroup) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // layoutCard holds slot 0, so this clears the root's tag ahead of setRootTag.
        this.layoutCard.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind request follows every field assignment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 alone marks the full rebind as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and keeps nothing, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, so a rebind never comes from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Sets the flags to zero under the lock; nothing else is bound.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

}
