/*
 * Exposes the start button of the free elliptical layout to its fragment: the constructor stores
 * the view passed as btStart in startButton and hands the other arguments to ViewDataBinding.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.home.StartSportButton;

/**
 * Binding for the free elliptical page: one start button.
 */
public abstract class FragmentStartEllipticalFreeBinding extends ViewDataBinding {

    public final StartSportButton startButton;

    public FragmentStartEllipticalFreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StartSportButton btStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = btStart;
    }

}
