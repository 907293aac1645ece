/*
 * Shows one article page in a WebView, with a title bar that fades in as the page scrolls and a
 * share button. initView binds the views, reads the URL, cache mode and optional article item from
 * the intent, and shows a toast and closes when the URL is empty. Share data comes from the passed
 * item when there is one, and otherwise from a network request keyed by the last path segment of
 * the URL. The WebView records each finished page in currentUrl, and sharing uses that address in
 * place of the starting one.
 */
package com.eldevik.treadmill.ui.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.find.ArticleShareData;
import com.eldevik.treadmill.data.entity.find.CategoryItemViewData;
import com.eldevik.treadmill.data.entity.find.ImageResource;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.find.DownloadArticleShareNet;
import com.eldevik.treadmill.dialog.FindShareDialog;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.view.ScrollWebView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class FindArticlesWebViewActivity extends BaseActivity {

    @BindView(R.id.shareImageView) public ImageView shareImageView;
    @BindView(R.id.back) public ImageView back;
    @BindView(R.id.title_textView) public TextView titleTextView;
    @BindView(R.id.title_layout) public RelativeLayout titleLayout;
    @BindView(R.id.webView) public ScrollWebView mWebView;
    @BindView(R.id.webViewLayout) public RelativeLayout webViewLayout;

    /**
     * Stays null until fillShareData runs or the download succeeds; the share button does nothing
     * while it is null.
     */
    public ArticleShareData shareData;
    public CategoryItemViewData itemData;
    public String articleUrl;
    /**
     * Null until the first page finishes loading.
     */
    public String currentUrl;
    /**
     * A WebSettings cache mode taken from the intent, LOAD_NO_CACHE when absent.
     */
    public int cacheMode;
    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still showing when the activity
     * goes away.
     */
    public FindShareDialog shareDialog;
    private final String TAG = FindArticlesWebViewActivity.class.getSimpleName();

    @Override public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(2131492916);
        ButterKnife.bind(this);

        // Views are bound before this call, because fillShareData and the download callback write
        // to titleTextView.
        parseIntentExtras();
        if(CoreUtils.isTextEmpty(articleUrl)) {
            Toast.makeText(this, 2131820687, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        setupViews();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        if(DialogUtil.isDialogActive(shareDialog)) {
            shareDialog.dismiss();
        }
    }

    public final void parseIntentExtras() {
        Intent intent = getIntent();
        if(null != intent) {
            Bundle bundle = intent.getExtras();
            if(null != bundle) {
                articleUrl = bundle.getString("web_view_url");
                cacheMode = bundle.getInt("web_view_cache_model", WebSettings.LOAD_NO_CACHE);
                itemData = bundle.getParcelable("web_view_article");
            }
            // Runs even when the intent has no extras; itemData is then null and the URL path is
            // tried, which returns at once because articleUrl is also null.
            initWithItemData(itemData);
        }
    }

    public final void initWithItemData(CategoryItemViewData itemViewData) {
        if(null == itemViewData) {
            loadArticleFromUrl();
        } else {
            fillShareData(itemViewData);
        }
    }

    public void loadArticleFromUrl() {
        if(CoreUtils.isTextEmpty(articleUrl)) {
            return;
        }
        // String.split drops trailing empty strings, so "a/42/" gives "42" as the last element,
        // while "/" gives an empty array and no request is made.
        String[] splitArticle = articleUrl.split("/");
        if (splitArticle.length > 0) {
            List<String> split = Arrays.asList(splitArticle);
            String articleId = split.get(split.size() - 1);
            downloadArticleShare(articleId);
        }
    }

    public final void downloadArticleShare(String articleId) {
        DownloadArticleShareNet net = new DownloadArticleShareNet(new DownloadArticleShareNet.OnDownloadArticleData() {
            @Override public void onSuccess(String resultJson) {
                try {
                    Gson gson = new Gson();
                    // If the JSON cannot be parsed, or parsing yields null, the exception is
                    // caught below and reported; shareData may then be left null, which keeps the
                    // share button inactive.
                    shareData = gson.fromJson(resultJson, ArticleShareData.class);
                    shareData.setTargetUrl(articleUrl);
                    // The title is passed through truncateText with a limit of 13.
                    titleTextView.setText(CoreUtils.truncateText(shareData.getTitle(), 13));
                } catch (Exception e) {
                    CoreUtils.reportException(e);
                }
            }

            @Override public void onError(String errorInfo) {
                AppToast.showLongToast(getString(2131820717));
            }
        });

        AppRequest.addRequest(net.buildRequest(articleId));
    }

    public final void fillShareData(CategoryItemViewData itemViewData) {

        // Built locally from the item, with no network request; the target URL starts as the
        // intent URL.
        shareData = new ArticleShareData();
        shareData.setTargetUrl(articleUrl);

        ImageResource resource = new ImageResource();
        resource.setUrl(itemViewData.getImageUrl());
        shareData.setResource(resource);

        shareData.setTitle(itemViewData.getArticlesTitle());
        shareData.setSub_title(itemViewData.getSubTitle());

        titleTextView.setText(CoreUtils.truncateText(itemViewData.getArticlesTitle(), 13));
    }

    public final void setupViews() {

        initStatusBar(webViewLayout);
        loadWebPage();

        Observable<Void> backOb = RxView.clicks(back);
        backOb.throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        finish();
                    }
        });


        Observable<Void> shareOb = RxView.clicks(shareImageView);
        shareOb.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                // The dialog opens only once share data exists and the activity is still usable.
                if(null != shareData && !CoreUtils.isActivityUnusable(FindArticlesWebViewActivity.this)) {
                    // After any page has finished, the shared link is the page the user is on
                    // rather than the one that was opened.
                    if(null != currentUrl) {
                        shareData.setTargetUrl(currentUrl);
                    }
                    shareDialog = new FindShareDialog(FindArticlesWebViewActivity.this,
                            2131886083, shareData);
                    shareDialog.show();
                    DialogUtil.setBottomFullWidth(shareDialog, FindArticlesWebViewActivity.this);
                }
            }
        });

        //获取屏幕高度
        int screenHeight = ScreenUtils.getScreenHeight(this);
        //变色渐变初始位置(预留)
        float startY = Math.max(0.5f*screenHeight, 225);
        
        // Example: with a screen 1920 pixels high, startY is max(960, 225) = 960; at top 480,
        // alpha is (960 - 480) / 960 = 0.5 and the bar is drawn at 255 * 0.5 = 127, and at top 0
        // the bar is fully transparent.
        mWebView.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override public void onScrollChanged(int left, int top, int oldx, int oldy) {
                // Past startY nothing changes, so the bar keeps whatever opacity it had at its
                // last update.
                if(top<=startY) {
                    float alpha = Math.max((startY-top)/startY, 0);
                    back.setImageResource(2131165380);
                    shareImageView.setImageResource(2131165956);

                    titleTextView.setTextColor(Color.argb((int) (255f*(1-alpha)), 0x33, 0x33, 0x33));
                    titleLayout.setBackgroundColor(Color.argb((int) (255f*(1-alpha)), 0xff, 0xff, 0xff));
                    // At the very top the icons switch to a second pair, replacing the ones set
                    // just above.
                    if(top==0) {
                        back.setImageResource(2131165379);
                        shareImageView.setImageResource(2131165957);
                    }
                }
            }
        });

    }

    public final void loadWebPage() {

        // Settings and clients are applied before loadUrl so that they already govern the first
        // load.
        configureWebSettings();
        setupWebClients();

        Map<String, String> extraHeaders = new HashMap<>();
        // The user id goes to the server as a request header on the first load.
        extraHeaders.put("user_id", UserInfoManager.getUserid());

        mWebView.loadUrl(articleUrl, extraHeaders);
    }

    public final void configureWebSettings() {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(cacheMode);

        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setJavaScriptEnabled(true);

        /**
         * 设置支持HTML5本地缓存
         */
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        // 5.0以上禁止混合内容加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, a secure page may not load insecure content; older versions
            // keep the platform default.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public final void setupWebClients() {

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow links itself instead of handing them to
                // another app.
                return false;
            }

            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops loading the page whenever its certificate check fails.
                handler.cancel(); // Android默认的处理方式
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                currentUrl = url;
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The geolocation request is passed on together with the callback, which
                // CoreUtils.askGeolocation is given to answer.
                CoreUtils.askGeolocation(FindArticlesWebViewActivity.this, origin, callback);
            }
        });

    }

    @Override public void onBackPressed() {
        // Back first walks the WebView history, and leaves the activity only when there is no
        // earlier page.
        if(mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
