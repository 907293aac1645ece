package com.eldevik.treadmill.presenter.find;

import com.eldevik.treadmill.presenter.BasePresenter;
import com.eldevik.treadmill.view.scrollview.GradationScrollView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.eldevik.treadmill.data.entity.find.ArticleListItemData;
import com.eldevik.treadmill.presenter.BaseView;
import java.util.List;

public interface ArticlesView {

    /**
     * Desc: 文章列表界面的MVP架构
     */

    interface Presenter extends BasePresenter {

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

    /**
     * Desc: 文章列表的视图
     */

    interface View extends BaseView<ArticlesView.Presenter> {

        /**
         * 设置是否正在加载中
         *
         * @param isLoading     是否加载
         */
        void setLoading(boolean isLoading);

        /**
         * 显示文章列表
         *
         * @param articleListItemDataList       从服务器得到的文章列表项
         */
        void showArticles(List<ArticleListItemData> articleListItemDataList);

        /**
         * 显示名字
         *
         * @param name      主题名字
         */
        void showName(String name);

        /**
         * 显示标题
         *
         * @param title 标题
         */
        void showTitle(String title);

        /**
         * 显示封面文字
         *
         * @param text 封面文字
         */
        void showCoverText(String text);

        /**
         * 显示封面图片
         *
         * @param url 图片的网络地址
         */
        void showCoverImage(String url);

        /**
         * 设置标题栏的透明度
         *
         * @param alpha 透明度
         */
        void setHeaderAlpha(float alpha);

    }
}
