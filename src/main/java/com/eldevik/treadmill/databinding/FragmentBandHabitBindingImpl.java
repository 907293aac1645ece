/*
 * Builds the band habit binding from an inflated view tree. The two-argument constructor asks the
 * data binding library to collect views into a 12-slot array using the id table. The
 * three-argument constructor casts each slot into the base class's typed fields. Construction ends
 * by tagging the root and marking the binding dirty. There are no variables or observed fields, so
 * a binding pass only clears the dirty flags.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class FragmentBandHabitBindingImpl extends FragmentBandHabitBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * eleven entries fill slots 1 to 11.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(2131298029, 1);
        viewsWithIds.put(2131297226, 2);
        viewsWithIds.put(2131297225, 3);
        viewsWithIds.put(2131297224, 4);
        viewsWithIds.put(2131297227, 5);
        viewsWithIds.put(2131297703, 6);
        viewsWithIds.put(2131297702, 7);
        viewsWithIds.put(2131297701, 8);
        viewsWithIds.put(2131297704, 9);
        viewsWithIds.put(2131296440, 10);
        viewsWithIds.put(2131296441, 11);
    }

    /**
     * Starts at -1, and invalidateAll sets it to 1. Both are nonzero, so hasPendingBindings() keeps
     * returning true until executeBindings() zeroes the flags.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public FragmentBandHabitBindingImpl(
        DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root at slot 0 plus the eleven ids in viewsWithIds. No
        // included layouts are mapped because includedLayouts is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
            includedLayouts, viewsWithIds));
    }

    public FragmentBandHabitBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast throws ClassCastException if the
        // view in that slot has another type; for example, bindings[1] must be the QMUITopBar that
        // ends up in topBar.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[9]
            , (QMUITopBar) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the library can return it later for that view.
        setRootTag(root);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Swaps the flags to zero under the same lock that hasPendingBindings() and invalidateAll
        // use. A mark made after the swap therefore stays visible to the next hasPendingBindings().
        long dirtyFlags = 0;
        // No variables are bound, so only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
