/*
 * Starts the app's third-party services at launch and runs the follow-up work after a login.
 * initSdks sets up sharing, speech, foreground tracking, push and crash reporting.
 * initDeferredServices loads the gesture algorithm, audio control and plan data, then queues a
 * version check. onUserLogin tags crash reports with the user id, binds the push alias, refreshes
 * and uploads the push device token in the background, and requests the app and video lesson
 * configuration. These methods reach the context through AppHolder.getContext(), so
 * AppHolder.onCreate must have run first.
 */
package com.eldevik.treadmill.app;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.eldevik.algorithm.Algorithm;
import com.eldevik.treadmill.BuildConfig;
import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean;
import com.eldevik.treadmill.data.entity.finish.VideoLessonConfigBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.version.VersionResponse;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.oldnet.checkupdate.RequestVersionApiNet;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.data.oldnet.push.BindPushClientIdNet;
import com.eldevik.treadmill.data.process.init.NewVersionUpdateHelper;
import com.eldevik.treadmill.data.repository.AppRepository;
import com.eldevik.treadmill.harmony.HarmonyUtils;
import com.eldevik.treadmill.utils.ForegroundCallbacksUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.speakerUtils.SpeakerUtils;
import com.eldevik.treadmill.utils.uiHelper.QMUIDeviceHelper;
import com.heytap.mcssdk.utils.LogUtil;
import com.huawei.hms.aaid.HmsInstanceId;
import com.iflytek.cloud.SpeechUtility;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.bugly.crashreport.CrashReport;

public class AppInit {

    public static void initSdks(Application application, Context context) {
        // 微博SDK
        WbSdk.install(context,
                new AuthInfo(context, NetConstants.getWeiboAppKey(), "https://api.weibo.com/oauth2/default.html", ""));

        // 科大讯飞SDK
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID");

        // 前后台回调
        ForegroundCallbacksUtils.getInstance(application);

        // Push registration runs on its own thread, so initSdks does not wait for it before moving
        // on to language and crash reporting.
        initPush(context);

        LanguageUtils.applySavedLanguage();

        // Crash reporting is configured last, with the version set on the strategy and
        // BuildConfig.DEBUG as the debug flag.
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(AppHolder.getContext());
        userStrategy.setAppVersion("6.0.7");
        CrashReport.initCrashReport(AppHolder.getContext(), "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG, userStrategy);
    }

    public static void initPush(Context context) {
        // Token work is done on a new thread so the caller, reached from the application's
        // onCreate, is not held up.
        new Thread(() -> {
            // Devices not detected as Huawei or HarmonyOS go through AppPushManager; the rest
            // fetch an HMS token and store it, where onUserLogin later reads it for upload.
            if (!QMUIDeviceHelper.isHuawei() && !HarmonyUtils.isHarmonyOs()) {
                AppPushManager.initPush(AppHolder.getContext());
            } else {
                String token = HmsInstanceId.getInstance(context).getToken();
                LogUtil.d("token " + token);
                AppPreferenceManager.setDeviceToken(token);
            }
        }).start();
    }



    /**
     * 初始化算法库、音频控制、资源下载，并检查版本
     */
    public static void initDeferredServices() {
        // 加载算法库
        Algorithm.gestureInitAlg();
        // 加载音频控制
        SpeakerUtils.getInstance();
        OssDownloadManager.downloadPlanInfo(null);
        // 请求最新版本
        checkAppVersion();
    }

    /**
     * 登录成功时，调用此方法
     */
    public static void onUserLogin() {
        //1、 设置 CrashReport 用户ID
        setCrashUserId();

        // 绑定推送别名
        AppPushManager.bindAlias(UserInfoManager.getUserid());

        // 获取设备token
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Repeats initPush's device split, but on this background task, so the token is in
                // place before the upload that follows.
                if (!QMUIDeviceHelper.isHuawei() && !HarmonyUtils.isHarmonyOs()) {
                    AppPushManager.initPush(AppHolder.getContext());
                } else {
                    String token = HmsInstanceId.getInstance(AppHolder.getContext()).getToken();
                    LogUtil.d("token " + token);
                    AppPreferenceManager.setDeviceToken(token);
                }

                // 更新 push DeviceToken
                BindPushClientIdNet bindPushClientIdNet = new BindPushClientIdNet(null);
                // On the HMS path the token saved just above is already visible here, because
                // apply() in setDeviceToken updates the in-memory preferences at once.
                String deviceToken = AppPreferenceManager.getDeviceToken();
                // The upload is sent on every login, even when the token is unchanged or empty.
                AppRequest.addRequest(bindPushClientIdNet.buildRequest(deviceToken));
            }
        });

        // 1、拉取 appConfig
        fetchAppConfig();
        // 2、拉取视频课程配置
        fetchVideoLessonConfig();
    }

    /**
     * 拉取 appConfig
     */
    public static void fetchAppConfig() {
        AppRepository.getInstance()
                .fetchAppConfigLookupFromNet()
                .subscribe(new BaseResultCallBack<AppConfigLookupBean>() {
                    @Override
                    public void onError(Throwable th) {

                    }

                    @Override
                    public void handleResult(AppConfigLookupBean data) {

                    }
                });
    }

    /**
     * 拉取视频课程配置
     */
    public static void fetchVideoLessonConfig() {
        AppRepository.getInstance()
                .getVideoLessonConfig()
                .subscribe(new BaseResultCallBack<VideoLessonConfigBean>() {
                    @Override
                    public void handleResult(VideoLessonConfigBean videoLessonConfigBean) {

                    }
                });
    }

    /***
     * 设置 CrashReport 用户ID
     */
    public static void setCrashUserId() {
        // Called first in onUserLogin so crash reports sent after login carry the user id.
        CrashReport.setUserId(UserInfoManager.getUserid());
    }

    /**
     * 请求服务器最新版本
     */
    public static void checkAppVersion() {
        // Only a received response reaches NewVersionUpdateHelper; a failure produces no further
        // action here.
        RequestVersionApiNet net = new RequestVersionApiNet(new RequestVersionApiNet.RequestVersionApiNetInterface() {
            @Override
            public void onVersionReceived(VersionResponse response) {
                NewVersionUpdateHelper.applyVersionUpdate(response);
            }

            @Override
            public void onFailure(String warnInfo) {
            }
        });
        AppRequest.addRequest(net.createVersionRequest());
    }
}
