/*
 * Declares a binding that exposes a SwitchButton and a QMUITopBar as fields; its constructor also
 * receives the RelativeLayout that holds the switch.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOpticalSafeSensorBinding extends ViewDataBinding {

    public final com.kyleduo.switchbutton.SwitchButton switchButton;
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;

    /**
     * Arguments follow the alphabetical order of their names, and the subclass's cast list must
     * match that order.
     */
    public ActivityOpticalSafeSensorBinding(Object bindingComponent, View root, int localFieldCount
        , com.kyleduo.switchbutton.SwitchButton switchButton
        , android.widget.RelativeLayout switchButtonLayout
        , com.qmuiteam.qmui.widget.QMUITopBar topBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.switchButton = switchButton;
        this.topBar = topBar;
    }
}
