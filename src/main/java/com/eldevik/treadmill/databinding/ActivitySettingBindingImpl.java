/*
 * Turns the inflated settings layout into a binding object whose typed view fields live in the
 * superclass. A static table maps each view id to a slot; the short constructor has mapBindings
 * fill a 44-slot array from the view tree, and the long one casts each slot into the superclass
 * constructor. With no variables or observable fields, the only shared state is mDirtyFlags:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;

/**
 * Binds the settings layout. It has no variables, so the only state is the dirty flag.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Null because no included layout has to be bound as a nested binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root LinearLayout, so
     * numbering starts at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the three-argument constructor, for example
        // aboutLayout lands in bindings[1] and is cast to RelativeLayout there.
        sViewsWithIds.put(R.id.aboutLayout, 1);
        sViewsWithIds.put(R.id.aboutTextView, 2);
        sViewsWithIds.put(R.id.accountLayout, 3);
        sViewsWithIds.put(R.id.bindPhoneTitleTextView, 4);
        sViewsWithIds.put(R.id.bindWeChatTitleTextView, 5);
        sViewsWithIds.put(R.id.bindingPhoneTypeTextView, 6);
        sViewsWithIds.put(R.id.bindingTypeTextView, 7);
        sViewsWithIds.put(R.id.checkTextView, 8);
        sViewsWithIds.put(R.id.check_update_layout, 9);
        sViewsWithIds.put(R.id.circleImageView, 10);
        sViewsWithIds.put(R.id.developOptionsLayout, 11);
        sViewsWithIds.put(R.id.developOptionsTextView, 12);
        sViewsWithIds.put(R.id.heartControlLayout, 13);
        sViewsWithIds.put(R.id.heart_control_text, 14);
        sViewsWithIds.put(R.id.heart_ControlTextView, 15);
        sViewsWithIds.put(R.id.heart_to_next, 16);
        sViewsWithIds.put(R.id.iv_news, 17);
        sViewsWithIds.put(R.id.iv_to_next, 18);
        sViewsWithIds.put(R.id.linearLayout, 19);
        sViewsWithIds.put(R.id.loginContentTextView, 20);
        sViewsWithIds.put(R.id.loginPlatformImageView, 21);
        sViewsWithIds.put(R.id.logoutLayout, 22);
        sViewsWithIds.put(R.id.logoutTextView, 23);
        sViewsWithIds.put(R.id.platformLayout, 24);
        sViewsWithIds.put(R.id.settingLayout, 25);
        sViewsWithIds.put(R.id.to_next, 26);
        sViewsWithIds.put(R.id.to_next2, 27);
        sViewsWithIds.put(R.id.to_next3, 28);
        sViewsWithIds.put(R.id.to_next4, 29);
        sViewsWithIds.put(R.id.top_bar, 30);
        sViewsWithIds.put(R.id.treadmillLayout_BindingPhone, 31);
        sViewsWithIds.put(R.id.treadmillLayout_BindingWeChat, 32);
        sViewsWithIds.put(R.id.treadmillLayout_menstruation, 33);
        sViewsWithIds.put(R.id.treadmillLayout_voice, 34);
        sViewsWithIds.put(R.id.tv_menstruation, 35);
        sViewsWithIds.put(R.id.tv_type_menstruation, 36);
        sViewsWithIds.put(R.id.tv_update, 37);
        sViewsWithIds.put(R.id.tv_voice_control, 38);
        sViewsWithIds.put(R.id.tv_voice_packets, 39);
        sViewsWithIds.put(R.id.voiceControlLayout, 40);
        sViewsWithIds.put(R.id.voice_control_text, 41);
        sViewsWithIds.put(R.id.voice_text, 42);
        // The highest slot is 43, so the array needs 44 entries: 43 mapped ids plus the root in
        // slot 0.
        sViewsWithIds.put(R.id.voice_to_next, 43);
    }
    /**
     * The root view, taken from bindings[0] rather than through an id.
     */
    public final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the views under root into an array of 44, putting each view whose
        // id is in sViewsWithIds at its mapped slot, then hands the array to the second
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing observable is tracked, then each slot in superclass
        // parameter order, cast to its declared view type; a slot holding another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            );
        // Runs after super returns, when the field initializer has already set mDirtyFlags to all
        // ones; invalidateAll below replaces that with 1.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0, the single flag this binding uses, under the same lock executeBindings
     * takes, then schedules a bind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the flags; with no
     * included layouts there is no child binding to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing; returns true whatever the id or value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The empty switch observes no local field, in line with the 0 passed to super, so this never
     * reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock; with no binding expressions, clearing them is the
     * whole effect and makes hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, but every constructor path ends in invalidateAll, leaving 0x1
     * until the first executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
