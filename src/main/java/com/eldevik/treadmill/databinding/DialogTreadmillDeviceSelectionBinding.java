/*
 * Holds the device selection dialog's four views as final fields, set once by a subclass
 * constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.picker.PickerView;

/**
 * Binding for the device selection dialog: title, scan progress, device picker and connect button.
 */
public abstract class DialogTreadmillDeviceSelectionBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ProgressBar progressBar;
    public final PickerView pickerView;
    public final TextView connectButton;

    /**
     * Parameters follow alphabetical id order, connectButton first and titleText last. This is the
     * reverse of the field order, so the views are matched by name, not by position.
     */
    public DialogTreadmillDeviceSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView connectButton
        , PickerView pickerView
        , ProgressBar progressBar
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.pickerView = pickerView;
        this.connectButton = connectButton;
    }

}
