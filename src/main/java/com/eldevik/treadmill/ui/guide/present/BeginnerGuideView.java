/*
 * Declares the contract of the beginner guide: the presenter starts, steps through, skips or
 * finishes the guide and opens device selection, while the view exposes its layouts and host
 * activity and shows, highlights or hides guide views, titles and text.
 */
package com.eldevik.treadmill.ui.guide.present;

import com.eldevik.treadmill.presenter.BasePresenter;
import com.eldevik.treadmill.ui.guide.BeginnerGuideActivity;
import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.eldevik.treadmill.presenter.BaseView;
import java.util.List;

public interface BeginnerGuideView {

    interface Presenter extends BasePresenter {

        void nextStep();

        void skipGuide();

        void finishGuide();

        void openDeviceSelect();

        /**
         * Gives the device search state as the type nested in BeginnerGuideActivity, so
         * implementations depend on that activity class.
         */
        BeginnerGuideActivity.SearchState getSearchState();

        /**
         * 开始引导
         */
        void startGuide();

        void onStop();
    }

    /**
     * Besides the show and hide calls, the three layout getters hand the view's containers
     * straight to its presenter.
     */
    interface View extends BaseView<BeginnerGuideView.Presenter> {
        RelativeLayout getContentLayout();

        RelativeLayout getNavigationLayout();

        LinearLayout getButtonLayout();

        /**
         * 高亮显示控件
         *
         * @param views 要高亮显示的控件列表。
         */
        void highlightViews(List<android.view.View> views);


        /**
         * 隐藏控件。
         *
         * @param views 要隐藏的控件列表。
         */
        void hideGuideViews(List<android.view.View> views);

        /**
         * 隐藏引导。
         */
        void hideGuides();

        /**
         * 显示引导文字。
         *
         * @param guideText 引导文字。
         */
        void showGuideText(String guideText);

        /**
         * 显示引导标题。
         *
         * @param guideTitle 引导标题。
         */
        void showGuideTitle(String guideTitle);

        /**
         * 显示引导控件。
         *
         * @param views 要显示的引导控件列表。
         */
        void showGuideViews(List<android.view.View> views);

        /**
         * Returns the host as a plain Activity, unlike CourseView, whose getActivity returns the
         * concrete CourseActivity.
         */
        Activity getHostActivity();
    }
}
