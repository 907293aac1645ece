package com.eldevik.treadmill.ui.guide.present;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eldevik.treadmill.presenter.BaseView;

import java.util.List;

/**
 * Calls the presenter makes to draw the guide overlay. getHostActivity hands back the host
 * Activity without tying the presenter to a concrete class.
 */
public interface BeginnerGuideView$View extends BaseView<BeginnerGuideView$Presenter> {
    RelativeLayout getContentLayout();

    RelativeLayout getNavigationLayout();

    LinearLayout getButtonLayout();

    /**
     * 高亮显示控件
     *
     * @param views 要高亮显示的控件列表。
     */
    void highlightViews(List<View> views);


    /**
     * 隐藏控件。
     *
     * @param views 要隐藏的控件列表。
     */
    void hideGuideViews(List<View> views);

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
    void showGuideViews(List<View> views);

    Activity getHostActivity();
}
