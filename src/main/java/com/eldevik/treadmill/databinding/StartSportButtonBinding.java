/*
 * Stores the start button's five views in final fields so callers reach them without view lookups;
 * a subclass supplies them through the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Base binding for the start button: the shadowed parent, the touch target, and the icon and text
 * views of its two styles.
 */
public abstract class StartSportButtonBinding extends ViewDataBinding {

    public final QMUIConstraintLayout startButtonParent;
    public final TextView buttonStartRun;
    public final ImageView iconImage;
    public final TextView textWithIconView;
    public final TextView onlyTextView;

    /**
     * Arguments are in name order, with buttonStartRun first and the QMUIConstraintLayout fourth.
     * Three of them are TextView, so the compiler does not check their order.
     */
    public StartSportButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttonStartRun
        , ImageView iconImage
        , TextView onlyTextView
        , QMUIConstraintLayout startButtonParent
        , TextView textWithIconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButtonParent = startButtonParent;
        this.buttonStartRun = buttonStartRun;
        this.iconImage = iconImage;
        this.textWithIconView = textWithIconView;
        this.onlyTextView = onlyTextView;
    }

}
