/*
 * Declares a binding for a scrollable finish screen built from a user card, a training-points card
 * and a pace card over a background image, plus a top bar. The three cards and the top bar are
 * fields. The constraint layout, background image and scroll view are received by the constructor
 * but not stored.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRowFinishBinding extends ViewDataBinding {

    public final com.eldevik.treadmill.ui.finish.common.FinishPaceCard layoutFinishPace;
    public final com.eldevik.treadmill.ui.finish.common.FinishTrainPointCard layoutFinishTrainPoint;
    public final com.eldevik.treadmill.ui.finish.common.FinishRowUserCard layoutFinishUser;
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;

    /**
     * Arguments appear in name order, and the subclass matches each one to a slot.
     */
    public ActivityRowFinishBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout finishCardLayout
        , android.widget.ImageView ivBg
        , com.eldevik.treadmill.ui.finish.common.FinishPaceCard layoutFinishPace
        , com.eldevik.treadmill.ui.finish.common.FinishTrainPointCard layoutFinishTrainPoint
        , com.eldevik.treadmill.ui.finish.common.FinishRowUserCard layoutFinishUser
        , androidx.core.widget.NestedScrollView scrollViewContent
        , com.qmuiteam.qmui.widget.QMUITopBar topBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutFinishPace = layoutFinishPace;
        this.layoutFinishTrainPoint = layoutFinishTrainPoint;
        this.layoutFinishUser = layoutFinishUser;
        this.topBar = topBar;
    }
}
