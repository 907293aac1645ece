/*
 * Links a WeChat account to the signed-in user in three chained steps: WeChat authorization yields
 * a code, WeChatAccessTokenNet trades the code for open and union ids, and those ids are posted to
 * the app server through Retrofit. Only the last step reports to the IHttpCallback; denial,
 * cancel, missing WeChat and token errors end in toasts alone.
 */
package com.eldevik.treadmill.data.oldnet.login.wechat;

import android.content.Context;

import com.android.volley.toolbox.JsonRequest;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.course.videoCourse.WeChatBindBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.WeChatBindRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WeChatBindingManager {
    public static void bindWeChat(final Context context, final IHttpCallback callback) {
        WeChatManager weChatManager = new WeChatManager();
        // register must run before isWeChatSupported and sendAuthRequest, since both use the api
        // it creates.
        weChatManager.register(context);
        // The callback sits in a static field of WeChatManager, so it replaces any earlier one and
        // is set even when WeChat turns out to be unsupported below.
        WeChatManager.setCallback(new IWXCallback() {
            @Override
            public void onSuccess(String code) {
                fetchAccessToken(code, callback);
            }
            
            @Override
            public void onDenied() {
                AppToast.showToastById(R.string.auth_weixin_login_denied);
            }
            
            @Override
            public void onCancel() {
                AppToast.showToastById(R.string.auth_weixin_login_cancel);
            }
        });

        // When WeChat is missing or its support check fails, the flow stops after a toast and the
        // IHttpCallback is never called.
        if (!weChatManager.isWeChatSupported()) {
            AppToast.showToastById(R.string.auth_weixin_not_install);
            return;
        }
        weChatManager.sendAuthRequest();
    }
    
    /**
     * Builds and queues the token request; on success it continues straight into bindAccount with
     * the same callback.
     */
    public static void fetchAccessToken(String code, IHttpCallback callback) {
        WeChatAccessTokenNet weChatAccessTokenNet = new WeChatAccessTokenNet(
                new WeChatAccessTokenNet.WeChatAccessTokenRequestInterface() {
                    @Override
                    public void onSuccess(String openId, String accessToken, String unionId) {
                        bindAccount(openId, unionId, callback);
                    }

                    @Override
                    public void onError(String warnInfo) {
                        AppToast.showLongToast(warnInfo);
                    }
                });
        JsonRequest<JSONObject> request = weChatAccessTokenNet.requestAccessToken(code);
        AppRequest.addRequest(request);
    }
    
    public static void bindAccount(String openId, String unionId, IHttpCallback callback) {
        // The request carries the login platform from UserInfoManager together with both ids,
        // serialized by Gson into a JSON body.
        WeChatBindRequest request = new WeChatBindRequest(UserInfoManager.getLoginPlatForm(),
                openId, unionId);
        String requestStr = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestStr);

        RetrofitClient.getInstance().getApiService()
                .bindWeChat(body)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new BaseResultCallBack<WeChatBindBean>() {
                    @Override
                    public void handleResult(WeChatBindBean weChatBindBean) {
                        AppToast.showLongToast(weChatBindBean.data.result_msg);
                        // The numeric result is passed on as text, so a result of 1 arrives as
                        // "1".
                        callback.onSuccess(String.valueOf(weChatBindBean.data.result));
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the caller is told and the error is
                        // reported.
                        super.onError(e);
                        callback.onFailure();
                        CoreUtils.reportException(e);
                    }
                });
    }
}
