/*
 * Connects a layout with a RelativeLayout root to the four view fields of LayoutPayChatBinding.
 * mapBindings collects the root and four listed views into an array, and the second constructor
 * casts the slots into fields. invalidateAll raises dirtyFlags, which stay set until
 * executeBindings clears them; no variables or observed fields are involved.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPayChatBindingImpl extends LayoutPayChatBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(2131297517, 1);
        sViewsWithIds.put(2131297519, 2);
        sViewsWithIds.put(2131297513, 3);
        sViewsWithIds.put(2131297514, 4);
    }

    /**
     * Starts with every bit set; invalidateAll() narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout layoutRoot;

    public LayoutPayChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 covers the root at index 0 and indexes 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutPayChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes payChatIcon, 2 payChatTeacherName, 3 payChatChatContent and 4
        // payChatContentImage; moving an index breaks that pairing or its cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Registers this binding on the root so it can be found from that view.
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
        synchronized(this) {
            // Any nonzero bit, such as the 0x1 left by invalidateAll, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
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
