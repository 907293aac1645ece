/*
 * Binding base for a three-button layout; it keeps no view fields and only hands the component,
 * root and field count to ViewDataBinding.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCaasKitBinding extends ViewDataBinding {
    public ActivityCaasKitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btCall
            , Button btGetNum
            , Button btInit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
