package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.home.StartSportButton;

/**
 * Binding for the free rowing page. The root is kept as rootLayout for its background.
 */
public abstract class FragmentStartFreeRowingBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final StartSportButton startButton;

    public FragmentStartFreeRowingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StartSportButton btStart
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.startButton = btStart;
    }

}
