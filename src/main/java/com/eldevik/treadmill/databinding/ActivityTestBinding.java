package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the test screen: one button that opens the develop options.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {

    public final Button btDevelop;

    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btDevelop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDevelop = btDevelop;
    }

}
