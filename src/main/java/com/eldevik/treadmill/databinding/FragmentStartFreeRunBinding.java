/*
 * Gives the treadmill free run fragment typed access to its two views: the constructor stores
 * barRunInfo as runInfoBar and btStart as startButton after passing the first three arguments to
 * ViewDataBinding.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.home.RunInfoBarView;
import com.eldevik.treadmill.view.home.StartSportButton;

/**
 * Binding for the treadmill free run page: run info bar and start button.
 */
public abstract class FragmentStartFreeRunBinding extends ViewDataBinding {

    public final RunInfoBarView runInfoBar;
    public final StartSportButton startButton;

    public FragmentStartFreeRunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RunInfoBarView barRunInfo
        , StartSportButton btStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.runInfoBar = barRunInfo;
        this.startButton = btStart;
    }

}
