/*
 * Holds the pause dialog's finish and resume image views as final fields, set once by the subclass
 * constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the sport pause dialog: finish and resume images.
 */
public abstract class DialogFragmentRowingPasueBinding extends ViewDataBinding {

    public final ImageView finishImage;
    public final ImageView resumeImage;

    /**
     * Takes the views in alphabetical id order, finishImage before resumeImage.
     */
    public DialogFragmentRowingPasueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView finishImage
        , ImageView resumeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finishImage = finishImage;
        this.resumeImage = resumeImage;
    }

}
