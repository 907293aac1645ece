/*
 * Declares a binding that stores a close ImageView and a DecoratedBarcodeView scanner as fields,
 * in the order the constructor receives them.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityScanCodeBinding extends ViewDataBinding {

    public final android.widget.ImageView closeImage;
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView codeScanner;

    /**
     * The close image comes first because arguments are ordered by name, even though its slot is
     * 2.
     */
    public ActivityScanCodeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView closeImage
        , com.journeyapps.barcodescanner.DecoratedBarcodeView codeScanner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.codeScanner = codeScanner;
    }
}
