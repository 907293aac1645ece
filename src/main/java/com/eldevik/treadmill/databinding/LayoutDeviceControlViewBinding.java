/*
 * Holds final references to four views of one layout. A concrete subclass looks these up in the
 * view tree and passes them in once through the constructor. Callers then read the public fields
 * directly, and the class adds no binding logic of its own.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutDeviceControlViewBinding extends ViewDataBinding {

    public LayoutDeviceControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bindWeChatTitleTextView, RelativeLayout layoutCorrectionControl, RelativeLayout layoutFootFeelControl, RelativeLayout layoutOpticalSafetySensor, ImageView toNext, ImageView toNext3, TextView tvFootControlType) {
        // ViewDataBinding must be set up with the root and the observed-field count before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCorrectionControl = layoutCorrectionControl;
        this.layoutFootFeelControl = layoutFootFeelControl;
        this.layoutOpticalSafetySensor = layoutOpticalSafetySensor;
        this.tvFootControlType = tvFootControlType;
    }
    public final RelativeLayout layoutCorrectionControl;

    public final RelativeLayout layoutFootFeelControl;

    public final RelativeLayout layoutOpticalSafetySensor;

    public final TextView tvFootControlType;
}
