/*
 * Holds the course run page's menstruation card, run info bar and start button as final fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.home.MenstruationCardView;
import com.eldevik.treadmill.view.home.RunInfoBarView;
import com.eldevik.treadmill.view.home.StartSportButton;

/**
 * Binding for the treadmill course run page: menstruation card, run info bar and start button.
 */
public abstract class FragmentStartCourseRunBinding extends ViewDataBinding {

    public final MenstruationCardView menstruationCard;
    public final RunInfoBarView runInfoBar;
    public final StartSportButton startButton;

    /**
     * Parameters use the layout's id names in alphabetical order, barRunInfo and btStart, which
     * are stored as runInfoBar and startButton.
     */
    public FragmentStartCourseRunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RunInfoBarView barRunInfo
        , StartSportButton btStart
        , MenstruationCardView menstruationCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menstruationCard = menstruationCard;
        this.runInfoBar = barRunInfo;
        this.startButton = btStart;
    }

}
