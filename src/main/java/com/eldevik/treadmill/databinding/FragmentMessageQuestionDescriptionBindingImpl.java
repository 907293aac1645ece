/*
 * Holds direct references to a root LinearLayout and four child views that mapBindings finds by
 * view id, and tracks whether a rebind is pending. The first constructor fills a five-slot array
 * and hands it to the second, which casts each slot by position into the parent constructor.
 * Construction ends with invalidateAll, so hasPendingBindings answers true until executeBindings
 * clears the single dirty bit.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMessageQuestionDescriptionBindingImpl extends FragmentMessageQuestionDescriptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298029, 1);
        sViewsWithIds.put(2131297179, 2);
        sViewsWithIds.put(2131296823, 3);
        sViewsWithIds.put(2131296485, 4);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public FragmentMessageQuestionDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the highest slot in sViewsWithIds, 4, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentMessageQuestionDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position: slot 4 is passed as the QMUIRoundButton, 3 as the EditText, 2
        // as the QMUILinearLayout and 1 as the QMUITopBar. Slot 1 comes from the same key that
        // fills slot 1 in most of the bindings here.
        super(bindingComponent, root, 0, (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
