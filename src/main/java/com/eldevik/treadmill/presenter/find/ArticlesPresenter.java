/*
 * Loads one theme's articles page by page and hands them to the view as list items. start asks for
 * timestamp 0 as a refresh. A top pull uses the model's refresh timestamp, and a bottom pull uses
 * its load-more timestamp. Each response is parsed by FindArticlesModel and shown, and
 * updateTimestamps moves those two cursors inside the model. onScroll fades the header in as the
 * page scrolls, and showTheme fills the header from the theme passed at construction.
 */
package com.eldevik.treadmill.presenter.find;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.find.ArticleListItemData;
import com.eldevik.treadmill.data.entity.find.ArticleTheme;
import com.eldevik.treadmill.data.entity.find.Articles;
import com.eldevik.treadmill.data.entity.find.FindArticles;
import com.eldevik.treadmill.data.oldnet.find.DownloadFindDataNet;
import com.eldevik.treadmill.data.process.find.FindArticlesModel;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.view.scrollview.GradationScrollView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * Desc: 文章列表界面的Presenter
 */

public class ArticlesPresenter implements ArticlesView.Presenter {

    public FindArticlesModel model;
    public ArticleTheme theme;
    public ArticlesView.View view;

    public ArticlesPresenter(ArticlesView.View view,
                             ArticleTheme theme) {
        this.view = view;
        this.theme = theme;
        model = new FindArticlesModel();
    }

    @Override
    public void start() {
        requestArticles(0, true);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        long timestamp;
        boolean isRefresh;
        // Only the TOP direction counts as a refresh; every other direction loads more with the
        // older cursor.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            timestamp = model.getRefreshTimestamp();
            isRefresh = true;
        } else {
            timestamp = model.getLoadMoreTimestamp();
            isRefresh = false;
        }
        requestArticles(timestamp, isRefresh);
    }

    /**
     * 请求文章数据
     */
    public final void requestArticles(long timestamp, final boolean isRefresh) {
        // Without a theme, no request is sent and setLoading is never called.
        if (theme == null) {
            return;
        }
        DownloadFindDataNet articlesDataNet = new DownloadFindDataNet(
                new DownloadFindDataNet.OnDownloadFindData() {
            @Override
            public void onSuccess(String data) {
                // The loading state is cleared before parsing, so a parse failure still stops the
                // indicator.
                view.setLoading(false);
                parseArticles(data, isRefresh);
            }

            @Override
            public void onError(String warnInfo) {
                view.setLoading(false);
            }
        });
        // The theme id, the cursor and the direction go into the URL; isRefresh is final so both
        // callbacks can read it.
        String urlString = articlesDataNet.buildThemeArticlesUrl(theme.getId(), timestamp, isRefresh);
        AppRequest.addRequest(articlesDataNet.newRequest(urlString));
    }

    /**
     * 解析文章数据
     */
    public final void parseArticles(String data, boolean isRefresh) {
        // Any exception from parsing, conversion or the view is reported and swallowed; if it
        // happens before updateTimestamps, the cursors stay where they were.
        try {
            FindArticles findArticles = model.parseArticles(data);
            List<Articles> articlesList = findArticles.getArticles();
            List<ArticleListItemData> articleListItemDataList = model.toListItems(articlesList);
            updateTimestamps(isRefresh, articlesList);
            view.showArticles(articleListItemDataList);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }

    }

    /**
     * 更新参数
     */
    public final void updateTimestamps(boolean isRefresh, List<Articles> articlesList) {
        // A null or empty page leaves both cursors unchanged, so the next pull sends the same
        // timestamps again.
        if (articlesList != null && articlesList.size() > 0) {
            // A refresh resets both cursors from the page's ends, while a load-more advances only
            // the load-more cursor; for example, publish times 300, 200, 100 give a refresh cursor
            // of 300 and a load-more cursor of 100.
            if (isRefresh) {
                model.setLoadMoreTimestamp(
                        articlesList.get(articlesList.size() - 1).getPublish_time());
                model.setRefreshTimestamp(
                        articlesList.get(0).getPublish_time());
            } else {
                model.setLoadMoreTimestamp(
                        articlesList.get(articlesList.size() - 1).getPublish_time());
            }
        }
    }

    @Override
    public void onScroll(GradationScrollView scrollView) {
        int headerHeight = ScreenUtils.dpToPx(AppHolder.getContext(), 150);
        int toolbarHeight = ScreenUtils.dpToPx(AppHolder.getContext(), 70);

        float scrollY = scrollView.getScrollY();
        // Negative scroll, such as overscroll, counts as 0; the header's remaining travel is the
        // header height minus the toolbar height.
        float headerPositionY = (headerHeight - toolbarHeight) - (scrollY < 0 ? 0: scrollY);
        // At density 1 the travel is 80px: scrollY 40 gives 0.5 and alpha 0.5, and any scrollY of
        // 80 or more clamps to 0, giving full alpha 1.
        float firstHeaderPercent = Math.max(headerPositionY / (headerHeight - toolbarHeight), 0);

        float alpha = 1 - firstHeaderPercent;
        view.setHeaderAlpha(alpha);
    }

    @Override
    public void showTheme() {
        if (theme != null) {
            view.showName(theme.getName());
            view.showTitle(theme.getName());
            view.showCoverText(theme.getCover_text());
            view.showCoverImage(theme.getResource().getUrl());
        }
    }
}
