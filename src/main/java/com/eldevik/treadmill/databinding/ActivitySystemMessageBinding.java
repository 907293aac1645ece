package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the system message screen. The layout binds no views of its own.
 */
public abstract class ActivitySystemMessageBinding extends ViewDataBinding {

    public ActivitySystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
