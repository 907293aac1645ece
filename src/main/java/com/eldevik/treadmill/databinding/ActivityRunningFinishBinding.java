/*
 * Declares the fields for a scrolling finish screen. The screen is made of a top-summary card, a
 * user card, and difficulty, extra-kcal, pace and course-detail cards, plus the scroll view and
 * top bar. The constructor receives eleven views and stores eight of them.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the running finish screen.
 */
public abstract class ActivityRunningFinishBinding extends ViewDataBinding {

    public final com.eldevik.treadmill.ui.finish.common.FinishCourseDatailCard cardCourseDetail;
    public final com.eldevik.treadmill.ui.finish.common.FinishDifficultyCard cardDifficulty;
    public final com.eldevik.treadmill.ui.finish.common.FinishExtraKcalCard cardExtraKcal;
    public final com.eldevik.treadmill.ui.finish.common.FinishPaceCard cardPace;
    public final com.eldevik.treadmill.ui.finish.common.FinishRunTopCard cardRunTop;
    public final com.eldevik.treadmill.ui.finish.common.FinishRunUserCard cardRunUser;
    public final androidx.core.widget.NestedScrollView scrollViewContent;
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;

    /**
     * Parameters carry the names of the view ids and arrive in their alphabetical order; the heart
     * card, constraint layout and background image are received but not stored.
     */
    public ActivityRunningFinishBinding(Object bindingComponent, View root, int localFieldCount
        , com.eldevik.treadmill.ui.finish.common.FinishCourseDatailCard cardCourseDatail
        , com.eldevik.treadmill.ui.finish.common.FinishDifficultyCard cardDiffculty
        , com.eldevik.treadmill.ui.finish.common.FinishHeartCard cardHeart
        , com.eldevik.treadmill.ui.finish.common.FinishExtraKcalCard cardKacl
        , com.eldevik.treadmill.ui.finish.common.FinishPaceCard cardPaceList
        , com.eldevik.treadmill.ui.finish.common.FinishRunTopCard cardRunTop
        , com.eldevik.treadmill.ui.finish.common.FinishRunUserCard cardRunUser
        , androidx.constraintlayout.widget.ConstraintLayout finishCardLayout
        , android.widget.ImageView ivBg
        , androidx.core.widget.NestedScrollView scrollViewContent
        , com.qmuiteam.qmui.widget.QMUITopBar topBar
    ) {
        super(bindingComponent, root, localFieldCount);
        // Fields are renamed from the parameters: cardCourseDatail becomes cardCourseDetail,
        // cardDiffculty becomes cardDifficulty, cardKacl becomes cardExtraKcal and cardPaceList
        // becomes cardPace.
        this.cardCourseDetail = cardCourseDatail;
        this.cardDifficulty = cardDiffculty;
        this.cardExtraKcal = cardKacl;
        this.cardPace = cardPaceList;
        this.cardRunTop = cardRunTop;
        this.cardRunUser = cardRunUser;
        this.scrollViewContent = scrollViewContent;
        this.topBar = topBar;
    }
}
