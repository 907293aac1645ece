/*
 * Builds the album recommendation card's binding from an inflated view. mapBindings fills a
 * five-slot array using the id table, and the constructor hands those slots to the base class. The
 * root, slot 0, is passed in as layoutParent rather than kept in a separate field. Pending work is
 * tracked by one dirty flag under the instance lock.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public class LayoutAlbumRecomendListCardViewBindingImpl extends LayoutAlbumRecomendListCardViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root; for example, rv_recommend lands in
        // bindings[3] and becomes rvRecommend.
        sViewsWithIds.put(R.id.tv_album_plan_list_title, 1);
        sViewsWithIds.put(R.id.iv_red_tip_point, 2);
        sViewsWithIds.put(R.id.rv_recommend, 3);
        sViewsWithIds.put(R.id.tv_start_all_album, 4);
    }

    public LayoutAlbumRecomendListCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutAlbumRecomendListCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes second because the base constructor takes layoutParent after
        // ivRedTipPoint.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (QMUIConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // The root's tag is cleared through layoutParent, since that field holds bindings[0].
        this.layoutParent.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1L once the field initializer has run, so hasPendingBindings is
        // true until the first executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: with zero observed fields, no field change can trigger a rebind, so this
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step makes hasPendingBindings false
            // from here until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
