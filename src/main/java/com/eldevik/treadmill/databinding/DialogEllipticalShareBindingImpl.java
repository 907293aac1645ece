/*
 * Creates the share dialog binding: mapBindings fills a 29-slot array, and the second constructor
 * casts slots 1 to 28 into the base class's parameters and keeps slot 0, the RelativeLayout root,
 * in its own field mboundView0. There are no variables or observed fields, so binding work is
 * limited to a pending flag that invalidateAll sets to 1 and executeBindings clears to 0. The
 * constructor ends with invalidateAll so the flag is set only after all fields are assigned.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

public class DialogEllipticalShareBindingImpl extends DialogEllipticalShareBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twenty-eight keys fill slots 1 to 28 and slot 0 is the root, which gives the 29 passed
        // to mapBindings. SparseIntArray.put replaces on a repeated key, so every key must be
        // distinct for all slots to be filled.
        sViewsWithIds.put(2131296415, 1);
        sViewsWithIds.put(2131296789, 2);
        sViewsWithIds.put(2131296771, 3);
        sViewsWithIds.put(2131296558, 4);
        sViewsWithIds.put(2131296557, 5);
        sViewsWithIds.put(2131297725, 6);
        sViewsWithIds.put(2131297801, 7);
        sViewsWithIds.put(2131297991, 8);
        sViewsWithIds.put(2131297728, 9);
        sViewsWithIds.put(2131296616, 10);
        sViewsWithIds.put(2131298271, 11);
        sViewsWithIds.put(2131296796, 12);
        sViewsWithIds.put(2131296798, 13);
        sViewsWithIds.put(2131296719, 14);
        sViewsWithIds.put(2131297848, 15);
        sViewsWithIds.put(2131297851, 16);
        sViewsWithIds.put(2131296815, 17);
        sViewsWithIds.put(2131297894, 18);
        // This key comes from the app's R class by name, while the others are literal numbers;
        // both kinds are int keys in the same table.
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(2131296989, 20);
        sViewsWithIds.put(2131297004, 21);
        sViewsWithIds.put(2131296882, 22);
        sViewsWithIds.put(2131297800, 23);
        sViewsWithIds.put(2131298353, 24);
        sViewsWithIds.put(2131298354, 25);
        sViewsWithIds.put(2131298364, 26);
        sViewsWithIds.put(2131297621, 27);
        sViewsWithIds.put(2131297624, 28);
    }
    /**
     * Holds the dialog root from slot 0, because the base class has no field for it; this is the
     * view whose tag the constructor clears.
     */
    public final RelativeLayout mboundView0;

    public DialogEllipticalShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public DialogEllipticalShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: slot 3, a RelativeLayout, goes to
        // dialogBackgroundLayout, and slot 19 goes to divider.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
        );
        // Assigned after super because the root is not a base-class parameter; the cast throws if
        // the root is not a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        long dirtyFlags = 0;
        // Swapping the flag to 0 under the lock means hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
