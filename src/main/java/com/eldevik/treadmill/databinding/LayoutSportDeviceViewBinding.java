/*
 * Holds final references to six views of one layout: an image view, a QMUIConstraintLayout parent
 * and four text views. A subclass assigns them once, and callers read them as public fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class LayoutSportDeviceViewBinding extends ViewDataBinding {

    public LayoutSportDeviceViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDevice, QMUIConstraintLayout layoutParent, TextView tvChangeDevice, TextView tvDeviceName, TextView tvMac, TextView tvTitle) {
        // Must precede the assignments. The four TextView parameters share one type, so their
        // order is the only guard against mixing them up.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDevice = ivDevice;
        this.layoutParent = layoutParent;
        this.tvChangeDevice = tvChangeDevice;
        this.tvDeviceName = tvDeviceName;
        this.tvMac = tvMac;
        this.tvTitle = tvTitle;
    }
    public final ImageView ivDevice;

    public final QMUIConstraintLayout layoutParent;

    public final TextView tvChangeDevice;

    public final TextView tvDeviceName;

    public final TextView tvMac;

    public final TextView tvTitle;
}
