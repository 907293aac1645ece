/*
 * Holds the three views of the outdoor-run start screen as final fields, set once by the
 * constructor from arguments that a subclass supplies in a fixed order.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartOutdoorRunBinding extends ViewDataBinding {

    public final com.eldevik.treadmill.view.home.RunInfoBarView runInfoBar;
    public final com.eldevik.treadmill.view.home.StartSportButton startButton;
    public final com.eldevik.treadmill.view.top.TopHintView topHintView;

    /**
     * Arguments are matched by position: barRunInfo lands in runInfoBar and btStart in
     * startButton, so subclasses must pass them in exactly this order.
     */
    public FragmentStartOutdoorRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.eldevik.treadmill.view.home.RunInfoBarView barRunInfo,
        com.eldevik.treadmill.view.home.StartSportButton btStart,
        com.eldevik.treadmill.view.top.TopHintView topHintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.runInfoBar = barRunInfo;
        this.startButton = btStart;
        this.topHintView = topHintView;
    }

}
