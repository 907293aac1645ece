/*
 * Binding base for the device pairing screen. The generated subclass finds the views and passes
 * them here in constructor order, and this class exposes seven of them as public final fields for
 * activity code. Each field is set once in the constructor and never reassigned.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.ui.bind.DeviceControlView;
import com.eldevik.treadmill.ui.bind.SportDeviceView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 设备配对Activity布局Binding
 */
public abstract class ActivityDevicePairBinding extends ViewDataBinding {
    public final TextView buttonBindTreadmill;
    public final QMUIConstraintLayout layoutBindDevice;
    public final SportDeviceView layoutDevice;
    public final DeviceControlView layoutDeviceControl;
    public final QMUITopBarLayout topBar;
    public final LinearLayout treadmillBindParent;
    public final TextView tvUnpair;
    /**
     * Callers must keep this argument order, because the subclass passes views by position. Here
     * treadmillBindParent receives the layout root from slot 0.
     */
    public ActivityDevicePairBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView buttonBindTreadmill
            , QMUIConstraintLayout layoutBindDevice
            , SportDeviceView layoutDevice
            , DeviceControlView layoutDeviceControl
            , TextView textViewTreadmill
            , QMUITopBarLayout topBar
            , LinearLayout treadmillBindParent
            , TextView tvUnpair
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBindTreadmill = buttonBindTreadmill;
        this.layoutBindDevice = layoutBindDevice;
        this.layoutDevice = layoutDevice;
        this.layoutDeviceControl = layoutDeviceControl;
        this.topBar = topBar;
        this.treadmillBindParent = treadmillBindParent;
        this.tvUnpair = tvUnpair;
    }
}
