/*
 * Wires the app to the push SDK. initPush installs a handler that turns a clicked notification's
 * custom payload into an intent and starts it, then registers the device and stores the returned
 * token in AppPreferenceManager. bindAlias and unbindAlias attach or remove the user id as an
 * alias. dispatchPushAction opens the URL a push or ad carries in a web view.
 */
package com.eldevik.treadmill.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldevik.treadmill.data.entity.push.PushAction;
import com.eldevik.treadmill.utils.CoreUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送：注册设备、绑定/解绑用户别名、处理通知点击。推送服务本身在外部。
 */
public class AppPushManager {

    private static final String TAG = "AppPushManager";
    /**
     * Both setAlias and deleteAlias pass this same type, so unbindAlias removes exactly the alias
     * that bindAlias added for the same id.
     */
    private static final String ALIAS_TYPE = "user_id";

    public static void initPush(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        // 点击通知：自定义数据交给 HomepageActivity（已登录）或 MainActivity
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Intent intent = CoreUtils.createPushIntent(context, msg.custom);
                context.startActivity(intent);
            }
        });
        // Registration completes asynchronously; only success changes state, by saving the token,
        // while a failure is just logged.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                AppLog.logInfo(TAG, "register success " + deviceToken);
                AppPreferenceManager.setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
                AppLog.logError(TAG, "register failure " + code + " " + desc);
            }
        });
    }

    public static void bindAlias(String userId) {
        // Ids that CoreUtils.isTextEmpty rejects are skipped; the outcome of setAlias is only
        // logged, never retried.
        if (CoreUtils.isTextEmpty(userId)) {
            return;
        }
        PushAgent.getInstance(AppHolder.getContext()).setAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                AppLog.logInfo(TAG, "bindAlias " + isSuccess + " " + message);
            }
        });
    }

    public static void unbindAlias(String userId) {
        if (CoreUtils.isTextEmpty(userId)) {
            return;
        }
        PushAgent.getInstance(AppHolder.getContext()).deleteAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                AppLog.logInfo(TAG, "unbindAlias " + isSuccess + " " + message);
            }
        });
    }

    /**
     * 推送或广告带来的动作：有链接时打开网页。
     */
    public static void dispatchPushAction(Activity activity, PushAction pushAction) {
        if (pushAction == null || CoreUtils.isTextEmpty(pushAction.getUrl())) {
            return;
        }
        CoreUtils.launchWebView(activity, pushAction.getUrl(), "");
    }
}
