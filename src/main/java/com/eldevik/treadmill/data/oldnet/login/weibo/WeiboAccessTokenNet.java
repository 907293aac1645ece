/*
 * Wraps the Weibo SDK's OAuth flow. The constructor registers the app with the configured app key
 * and builds one listener that turns each SDK outcome into either onSuccess or onError on the
 * caller's callback. login stores the activity and starts authorisation. onActivityResult hands
 * the activity result back to the SDK once login has stored an activity.
 */
package com.eldevik.treadmill.data.oldnet.login.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.NetConstants;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

/**
 * Weibo sign-in: authorises through the Weibo app or web page and passes the uid (as open id) and
 * the access token on. The activity result must be forwarded to onActivityResult.
 */
public class WeiboAccessTokenNet {
    public interface WeiboAccessTokenNetInterface {
        void onSuccess(String openId, String accessToken);
        void onError(String message);
    }

    public final WeiboAccessTokenNetInterface callback;
    public final IWBAPI wbApi;
    public Activity activity;

    public final WbAuthListener authListener;

    public WeiboAccessTokenNet(Context context, WeiboAccessTokenNetInterface weiboAccessTokenNetInterface) {
        callback = weiboAccessTokenNetInterface;
        wbApi = WBAPIFactory.createWBAPI(context);
        wbApi.registerApp(context, new AuthInfo(context, NetConstants.getWeiboAppKey(), "https://api.weibo.com/oauth2/default.html", ""));

        authListener = new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                // A token without a uid or an access token counts as a failure, so onSuccess
                // always gets two non-null strings.
                if (token != null && token.getUid() != null && token.getAccessToken() != null) {
                    callback.onSuccess(token.getUid(), token.getAccessToken());
                } else {
                    callback.onError(AppHolder.getContext().getString(R.string.auth_login_fail));
                }
            }

            @Override
            public void onError(UiError uiError) {
                // The UiError details are dropped; only the generic login-failed text is passed
                // on.
                callback.onError(AppHolder.getContext().getString(R.string.auth_login_fail));
            }

            @Override
            public void onCancel() {
                // Cancelling is reported through onError with the same text, so callers cannot
                // tell it from a failure.
                callback.onError(AppHolder.getContext().getString(R.string.auth_login_fail));
            }
        };
    }

    public void login(Activity activity) {
        this.activity = activity;
        wbApi.authorize(activity, authListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before any login call activity is still null, so the result is ignored.
        if (activity != null) {
            wbApi.authorizeCallback(activity, requestCode, resultCode, data);
        }
    }
}
