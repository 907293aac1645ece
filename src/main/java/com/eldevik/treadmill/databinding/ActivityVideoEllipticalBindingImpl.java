/*
 * Holds typed references to the views of one inflated layout and runs the ViewDataBinding
 * dirty-flag cycle for them, with no variables or expressions to evaluate. The short constructor
 * has mapBindings walk the root into a 26-slot array using sViewsWithIds, and the long one casts
 * slots 1 to 25 into the superclass arguments and slot 0 into mboundView0. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock, and a pass
 * only clears it.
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

import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.ui.sport.elliptical.EllipticalResistanceSettingView;
import com.eldevik.treadmill.view.video.VideoProgressView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public class ActivityVideoEllipticalBindingImpl extends ActivityVideoEllipticalBinding {

    /**
     * Null, so mapBindings has no included layouts to bind and fills slots only for the root and
     * the ids in sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131298303, 1);
        sViewsWithIds.put(2131297571, 2);
        sViewsWithIds.put(2131297173, 3);
        sViewsWithIds.put(2131298089, 4);
        sViewsWithIds.put(2131298088, 5);
        sViewsWithIds.put(2131297163, 6);
        sViewsWithIds.put(2131298078, 7);
        sViewsWithIds.put(2131297182, 8);
        sViewsWithIds.put(2131297193, 9);
        sViewsWithIds.put(2131298120, 10);
        sViewsWithIds.put(2131298119, 11);
        sViewsWithIds.put(2131298118, 12);
        sViewsWithIds.put(2131298169, 13);
        sViewsWithIds.put(2131297104, 14);
        sViewsWithIds.put(2131298126, 15);
        sViewsWithIds.put(2131298125, 16);
        sViewsWithIds.put(2131298127, 17);
        sViewsWithIds.put(2131297113, 18);
        sViewsWithIds.put(2131297181, 19);
        sViewsWithIds.put(2131297177, 20);
        sViewsWithIds.put(2131298102, 21);
        sViewsWithIds.put(2131297178, 22);
        sViewsWithIds.put(2131298192, 23);
        sViewsWithIds.put(2131297197, 24);
        sViewsWithIds.put(2131298133, 25);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is already true before the
     * constructor reaches invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public ActivityVideoEllipticalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count must exceed the largest index in sViewsWithIds: slot 0 holds the root and
        // indices 1 to 25 hold the mapped views, giving 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityVideoEllipticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange. Each cast
        // must match the view found for that slot; for example, the first ImageView argument comes
        // from slot 14, so a different view type there throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (QMUIConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[22]
            , (ConstraintLayout) bindings[19]
            , (EllipticalResistanceSettingView) bindings[8]
            , (QMUIConstraintLayout) bindings[9]
            , (LinearLayout) bindings[24]
            , (VideoProgressView) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[25]
            , (TextView) bindings[13]
            , (TextView) bindings[23]
            , (CacheExoVideoView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears whatever tag the root view carries before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, and setting it is enough to make hasPendingBindings true until
            // the next pass.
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
        // No variables exist here, so every id is reported as set and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reading and zeroing under the lock keeps a concurrent invalidateAll from being lost
            // between the two steps; no view is written afterwards.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

}
