package com.eldevik.treadmill.presenter.find;

import com.eldevik.treadmill.presenter.BasePresenter;
import com.eldevik.treadmill.data.entity.find.ArticleTheme;
import com.eldevik.treadmill.data.entity.find.BannerData;
import com.eldevik.treadmill.presenter.BaseView;
import com.youth.banner.Banner;
import java.util.List;

public interface FindView {

    /**
     * Desc: 探索界面的MVP架构
     */

    interface Presenter extends BasePresenter {

        /**
         * 从服务器上加载数据
         */
        void loadData();
    }

    /**
     * Desc: 探索界面视图
     */

    interface View extends BaseView<FindView.Presenter> {

        /**
         * 显示Banner
         *
         * @param bannerDataList Banner列表
         */
        void showBanners(List<BannerData> bannerDataList);

        /**
         * 显示文章主题列表
         *
         * @param articleThemeList 文章主题列表
         */
        void showArticleThemes(List<ArticleTheme> articleThemeList);

        /**
         * 显示参与人数
         *
         * @param peopleNumber 参与人数
         */
        void showPeopleNumber(String peopleNumber);

        /**
         * 设置是否显示正在加载
         *
         * @param isLoading 是否正在加载
         */
        void setRefreshing(boolean isLoading);

        /**
         * 获取Banner
         *
         * @return Banner容器
         */
        Banner getBanner();

        /**
         * 设置可见度
         * @param visibility 可见度
         */
        void setVisibility(int visibility);
    }
}
