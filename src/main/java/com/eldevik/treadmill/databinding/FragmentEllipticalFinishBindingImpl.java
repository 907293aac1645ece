/*
 * Builds the elliptical finish binding. It maps the inflated tree into eight slots, casts them
 * into the base class's view parameters, then tags the root and marks the binding dirty. The root
 * is a QMUIConstraintLayout taken from slot 0. Binding passes only reset the dirty flags.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.ui.finish.common.FinishPaceCard;
import com.eldevik.treadmill.ui.finish.common.FinishRowUserCard;
import com.eldevik.treadmill.ui.finish.common.FinishTrainPointCard;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class FragmentEllipticalFinishBindingImpl extends FragmentEllipticalFinishBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Seven ids fill slots 1 to 7. The constructor reads slot 7 as the top bar and slot 1 as the
     * scroll view.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(2131297766, 1);
        viewsWithIds.put(2131296916, 2);
        viewsWithIds.put(2131297091, 3);
        viewsWithIds.put(2131297190, 4);
        viewsWithIds.put(2131297189, 5);
        viewsWithIds.put(2131297188, 6);
        viewsWithIds.put(2131298029, 7);
    }

    /**
     * Nonzero means hasPendingBindings() reports pending work. The initial -1 and the 1 from
     * invalidateAll both count.
     */
    public long mDirtyFlags = -1L;

    public final QMUIConstraintLayout rootLayout;

    public FragmentEllipticalFinishBindingImpl(
        DataBindingComponent bindingComponent, View root) {
        // 8 is slot 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
            includedLayouts, viewsWithIds));
    }

    public FragmentEllipticalFinishBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three cards come from descending slots: bindings[6] is the pace card, bindings[5]
        // the training point card and bindings[4] the user card. A wrong slot number fails at the
        // cast with ClassCastException when the types differ, but two views of the same type would
        // be swapped silently.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (FinishPaceCard) bindings[6]
            , (FinishTrainPointCard) bindings[5]
            , (FinishRowUserCard) bindings[4]
            , (NestedScrollView) bindings[1]
            , (QMUITopBar) bindings[7]
        );
        this.rootLayout = (QMUIConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after setRootTag, so the rebind it requests runs against a fully built binding.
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
        // No observable fields exist, so every change is reported as unhandled and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step, so a invalidateAll racing with it is
        // either seen by this call or left for the next hasPendingBindings().
        long dirtyFlags = 0;
        // No variables are bound, so only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
