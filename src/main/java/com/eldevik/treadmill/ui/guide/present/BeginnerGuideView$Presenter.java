package com.eldevik.treadmill.ui.guide.present;

import com.eldevik.treadmill.presenter.BasePresenter;
import com.eldevik.treadmill.ui.guide.BeginnerGuideActivity;

/**
 * Contract for the presenter behind the beginner guide; the view calls these to move through the
 * guide, skip it or end it.
 */
public interface BeginnerGuideView$Presenter extends BasePresenter {

    void nextStep();

    void skipGuide();

    void finishGuide();

    void openDeviceSelect();

    BeginnerGuideActivity.SearchState getSearchState();

    /**
     * 开始引导
     */
    void startGuide();

    void onStop();
}
