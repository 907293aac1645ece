package com.eldevik.treadmill.presenter.find;

import com.eldevik.treadmill.presenter.BasePresenter;
import com.eldevik.treadmill.view.scrollview.GradationScrollView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Desc: 文章列表界面的MVP架构
 */

public interface ArticlesView$Presenter extends BasePresenter {

    /**
     * 刷新文章
     *
     * @param direction     刷新方向
     */
    void onRefresh(SwipyRefreshLayoutDirection direction);

    /**
     * 显示主题
     */
    void showTheme();

    /**
     * scrollView滚动时
     */
    void onScroll(GradationScrollView scrollView);
}
