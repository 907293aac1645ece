/*
 * Concrete binding for the free elliptical layout. mapBindings walks the inflated tree into a
 * seventeen-slot array, with the root at slot 0 and sixteen views placed through sViewsWithIds.
 * The second constructor casts those slots into the base constructor and keeps the root as
 * rootLayout. Construction ends with invalidateAll, which sets the dirty flag and requests a
 * rebind. executeBindings clears the flag, and hasPendingBindings is true only while it is
 * nonzero.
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

import com.eldevik.treadmill.ui.sport.elliptical.EllipticalResistanceSettingView;
import com.eldevik.treadmill.view.elliptical.EllipticalSportView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * 这个ActivityFreeElliptical是由ConstraintLayout布局文件生成的Binding
 */
public class ActivityFreeEllipticalBindingImpl extends ActivityFreeEllipticalBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with a slot. The largest slot is 16, which is why mapBindings
        // is asked for 17 entries.
        sViewsWithIds.put(2131298104, 1);
        sViewsWithIds.put(2131297163, 2);
        sViewsWithIds.put(2131298078, 3);
        sViewsWithIds.put(2131297212, 4);
        sViewsWithIds.put(2131298184, 5);
        sViewsWithIds.put(2131297181, 6);
        sViewsWithIds.put(2131297113, 7);
        sViewsWithIds.put(2131297177, 8);
        sViewsWithIds.put(2131298102, 9);
        sViewsWithIds.put(2131297210, 10);
        sViewsWithIds.put(2131298190, 11);
        sViewsWithIds.put(2131297194, 12);
        sViewsWithIds.put(2131298124, 13);
        sViewsWithIds.put(2131297197, 14);
        sViewsWithIds.put(2131298133, 15);
        sViewsWithIds.put(2131297182, 16);
    }
    /**
     * -1 reads as all dirty until invalidateAll sets the single bit.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ActivityFreeEllipticalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow parameter order, not slot order: slot 7 becomes ivPause and so pauseImage, slot
     * 16 becomes the resistance setting view, and slot 4 becomes the sport view.
     */
    public ActivityFreeEllipticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (QMUIConstraintLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (EllipticalResistanceSettingView) bindings[16]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (EllipticalSportView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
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
        // Reads and zeroes the flags in one locked step, so an invalidateAll that races with this
        // pass is either consumed here or left set for the next one. No view is updated here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
