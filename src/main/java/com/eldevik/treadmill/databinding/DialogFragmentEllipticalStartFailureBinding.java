/*
 * Exposes the two buttons of the elliptical start failure dialog as final TextView fields,
 * assigned by the constructor in the order leftButton, rightButton.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the elliptical start failure dialog and its two buttons.
 */
public abstract class DialogFragmentEllipticalStartFailureBinding extends ViewDataBinding {

    public final TextView leftButton;
    public final TextView rightButton;

    public DialogFragmentEllipticalStartFailureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView leftButton
        , TextView rightButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

}
