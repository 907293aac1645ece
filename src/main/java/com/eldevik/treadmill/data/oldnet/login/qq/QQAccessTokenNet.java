/*
 * Runs the QQ login flow through the Tencent SDK and hands the resulting open id and access token,
 * or a localized failure message, to a QQAccessTokenNetInterface. login starts the flow, and the
 * host activity must pass its onActivityResult data to this object's onActivityResult, which
 * routes the SDK result into the single uiListener.
 */
package com.eldevik.treadmill.data.oldnet.login.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.utils.CoreUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQAccessTokenNet {
    public interface QQAccessTokenNetInterface {
        void onSuccess(String openId, String accessToken);
        void onFailure(String warnInfo);
    }

    public final QQAccessTokenNetInterface callback;
    public final Tencent tencent;

    public final IUiListener uiListener;

    public QQAccessTokenNet(Context context, QQAccessTokenNetInterface qqAccessTokenNetInterface) {
        callback = qqAccessTokenNetInterface;
        // The SDK instance is tied to the configured QQ app id and the given context.
        tencent = Tencent.createInstance(NetConstants.getQQAppId(), context);

        uiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // A missing openid or access_token raises JSONException, which is reported and
                // turned into the access-token failure message.
                JSONObject obj = (JSONObject) response;
                try {
                    String openID = obj.getString("openid");
                    String accessToken = obj.getString("access_token");
                    callback.onSuccess(openID, accessToken);

                } catch (JSONException e) {
                    CoreUtils.reportException(e);
                    callback.onFailure(AppHolder.getContext().getString(R.string.error_qq_access_token));
                }
            }

            @Override
            public void onError(UiError uiError) {
                callback.onFailure(AppHolder.getContext().getString(R.string.auth_login_fail));
            }

            @Override
            public void onCancel() {
                callback.onFailure(AppHolder.getContext().getString(R.string.auth_qq_login_cancel));
            }
        };
    }

    public void login(Activity activity) {
        // When the SDK already holds a valid session nothing is started, and no callback follows.
        if (!tencent.isSessionValid()) {
            tencent.login(activity, "get_user_info,get_simple_userinfo", uiListener);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the listener never receives the login result.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }
}
