/*
 * Shows one web page inside the app in a WebView, with a title in the top bar. The static starters
 * put a URL and an optional title into the launch intent under "web_view_url" and
 * "web_view_title". initView reads them, and if the URL is empty it shows a toast and finishes.
 * Otherwise loadWebPage configures the settings, attaches the clients, loads the URL and sets the
 * title. The url, pageTitle and cacheMode fields carry the intent data from initView to these
 * later steps, and the chrome client keeps a caller-supplied title over the page's own title.
 */
package com.eldevik.treadmill.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.view.top.TopBar;

public class TreadmillWebViewActivity extends BaseActivity {
    public WebView webView;
    public String url;
    public int cacheMode;
    public String pageTitle;

    /**
     * Picks the Chinese or English statement page by LanguageUtils.isChinese and titles it with a
     * localized string; FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void startStatementPage(Context context) {
        Intent intent = new Intent(context, TreadmillWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        if (LanguageUtils.isChinese()) {
            bundle.putString("web_view_url", "https://app-vendor.example/protocol/ch/statement.html");
        } else {
            bundle.putString("web_view_url", "https://app-vendor.example/protocol/en/statement.html");
        }
        bundle.putString("web_view_title", context.getString(R.string.content_statement));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Works like startStatementPage, but for the privacy policy page and its localized title.
     */
    public static void startPrivacyPage(Context context) {
        Intent intent = new Intent(context, TreadmillWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        if (LanguageUtils.isChinese()) {
            bundle.putString("web_view_url", "https://app-vendor.example/protocol/ch/privacy.html");
        } else {
            bundle.putString("web_view_url", "https://app-vendor.example/protocol/en/privacy.html");
        }
        bundle.putString("web_view_title", context.getString(R.string.label_privacy_policy));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The title is put only when it is non-empty; without one, the activity falls back to the
     * title the loaded page reports.
     */
    public static void startWebView(Context context, String itemUrl, String title) {
        Intent intent = new Intent(context, TreadmillWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("web_view_url", itemUrl);
        if (!CoreUtils.isTextEmpty(title)) {
            bundle.putString("web_view_title", title);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_treadmill_web_view);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageTitle = bundle.getString("web_view_title");
            url = bundle.getString("web_view_url");
            // None of the starters here put this key, so pages they open all use LOAD_NO_CACHE.
            cacheMode = bundle.getInt("web_view_cache_model", WebSettings.LOAD_NO_CACHE);
        }

        setStatusBarDarkMode(getWindow(), true);
        // This check also covers a null bundle, because url then stays null; finish and return
        // keep loadWebPage from running without an address.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, R.string.content_web_url_is_null, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        loadWebPage();
    }

    /**
     * Order matters: settings and clients must be on the WebView before loadUrl, so the first page
     * already uses the cache mode and the SSL and title callbacks.
     */
    public final void loadWebPage() {
        webView = findViewById(R.id.web_view);
        configureWebSettings();
        setWebClients();
        webView.loadUrl(url);
        setTopBarTitle(pageTitle);
    }

    /**
     * An empty or null title is ignored, leaving whatever the top bar already shows.
     */
    public final void setTopBarTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            TopBar.setTitle(this,title);
        }
    }

    public final void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(cacheMode);// 缓存模式
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);//HTML5(web Storage)的支持
        settings.setGeolocationEnabled(true);//支持JS获取定位信息
        // Mixed content mode exists only from API 21; NEVER_ALLOW stops an HTTPS page from loading
        // HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public final void setWebClients() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView follow every link itself instead of handing
                // the link to another app.
                return false;
            }

            // 设置结束加载函数
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects any page with a certificate error, so that page does not
                // load.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The caller's title wins: with pageTitle "Privacy" and a page title "Doc" the bar
                // shows "Privacy", and with no caller title it shows "Doc".
                if (TextUtils.isEmpty(getPageTitle())) {
                    setPageTitle(title);
                } else {
                    setPageTitle(getPageTitle());
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Passes the origin and callback to CoreUtils.askGeolocation along with this
                // activity, and that call answers the page's location request.
                CoreUtils.askGeolocation(TreadmillWebViewActivity.this, origin, callback);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history and closes the activity only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
        } else {
            super.onBackPressed();
        }
    }

    private String getPageTitle() {
        return pageTitle;
    }

    /**
     * Only the top bar changes; the pageTitle field keeps the caller's value, so later
     * onReceivedTitle calls still compare against it.
     */
    private void setPageTitle(String pageTitle) {
        setTopBarTitle(pageTitle);
    }
}
