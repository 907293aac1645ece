package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the finish speed list layout. The layout binds no views of its own.
 */
public abstract class FinishActivitySpeedListLayoutBinding extends ViewDataBinding {

    public FinishActivitySpeedListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
