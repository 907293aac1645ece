/*
 * Looks up the root QMUIRelativeLayout and twelve children through a thirteen-slot bindings array,
 * and passes them, cast by slot, into the parent's fields. Binding state is one dirty bit:
 * invalidateAll at the end of construction sets it and executeBindings clears it, since no
 * variables or observable fields feed the views.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPayFinishBindingImpl extends FragmentPayFinishBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots 1 to 12. For instance, slot 5 becomes
        // payFinishUserPhoto and slot 12 becomes payFinishGohome through the constructor's casts.
        sViewsWithIds.put(2131298000, 1);
        sViewsWithIds.put(2131298003, 2);
        sViewsWithIds.put(2131296909, 3);
        sViewsWithIds.put(2131298006, 4);
        sViewsWithIds.put(2131297523, 5);
        sViewsWithIds.put(2131297522, 6);
        sViewsWithIds.put(2131297520, 7);
        sViewsWithIds.put(2131297515, 8);
        sViewsWithIds.put(2131297518, 9);
        sViewsWithIds.put(2131297516, 10);
        sViewsWithIds.put(2131297512, 11);
        sViewsWithIds.put(2131297521, 12);
    }
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout mboundView0;

    public long mDirtyFlags = -1L;

    public FragmentPayFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 and the twelve mapped ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Beyond the chat views, slots 3, 7, 12 and 6 go to finish, payFinishEndDate, payFinishGohome
     * and payFinishUserName, and slot 4 becomes titleLine. These are TextViews too, so a wrong
     * index among them also casts without error.
     */
    public FragmentPayFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Through the parent's assignments, index 11 becomes payChatRunTogether, 8 payChatUnlocked,
        // 10 payChatAccompany and 9 payChatWelcomeFamily. All four are PayChatViews, so a wrong
        // index casts fine but moves content between them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.eldevik.treadmill.view.PayChatView) bindings[11]
            , (com.eldevik.treadmill.view.PayChatView) bindings[8]
            , (com.eldevik.treadmill.view.PayChatView) bindings[10]
            , (com.eldevik.treadmill.view.PayChatView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0];
        // The root's tag is cleared once its reference is held, and setRootTag then stores this
        // binding on the root. invalidateAll comes last, so the pending flag is set only after
        // every field is assigned.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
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
