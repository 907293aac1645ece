package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the scan code dialog. The layout binds no views of its own.
 */
public abstract class ScanCodeDialogBinding extends ViewDataBinding {

    public ScanCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
