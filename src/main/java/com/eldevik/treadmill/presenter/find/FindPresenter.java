/*
 * Drives the discovery screen: a banner carousel, article theme sections and a lab participant
 * count. start configures the banner, shows the cached response stored in preferences, then calls
 * loadData to request fresh data and the count. On success the new response is always saved as the
 * cache, but it is shown only when isSameCache finds it different. On error the cache is shown,
 * or, when there is none, the view's empty state is made visible. Banner clicks look up the
 * model's banner list and send the target URL either to the in-app article web view or to an
 * external web view.
 */
package com.eldevik.treadmill.presenter.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.find.ArticleTheme;
import com.eldevik.treadmill.data.entity.find.BannerData;
import com.eldevik.treadmill.data.entity.find.FindHomeCategory;
import com.eldevik.treadmill.data.oldnet.find.DownloadFindDataNet;
import com.eldevik.treadmill.data.oldnet.find.DownloadLabPeopleNumberNet;
import com.eldevik.treadmill.data.process.find.FindDataModel;
import com.eldevik.treadmill.ui.find.FindArticlesWebViewActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 探索界面的Presenter
 */

public class FindPresenter implements FindView.Presenter {

    public Context context;
    public FindDataModel dataModel;
    public FindView.View view;



    public FindPresenter(Context context, FindView.View view) {
        this.context = context;
        this.view = view;
        this.dataModel = new FindDataModel();
    }

    @Override
    public void start() {
        initBanner();
        // 显示缓存
        showCategory(AppPreferenceManager.getFindCache());
        // 下载数据
        loadData();
    }

    /**
     * 处理Banner数据
     */
    public final void initBanner(){
        Banner banner = view.getBanner();
        // The banner starts with an empty image list; the images arrive later through
        // view.showBanners.
        List<Integer> images = new ArrayList<Integer>();
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new ImageUtils.PicassoImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //设置点击事件监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int pos) {
                // pos indexes the model's banner list, so clicks assume the list is in the same
                // order as the displayed images.
                List<BannerData> bannerDataList = dataModel.getBanners();
                if (bannerDataList != null && bannerDataList.size() > 0) {
                    String targetUrl = bannerDataList.get(pos).getTargetUrl();
                    if (!CoreUtils.isTextEmpty(targetUrl)) {
                        handleUrl(targetUrl);
                    }
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 分发URL，根据不同的地址跳转到不同的地方
     *
     * @param targetUrl banner文件的URL地址
     */
    public final void handleUrl(String targetUrl) {
        if (targetUrl.startsWith("www")) {
            targetUrl = "https://" + targetUrl;
        }
        if (isArticleUrl(targetUrl)) {
            openWebView(targetUrl);
        } else {
            openExternalUrl(targetUrl);
        }
    }

    public final void openWebView(String targetUrl) {
        Intent intent = new Intent(context, FindArticlesWebViewActivity.class);
        Bundle bundle = new Bundle();
        // The URL and an empty title are passed to the activity as extras under these keys.
        bundle.putString("web_view_url", targetUrl);
        bundle.putString("web_view_title", "");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public final void openExternalUrl(String targetUrl) {
        CoreUtils.launchWebView(context, targetUrl, "");
    }

    public final boolean isArticleUrl(String targetUrl) {
        // Both substrings must appear, and the check is case-sensitive; any other URL opens
        // through CoreUtils.launchWebView.
        return targetUrl.contains("article") &&
                targetUrl.contains("gfit");
    }

    /**
     * 获取实验室参与人数
     */
    public final void requestPeopleNumber() {
        DownloadLabPeopleNumberNet dataNet = new DownloadLabPeopleNumberNet(new DownloadLabPeopleNumberNet.OnDownloadData() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    // The response body is inserted as text into the people_number format; errors
                    // are ignored, so the previously shown count remains.
                    String peopleNumber = String.format(context.getString(R.string.people_number), data);
                    view.showPeopleNumber(peopleNumber);
                }
            }

            @Override
            public void onError(String warnInfo) {

            }
        });
        AppRequest.addRequest(dataNet.buildRequest(101));
    }

    /**
     * 获取探索界面数据
     */
    public final void requestFindData(long timestamp) {
        DownloadFindDataNet net = new DownloadFindDataNet(new DownloadFindDataNet.OnDownloadFindData() {
            @Override
            public void onSuccess(String data) {
                view.setRefreshing(false);
                String lastCache = AppPreferenceManager.getFindCache();
                // 如果数据不一样，就显示服务器的新数据
                if (!isSameCache(lastCache, data)) {
                    showCategory(data);
                }
                AppPreferenceManager.setFindCache(data);
            }

            @Override
            public void onError(String warnInfo) {
                view.setRefreshing(false);
                String lastCache = AppPreferenceManager.getFindCache();
                // 数据没有下载到，也没有缓存，应该显示空布局
                if (CoreUtils.isTextEmpty(lastCache)) {
                    // VISIBLE is used here for the empty state; showCategory sets the view back to
                    // GONE once it has data to show.
                    view.setVisibility(View.VISIBLE);
                } else {
                    // 下载失败时显示缓存数据
                    showCategory(lastCache);
                }
            }
        });
        AppRequest.addRequest(net.newRequest(net.buildMetaDataUrl()));
    }

    /**
     * 比较两个缓存是否相同
     *
     * @param lastCache 上一次的缓存
     * @param data 新缓存的数据
     * @return 是否相同
     */
    public final boolean isSameCache(String lastCache, String data) {
        if (CoreUtils.isTextEmpty(lastCache) || CoreUtils.isTextEmpty(data)) {
            return false;
        }
        // Strings shorter than 50 characters never count as the same, and the last 50 characters
        // are dropped before comparing; for example, two 120-character responses match when their
        // first 70 characters are equal, whatever their tails hold.
        if (lastCache.length() < 50 || data.length() < 50) {
            return false;
        }
        lastCache = lastCache.substring(0, lastCache.length() - 50);
        data = data.substring(0, data.length() - 50);
        return lastCache.equals(data);
    }

    /**
     * 解析数据，显示这些分类模块
     */
    public final void showCategory(String cacheData) {
        // An empty string changes nothing, including the view's visibility.
        if (CoreUtils.isTextEmpty(cacheData)) {
            return;
        }
        FindHomeCategory homeCategory = dataModel.parseHomeCategory(cacheData);
        // A null parse result skips both sections, but the empty view is still hidden below.
        if (homeCategory != null) {
            showBanners(homeCategory);
            showArticleThemes(homeCategory);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * 显示Banners
     *
     * @param homeCategory 首页分类
     */
    public final void showBanners(FindHomeCategory homeCategory) {
        List<BannerData> bannerDataList = dataModel.getBannersFromCategory(homeCategory);
        // A null or empty banner list leaves whatever banners are already displayed.
        if (bannerDataList != null && bannerDataList.size() > 0) {
            view.showBanners(bannerDataList);
        }
    }

    /**
     * 显示文章主题
     *
     * @param homeCategory 首页分类
     */
    public final void showArticleThemes(FindHomeCategory homeCategory) {
        List<ArticleTheme> articleThemeList = homeCategory.getArticleThemes();
        // An empty theme list likewise leaves the current theme sections in place.
        if (articleThemeList != null && articleThemeList.size() > 0) {
            view.showArticleThemes(homeCategory.getArticleThemes());
        }
    }

    @Override
    public void loadData() {
        // 请求最新数据
        requestFindData(dataModel.getTimestamp());
        // 请求实验室参与人数
        requestPeopleNumber();
    }
}
