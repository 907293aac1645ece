/*
 * Collects static helpers used across the app: build and environment checks, null-tolerant
 * emptiness tests, text and time formatting, crash reporting, and a large set of launchers that
 * pack extras into a Bundle or Intent and start one screen each. No state is kept in this class;
 * each method works only on its arguments and on singletons or preferences held elsewhere. Many
 * helpers catch any exception, pass it to reportException, and then return their input or false
 * instead of throwing. Each launcher and its target screen must agree on the extra keys and value
 * types written here, so a key or type changed on one side has to change on the other too.
 */
package com.eldevik.treadmill.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.eldevik.treadmill.BuildConfig;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.course.CourseDetailActivity;
import com.eldevik.treadmill.activity.course.OpticalSafetySensorActivity;
import com.eldevik.treadmill.activity.feedback.FindFeedbackActivity;
import com.eldevik.treadmill.activity.feedback.LabFeedbackActivity;
import com.eldevik.treadmill.activity.lab.LabActivity;
import com.eldevik.treadmill.activity.lab.RunTogetherActivity;
import com.eldevik.treadmill.activity.main.TreadmillWebViewActivity;
import com.eldevik.treadmill.activity.otherUser.OtherUserActivity;
import com.eldevik.treadmill.activity.otherUser.OthersMedalActivity;
import com.eldevik.treadmill.activity.record.RecordSummaryActivity;
import com.eldevik.treadmill.activity.setting.FootControlActivity;
import com.eldevik.treadmill.activity.setting.GPointActivity;
import com.eldevik.treadmill.activity.setting.HealthTrackingActivity;
import com.eldevik.treadmill.activity.setting.MedalActivity;
import com.eldevik.treadmill.activity.setting.RankActivity;
import com.eldevik.treadmill.activity.start.RecommendFinishActivity;
import com.eldevik.treadmill.activity.start.RecommendPlanActivity;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPushManager;
import com.eldevik.treadmill.ble.statistics.TreadmillBleStatisticsManager;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.constant.JumpConstants;
import com.eldevik.treadmill.data.entity.album.AlbumInfo;
import com.eldevik.treadmill.data.entity.course.courseList.BigCourseDtoList;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.ranking.DistanceNode;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.entity.record.HistoryItem;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.model.elliptical.EllipticalPlanModel;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.model.BaseRowingModel;
import com.eldevik.treadmill.data.oldnet.plan.CalendarNetDataManager;
import com.eldevik.treadmill.data.process.calendar.CalendarMonthListGenerator;
import com.eldevik.treadmill.data.process.start.StartRunDataManager;
import com.eldevik.treadmill.ui.album.AlbumAllActivity;
import com.eldevik.treadmill.ui.album.AlbumDetailActivity;
import com.eldevik.treadmill.ui.album.AlbumSubscribedActivity;
import com.eldevik.treadmill.ui.bind.BindDeviceActivity;
import com.eldevik.treadmill.ui.bind.TreadmillModelListActivity;
import com.eldevik.treadmill.ui.codeScan.ScanCodeActivity;
import com.eldevik.treadmill.ui.course.treadmill.CourseActivity;
import com.eldevik.treadmill.ui.find.FindArticlesWebViewActivity;
import com.eldevik.treadmill.ui.finish.SportFinishActivity;
import com.eldevik.treadmill.ui.finish.rowing.RowFinishActivity;
import com.eldevik.treadmill.ui.finish.treadmill.TreadmillNewFinishActivity;
import com.eldevik.treadmill.ui.guide.BeginnerGuideActivity;
import com.eldevik.treadmill.ui.guide.SetInformationActivity;
import com.eldevik.treadmill.ui.heartdevice.HeartDevicePairActivity;
import com.eldevik.treadmill.ui.home.CalendarActivity;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.home.MainActivity;
import com.eldevik.treadmill.ui.login.BindingPhoneActivity;
import com.eldevik.treadmill.ui.login.LoginActivity;
import com.eldevik.treadmill.ui.login.TreadmillFeedbackActivity;
import com.eldevik.treadmill.ui.message.SystemMessageActivity;
import com.eldevik.treadmill.ui.smallGoal.SmallGoalActivity;
import com.eldevik.treadmill.ui.smallGoal.SmallGoalRecordActivity;
import com.eldevik.treadmill.ui.sport.elliptical.FreeEllipticalActivity;
import com.eldevik.treadmill.ui.sport.elliptical.VideoEllipticalActivity;
import com.eldevik.treadmill.ui.sport.rowing.VideoRowingActivity;
import com.eldevik.treadmill.ui.sport.rowing.free.CTFreeRowingActivity;
import com.eldevik.treadmill.ui.sport.rowing.free.HWFreeRowingActivity;
import com.eldevik.treadmill.ui.sport.running.OutdoorRunningActivity;
import com.eldevik.treadmill.ui.sport.running.TreadmillRunningActivity;
import com.eldevik.treadmill.ui.video.VideoClassActivity;
import com.eldevik.treadmill.ui.video.detail.VideoDetailActivity;
import com.eldevik.treadmill.ui.video.filter.VideoFilterActivity;
import com.eldevik.treadmill.ui.vip.VipInfoActivity;
import com.eldevik.treadmill.ui.wallet.WalletActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public class CoreUtils {

    /**
     * 是否是 Alpha 环境
     */
    public static boolean isAlphaEnv() {
        // Compares two fixed string literals, so the result is settled in the code itself: false
        // here, and the beta and preview checks below are false the same way, which makes
        // isDemoMode false.
        return "alpha".equalsIgnoreCase("live");
    }

    /**
     * 是否是 Beta 环境
     */
    public static boolean isBetaEnv() {
        return "beta".equalsIgnoreCase("live");
    }

    /**
     * 是否是 Preview 环境
     */
    public static boolean isPreviewEnv() {
        return "preview".equalsIgnoreCase("live");
    }

    /**
     * 调试版本
     */
    public static boolean isDebugMode() {
        // BuildConfig.DEBUG is a compile-time constant set per build type, so this follows the
        // build variant and not the environment checks around it.
        return BuildConfig.DEBUG;
    }

    /**
     * 演示环境：Alpha、Beta 或 Preview
     */
    public static boolean isDemoMode() {
        return isAlphaEnv() || isBetaEnv() || isPreviewEnv();
    }

    /**
     * 是否发布环境版本
     */
    public static boolean isLiveEnv() {
        // Both literals match ignoring case, so this is constantly true.
        return "live".equalsIgnoreCase("live");
    }

    /**
     * Starts from a default configuration instead of a copy of the current one, sets only the
     * locale from LanguageUtils, and updates res in place; the same object comes back so the call
     * can be chained.
     */
    public static Resources applyLocaleConfig(Resources res) {
        try {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            Locale locale = LanguageUtils.getLocale();
            configuration.setLocale(locale);
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        } catch (Exception e) {
            // On failure the configuration stays as it was, and the caller still gets back the
            // object it passed in.
            reportException(e);
        }
        return res;
    }

    /**
     * 文本加下划线
     */
    public static void underlineText(TextView termsOfUserTextView) {
        // setFlags replaces the paint's whole flag set, which drops anti-aliasing along with any
        // other flags, so anti-aliasing is switched back on right after.
        termsOfUserTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        termsOfUserTextView.getPaint().setAntiAlias(true);
    }

    /**
     * 文本加删除线
     */
    public static void strikeThroughText(TextView termsOfUserTextView) {
        // The anti-alias bit is already in the new flag set, so the next call only repeats it; any
        // earlier flag on the paint, such as an underline, is cleared by this setFlags.
        termsOfUserTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        termsOfUserTextView.getPaint().setAntiAlias(true);
    }

    /**
     * 应用在前台时才显示网络错误提示
     */
    public static boolean canShowToast() {
        // Before the foreground tracker exists the answer is true, so messages still show early in
        // startup; afterwards it follows the tracker's foreground field.
        return ForegroundCallbacksUtils.instance == null || ForegroundCallbacksUtils.instance.foreground;
    }

    /**
     * 设备没有摄像头时不提供拍照
     */
    public static boolean isCameraDisabled(Activity activity) {
        // FEATURE_CAMERA_ANY covers front, back and external cameras, so this is true only when
        // the device reports none of them.
        return !activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * 判断文件是否存在并且有内容
     */
    public static boolean isNonEmptyFile(File file) {
        // The null check comes first so exists() and length() are not reached on null; an existing
        // zero-byte file counts as empty.
        return file != null && file.exists() && file.length() > 0;
    }

    /**
     * Null and a zero-length string both count as empty; a string of spaces does not.
     */
    public static boolean isTextEmpty(String text) {
        return (text == null || text.isEmpty());
    }

    /**
     * A null list counts the same as one with no elements, so callers can skip their own null
     * check.
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static boolean isQueueEmpty(Queue queue) {
        return queue == null || queue.size() == 0;
    }

    /**
     * A finishing or destroyed Activity is treated like a missing one; askGeolocation relies on
     * this to skip building its dialog.
     */
    public static boolean isActivityUnusable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * A web page's location request: the page gets the location only when the user allows it,
     * and the answer is not remembered.
     */
    public static void askGeolocation(Activity activity, String origin, GeolocationPermissions.Callback callback) {
        // With no usable Activity no dialog is built, but the request is still answered, with a
        // denial.
        if (isActivityUnusable(activity)) {
            // invoke takes origin, allow and retain; every path in this method passes retain as
            // false.
            callback.invoke(origin, false, false);
            return;
        }
        // Because the dialog is not cancelable, it cannot be dismissed by back or outside touch,
        // only by one of the two buttons, and each button answers the callback.
        new AlertDialog.Builder(activity)
                .setMessage(origin + " wants to use your location. Allow?")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                .show();
    }

    /**
     * 判断 JsonArray 是否为空
     *
     * @return true 为空，否则false
     */
    public static boolean isJsonArrayEmpty(JSONArray dataArray) {
        // length() is never negative, so the <= 0 test is a zero-length check; null also counts as
        // empty.
        return dataArray == null || dataArray.length() <= 0;
    }

    /**
     * @param text      待处理字符串
     * @param maxLength 字符串最大长度
     */
    public static String truncateText(String text, int maxLength) {
        // The catch covers substring failures such as a negative maxLength; text is reassigned
        // only after substring succeeds, so in that case the original string is returned
        // unchanged.
        try {
            if (isTextEmpty(text)) return text;
            // Strings no longer than maxLength pass through; longer ones are cut to maxLength
            // characters and then get three dots, so the result is maxLength + 3 long. Example:
            // "abcdef" with 3 gives "abc...", with 6 it stays "abcdef".
            if (maxLength < text.length()) {
                text = text.substring(0, maxLength);
                text += "...";
            }
        } catch (Exception e) {
            reportException(e);
        }
        return text;
    }

    /**
     * 获取当前页面的Activity
     */
    public static Activity findActivity(Context context) {
        // Walks down the chain of ContextWrapper base contexts until it meets an Activity; null,
        // or a context that is neither an Activity nor a wrapper, ends the walk with null.
        if (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper) {
                ContextWrapper wrapper = (ContextWrapper) context;
                return findActivity(wrapper.getBaseContext());
            }
        }
        return null;
    }

    /**
     * 字符串处理,字符之间增加空格
     */
    public static String separateChars(String text) {
        // A null text throws on the first length() call; the catch reports it and the same null is
        // returned.
        try {
            char[] ch = new char[text.length()];
            text.getChars(0, text.length(), ch, 0);
            StringBuilder stringBuilder = new StringBuilder();
            int index = 0;
            // index counts characters already written, and a space follows each one except the
            // last, so "abc" becomes "a b c" and a one-character string gets no space.
            for (char c : ch) {
                index++;
                stringBuilder.append(c);
                if (index < text.length()) {
                    stringBuilder.append(" ");
                }
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            reportException(e);
        }
        return text;
    }

    /**
     * 启动 HomePage Activity
     */
    public static void launchHomepage(Context context) {
        // Unlike the push intents below, no NEW_TASK flag is set here.
        Intent intent = new Intent(context, HomepageActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Description: 创建推送的 Intent
     */
    public static Intent createPushIntent(Context context, String customData) {
        Intent intent;
        // Only a fully logged-in user goes to the homepage with the push payload; in any other
        // login state MainActivity opens and customData is not passed on.
        if (AppPreferenceManager.getLoginState() == AppEnum.LoginState.LOGIN_SUCCEED) {
            intent = createHomepagePushIntent(context, customData);
        } else {
            intent = createMainPushIntent(context);
        }

        return intent;
    }

    public static Intent createHomepagePushIntent(Context context, String customData) {
        Intent intent = new Intent(context, HomepageActivity.class);
        // setFlags replaces any flags with NEW_TASK, which Android needs when an Activity is
        // started from a context that is not itself an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PUSH_DATA", customData);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * @Description: 创建初次推送的 Intent
     */
    public static Intent createMainPushIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Same NEW_TASK flag as the homepage push intent, but this intent carries no extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 启动 SetInformation Activity
     */
    public static void launchSetInformation(Context context) {
        Intent intent = new Intent(context, SetInformationActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动 BeginnerGuide Activity
     */
    public static void launchBeginnerGuide(Context context) {
        Intent intent = new Intent(context, BeginnerGuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动实验室
     */
    public static void launchLab(Context context, int topIndex) {
        Bundle bundle = new Bundle();
        // topIndex travels as an int under this key, so LabActivity must read the same key with an
        // int getter.
        bundle.putInt("KEY_LAB_LANDING_PROJECT_CODE", topIndex);
        Intent intent = new Intent(context, LabActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动 FindMoreArticles
     */
    public static void launchFindArticlesWebView(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FindArticlesWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 请求打开蓝牙权限
     */
    public static void requestBluetoothEnable(Activity activity) {
        // ACTION_REQUEST_ENABLE shows the system prompt to turn Bluetooth on; the user's answer
        // arrives in the calling activity's onActivityResult.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Shares its request code with requestLocationSettings, so onActivityResult cannot tell
        // these two requests apart by code alone.
        activity.startActivityForResult(enableBtIntent, JumpConstants.ACT_REQUEST_CODE_BIND_DEVICE);
        // The state report is sent as soon as the prompt is started, not after the user answers.
        TreadmillBleStatisticsManager.getInstance().reportState(1);
    }

    /**
     * 请求打开位置和GPS权限
     */
    public static void requestLocationSettings(Activity activity) {
        // 转到手机设置界面，用户设置GPS
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(locationIntent, JumpConstants.ACT_REQUEST_CODE_BIND_DEVICE);
    }

    /**
     * 当前蓝牙是否打开
     */
    public static boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on a device with no Bluetooth, which this reports as not
        // enabled.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static void launchRunTogether(Context context, int landingPageIndex, boolean feedbackEnabled) {
        Bundle bundle = new Bundle();
        // The landing page goes in as an int and the feedback switch as a boolean, so the receiver
        // must use the matching getters.
        bundle.putInt("KEY_RUN_TOGETHER_LANDING_PAGE", landingPageIndex);
        bundle.putBoolean("KEY_RUN_TOGETHER_FEEDBACK_ENABLE", feedbackEnabled);
        Intent intent = new Intent(context, RunTogetherActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 进入他人主页
     *
     * @param mUserId 对方的用户 id
     */
    public static void launchOtherUser(Context context, String mUserId) {
        Bundle bundle = new Bundle();
        // The user id travels as a String here, while launchOthersMedal passes an int id, so the
        // two target screens read different extra types.
        bundle.putString("KEY_TO_OTHER_ACTIVITY", mUserId);
        Intent intent = new Intent(context, OtherUserActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动我的勋章
     */
    public static void launchMedal(Context context) {
        Intent intent = new Intent(context, MedalActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动别人的勋章
     */
    public static void launchOthersMedal(Context context, int mUserId) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_USER_ID", mUserId);
        Intent intent = new Intent(context, OthersMedalActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 启动完课页面
     */
    public static void launchRecommendFinish(Context context, CourseContent data, int type, int recommend, String goalCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_IS_FROM", type);
        bundle.putInt("KEY_SOURCE", recommend);
        // goalCode is added only when non-null, so the receiver finds the key absent rather than
        // holding null.
        if (goalCode != null) {
            bundle.putString("KEY_GOAL_CODE", goalCode);
        }
        // putParcelable accepts data only because CourseContent is Parcelable; a null data is
        // stored as a null entry.
        bundle.putParcelable("KEY_RECOMMEND_RESPONSE", data);
        Intent intent = new Intent(context, RecommendFinishActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动推荐计划Activity
     */
    public static void launchRecommendPlan(Context context, boolean isMenstruation) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_RECOMMEND_IS_MENSTRUATION", isMenstruation);
        Intent intent = new Intent(context, RecommendPlanActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     *  启动课程列表详情
     */
    public static void launchCourseDetail(Context context, BigCourseDtoList mBigCourseDtoList) {
        Bundle bundle = new Bundle();
        // The argument is read directly, so a null mBigCourseDtoList throws before any screen
        // starts.
        bundle.putString("KEY_GOAL_CODE", mBigCourseDtoList.getGoalCode());
        bundle.putString("KEY_COURSE_NAME", mBigCourseDtoList.getCourseName());
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动我的课程Activity
     */
    public static void launchCourse(Context context, int courseStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_COURSE_STATUS", courseStatus);
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转至发现反馈页面
     */
    public static void launchFindFeedback(Context context, String type) {
        Bundle bundle = new Bundle();
        // The key is the lowercase literal "type", unlike the upper-case keys elsewhere; the
        // receiver must match it exactly.
        bundle.putString("type", type);
        Intent intent = new Intent(context, FindFeedbackActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转至实验室反馈页面
     */
    public static void launchLabFeedback(Context context, int labType) {
        Bundle bundle = new Bundle();
        bundle.putInt("LAB_TYPE", labType);
        Intent intent = new Intent(context, LabFeedbackActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转至跑步界面反馈页面
     */
    public static void launchTreadmillFeedback(Context context) {
        Intent intent = new Intent(context, TreadmillFeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * 持续训练日历详情
     */
    public static void launchCalendar(Context context) {
        Intent intent = new Intent(context, CalendarActivity.class);
        context.startActivity(intent);
    }

    /**
     * 完成训练 历史记录详情
     */
    public static void launchFinishFromHistory(Context context, int recordTime) {
        Bundle bundle = new Bundle();
        // Only the record time and a true history flag are sent, with no distance list, unlike
        // launchTreadmillFinish which opens the same screen.
        bundle.putInt("KEY_RUN_RECORD_INFO_TIME", recordTime);
        bundle.putBoolean("KEY_TO_COMPLETE_ACTIVITY_IS_FROM_HISTORY", true);
        Intent intent = new Intent(context, TreadmillNewFinishActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchTreadmillFinish(Context context, int time, DistanceNodeList distanceNodeList, boolean isPlanFinished) {
        // The statistics state is reported on every call, before the finish screen is started.
        TreadmillBleStatisticsManager.getInstance().reportState(100);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_RUN_RECORD_INFO_TIME", time);
        // The distance list goes in as Serializable, and the history flag is false here, which
        // tells this live-finish entry apart from the two history launchers for the same screen.
        bundle.putSerializable("KEY_TO_COMPLETE_ACTIVITY_DISTANCE_NODE_LIST", distanceNodeList);
        bundle.putBoolean("KEY_TO_FINISH_ACTIVITY_IS_COURSE_FINISHED", isPlanFinished);
        bundle.putBoolean("KEY_TO_COMPLETE_ACTIVITY_IS_FROM_HISTORY", false);
        Intent intent = new Intent(context, TreadmillNewFinishActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 完成训练 历史记录详情
     */
    public static void launchHistoryFinish(Context context, HistoryItem item) {
        Intent intent = new Intent(context, TreadmillNewFinishActivity.class);
        Bundle bundle = new Bundle();
        // Dividing the millisecond timestamp by 1000 gives seconds, e.g. 5000 gives 5; in the file
        // name the division binds tighter than string +, so the same seconds value names the
        // image, giving map_5.png under MAP_IMAGE_PATH.
        bundle.putInt("KEY_RUN_RECORD_INFO_TIME", (int) (item.timeStamp / 1000));
        bundle.putString("fileName", FileConstants.MAP_IMAGE_PATH + "/map_" + item.timeStamp / 1000 + ".png");
        //这种类型无需语音提示
        bundle.putIntegerArrayList("KEY_TO_FINISH_SPEAK_LIST", new ArrayList<Integer>());
        bundle.putBoolean("KEY_TO_COMPLETE_ACTIVITY_IS_FROM_HISTORY", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动划船训练完成页面
     */
    public static void launchRowFinish(Context context, BaseRowingModel rowingModel, int recordId,
                                       long timeStampLong, boolean isFromHistory, int videoId) {
        Intent intent = new Intent(context, RowFinishActivity.class);
        intent.putExtra("jump_constants_record_is_history", isFromHistory);
        intent.putExtra("jump_constants_record_timestamp", timeStampLong);
        intent.putExtra("jump_constants_record_video_id", videoId);
        intent.putExtra("jump_constants_record_id", recordId);
        // rowingModel is dereferenced only on this branch. When isFromHistory is true it may be
        // null, and no distance list is put on the intent, so RowFinishActivity has to load the
        // record by id and timestamp.
        if (!isFromHistory) {
            //如果是从历史记录跳转到完成页面 则不再需要传递数据
            DistanceNodeList distanceNodeListOld = rowingModel.getDistanceNodeList();
            // Each node is added by reference into a fresh DistanceNodeList, so the intent holds a
            // list object separate from the model's own list.
            DistanceNodeList distanceNodeListNew = new DistanceNodeList();
            for (DistanceNode distanceNode : distanceNodeListOld.getDistanceNodeList()) {
                distanceNodeListNew.add(distanceNode);
            }
            intent.putExtra("jump_constants_sport_distance_list", distanceNodeListNew);
        }
        context.startActivity(intent);
    }

    public static void launchSportFinishWithDistance(Context context, DistanceNodeList distanceNodeList, int recordId, int startTimestamp, boolean isFromHistory) {
        Intent intent = new Intent(context, SportFinishActivity.class);
        // The finish tag 3 and the history flag are set on every call; the record id only on
        // history calls.
        intent.putExtra("jump_constants_finish_tag", 3);
        intent.putExtra("jump_constants_record_is_history", isFromHistory);



        //历史记录 传递记录id
        if (isFromHistory) {
            // Non-history calls put no record id, so the receiver gets whatever default its getter
            // uses.
            intent.putExtra("jump_constants_record_id", recordId);
        }
        // The timestamp is put as an int here, while launchRowFinish puts a long under the same
        // key, so each receiver must read the type its launcher wrote.
        intent.putExtra("jump_constants_record_timestamp", startTimestamp);
        // The distance list is attached for both history and live calls, unlike launchRowFinish
        // which skips it for history.
        intent.putExtra("jump_constants_sport_distance_list", distanceNodeList);
        context.startActivity(intent);
    }

    public static void launchSportFinish(Context context, int recordId, int startTimeStampLong, boolean isFromHistory) {
        Intent intent = new Intent(context, SportFinishActivity.class);
        intent.putExtra("jump_constants_finish_tag", 3);
        intent.putExtra("jump_constants_record_is_history", isFromHistory);

        //历史记录 传递记录id
        if (isFromHistory) {
            intent.putExtra("jump_constants_record_id", recordId);
        }
        // Same extras as launchSportFinishWithDistance minus the distance list; the timestamp is
        // again an int.
        intent.putExtra("jump_constants_record_timestamp", startTimeStampLong);
        context.startActivity(intent);
    }


    /**
     * 启动户外跑
     */
    public static void launchOutdoorRunning(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OutdoorRunningActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动跑步机跑步Activity
     */
    public static void launchTreadmillRunning(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TreadmillRunningActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 启动登录 Activity
     */
    public static void launchLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动小目标
     */
    public static void launchSmallGoal(Context context){
        Intent intent = new Intent(context, SmallGoalActivity.class);
        context.startActivity(intent);
    }

    public static void launchSmallGoalRecord(Context context){
        Intent intent = new Intent(context, SmallGoalRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动详情页面
     */
    public static void launchVideoDetailWithAlbum(Context context, int lesson_id, AlbumInfo albumInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_VIDEO_RUN_LESSON_ID", lesson_id);
        //部分页面会无专辑id置空
        if (albumInfo != null) {
            // album_id is read only when albumInfo is non-null; otherwise the album key is absent
            // and the detail screen falls back to its own default.
            bundle.putInt("JUMP_CONSTANTS_ALBUM_ID", albumInfo.album_id);
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动详情页面
     */
    public static void launchVideoDetail(Context context, int lesson_id, int albumId) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_VIDEO_RUN_LESSON_ID", lesson_id);
        // Unlike launchVideoDetailWithAlbum, the album key is always present here, whatever
        // albumId the caller passes.
        bundle.putInt("JUMP_CONSTANTS_ALBUM_ID", albumId);
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动文章页面
     */
    public static void launchArticleWebView(Context context, long id) {
        Intent intent = new Intent(context, FindArticlesWebViewActivity.class);
        Bundle bundle = new Bundle();
        String url = "https://app.example/article/";
        // The article id is appended to a fixed base address to form the page address, and the
        // same id is also passed separately as a long.
        bundle.putString("web_view_url", url + id);
        //传递id到WebView
        bundle.putLong("web_view_article_id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳到扫描器
     */
    public static void launchScanCode(Context context) {
        Intent intent = new Intent(context, ScanCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 距离加上速度折算的增量，取整
     */
    public static int computeDistance(int intKm, int intKm1) {
        // Dividing by 3600f keeps the fraction, and the cast then truncates toward zero. Example:
        // 10 and 7200 give 10 + 2.0 = 12; 10 and 1800 give 10.5, returned as 10.
        float distance = intKm + intKm1 / 3600f;
        return (int) distance;
    }

    public static void reportException(final Throwable throwable) {
        // Each report runs on its own new thread so the caller does not wait on the crash
        // reporter; the final parameter lets the anonymous thread capture the throwable.
        new Thread() {
            @Override
            public void run() {
                CrashReport.postCatchedException(throwable);
            }
        }.start();
    }

    /**
     * 此方法用于打印日志或内容到 Bugly
     * @param log 日志内容
     */
    public static void logToCrashReport(String log) {
        // Stores the text as user data keyed by the current user id, using the app-wide context so
        // callers need no Context of their own.
        CrashReport.putUserData(AppHolder.getContext(), UserInfoManager.getUserid(), log);
    }

    /**
     * 启动主页
     */
    public static void launchMainClearTop(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Adds NEW_TASK so the call works from non-Activity contexts; no other flag is added.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isErrorCode400400(JSONObject response) {
        try {
            // getString throws when resultCode is missing, and a null response throws as well;
            // both are reported and end in false. The test is a string comparison, so only the
            // exact text 400400 matches.
            if (response.getString("resultCode").equals("400400")) {
                return true;
            }
        } catch (Exception e) {
            reportException(e);
        }
        return false;
    }

    public static boolean isErrorCode400401(JSONObject response) {
        try {
            // Same handling as isErrorCode400400, matching the text 400401 instead.
            if (response.getString("resultCode").equals("400401")) {
                return true;
            }
        } catch (Exception e) {
            reportException(e);
        }
        return false;
    }

    /**
     * Order matters: the push alias is unbound while UserInfoManager still holds the user id, then
     * the cached managers are cleared, then user data is wiped, and only then MainActivity is
     * launched. Moving the unbind below clearDataOnLogout would read the id after the wipe.
     */
    public static void logoutUser(Context context) {
        //注销推送
        AppPushManager.unbindAlias(UserInfoManager.getUserid());

        //清除系统所有缓存 如日历 日历记录 小目标计划等 主要用于用户数据保护及切换账号时适配
        CalendarNetDataManager.getInstance().clear();
        CalendarMonthListGenerator.reset();
        StartRunDataManager.getInstance().clear();
        TreadmillDeviceInfoManager.getInstance().clear();
        MileUtils.getInstance().resetInstance();

        //删除用户数据
        UserInfoManager.clearDataOnLogout();

        // Navigation comes last, so MainActivity starts only after every clear above has run.
        launchMainClearTop(context);
    }

    public static String getDeviceModel(){
        // Joins manufacturer and model with one space, e.g. manufacturer M and model X give "M X".
        return Build.MANUFACTURER + " "+ Build.MODEL;
    }

    /**
     * 时间戳转换为 xx:xx:xx 的格式
     */
    public static String formatHms(int timestamp) {
        // Integer division splits the seconds into parts: 3725 gives 1 hour, 2 minutes, 5 seconds
        // and "01:02:05". Hours are not capped, so 360000 prints "100:00:00".
        int hour = timestamp / 3600;
        int minute = (timestamp % 3600) / 60;
        int second = timestamp % 60;
        // A fixed locale keeps the digits and format the same whatever the device language.
        String formatTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        return formatTime;
    }

    /**
     * 时间戳转换为 xx:xx 的格式
     */
    public static String formatMinutesSeconds(int timestamp) {
        // Whole hours are dropped by the modulo, so 3725 seconds gives "02:05", not 62 minutes.
        int minute = (timestamp % 3600) / 60;
        int second = timestamp % 60;
        String formatTime = String.format(Locale.CHINA, "%02d:%02d", minute, second);
        return formatTime;
    }

    /**
     * 格式化配速到  x'xx''形式
     */
    public static String formatPaceTime(int timestamp) {
        // Minutes are not limited to 59, and seconds under 10 get a leading zero: 305 gives 5'05''
        // and 370 gives 6'10''. The escaped quotes are plain apostrophes.
        int minute = timestamp / 60;
        int second = timestamp % 60;
        if (second >= 10) {
            return minute + "\'" + second + "\'\'";
        } else {
            return minute + "\'" + "0" + second + "\'\'";
        }
    }

    /**
     * 一键好评，跳转到应用商店
     * @param context 上下文
     * @param appPkg 应用包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，
     *            某些应用商店可能会显示错误
     */
    public static void openMarket(Context context, String appPkg, String marketPkg) {
        try {
            // A null or empty package name ends the call without starting anything.
            if (TextUtils.isEmpty(appPkg))
                return;

            // The package name becomes the id query parameter of a market details URI.
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Failures such as no installed app able to open the market URI are caught and
            // reported instead of reaching the caller.
            context.startActivity(intent);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
    }

    public static Typeface getAppTypeface(Context context) {
        // ResourcesCompat loads the bundled font resource, which also works on API levels older
        // than native font resources.
        return ResourcesCompat.getFont(context, R.font.wendingmedium);
    }

    /**
     * 若 details 以列表中的某个后缀结尾，则去掉该后缀
     * @param details   原字符串
     * @param imageTypes 需要过滤掉的后缀
     * @return  返回结果
     */
    public static String stripSuffix(String details, List<String> imageTypes) {
       // Suffixes are checked in list order and only the first match is removed: "photo.jpg" with
       // ["g", ".jpg"] gives "photo.jp", while [".jpg", "g"] gives "photo". A null details or list
       // throws.
       for (String type : imageTypes) {
           if (details.endsWith(type)) {
               return details.substring(0, details.length() - type.length());
           }
       }
       return details;
    }

    /**
     * 上传OSS 捕获异常 统计数据
     */
    public static void logOssException(ClientException clientException, ServiceException serviceException) {
        // Either exception may be null; each non-null one is logged field by field and then
        // reported on its own.
        if (clientException != null) {
            CoreUtils.logToCrashReport("OSS本地异常如网络异常等");
            CoreUtils.logToCrashReport("Message:" + clientException.getMessage());
            CoreUtils.reportException(clientException);
        }
        if (serviceException != null) {
            CoreUtils.logToCrashReport("OSS服务异常");
            // Each service field goes out as a separate log call, with its label joined straight
            // to the value.
            CoreUtils.logToCrashReport("ErrorCode5" + serviceException.getErrorCode());
            CoreUtils.logToCrashReport("RequestId" + serviceException.getRequestId());
            CoreUtils.logToCrashReport("HostId" + serviceException.getHostId());
            CoreUtils.logToCrashReport("RawMessage" + serviceException.getRawMessage());
            CoreUtils.reportException(serviceException);
        }
    }

    /**
     * 跳转WebView页面
     */
    public static void launchWebView(Context context, String targetUrl, String title) {
        // The URL uses the same web view key as launchArticleWebView; a title key is added
        // alongside it.
        Intent intent = new Intent(context, TreadmillWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("web_view_url", targetUrl);
        bundle.putString("web_view_title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动脚控预开讲
     */
    public static void launchFootControl(Context context, String tag) {
        Intent intent = new Intent(context, FootControlActivity.class);
        intent.putExtra("key_foot_control_content_type", tag);
        context.startActivity(intent);
    }

    /**
     * 系统消息
     */
    public static void launchSystemMessage(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * 绑定手机号 或 更改手机号
     */
    public static void launchBindingPhone(Context context, String comeFrom, String mobilePhone) {
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        // Both extras are Strings, so a null mobilePhone is stored as a null entry.
        intent.putExtra("page_come_from", comeFrom);
        intent.putExtra("old_phone_number", mobilePhone);
        context.startActivity(intent);
    }

    /**
     * 启动应用设置
     */
    public static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the
        // package data URI points the settings page at this app.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    /**
     * 跳转到同一型号跑步机列表页面
     */
    public static void launchTreadmillModelList(Context context, int factoryId, int deviceId, String pageComeFrom) {
        Intent intent = new Intent(context, TreadmillModelListActivity.class);
        // Factory and device ids travel as ints and the origin page as a String; the receiver must
        // use matching getters.
        intent.putExtra("treadmill_factory_id", factoryId);
        intent.putExtra("treadmill_device_name_id", deviceId);
        intent.putExtra("treadmill_device_page_come_from", pageComeFrom);
        context.startActivity(intent);
    }

    /**
     * 跳转到会员中心页面
     */
    public static void launchVipInfo(Context context) {
        Intent intent = new Intent(context, VipInfoActivity.class);
        context.startActivity(intent);
    }

    public static void launchOpticalSafetySensor(Context context, String tag) {
        Intent intent = new Intent(context, OpticalSafetySensorActivity.class);
        intent.putExtra("key_optical_safety_sensor", tag);
        context.startActivity(intent);
    }

    /**
     * 去视频筛选页面
     */
    public static void launchVideoFilter(Context context) {
        Intent intent = new Intent(context, VideoFilterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 去视频分类筛选页面
     */
    public static void launchVideoClass(Context context) {
        Intent intent = new Intent(context, VideoClassActivity.class);
        context.startActivity(intent);
    }

    /**
     * 记录汇总界面
     */
    public static void launchRecordSummary(Context context) {
        Intent intent = new Intent(context, RecordSummaryActivity.class);
        context.startActivity(intent);
    }

    /**
     * 排行榜界面
     */
    public static void launchRank(Context context) {
        Intent intent = new Intent(context, RankActivity.class);
        context.startActivity(intent);
    }

    /**
     * 绑定设备页面
     */
    public static void launchBindDevice(Context context) {
        Intent intent = new Intent(context, BindDeviceActivity.class);
        context.startActivity(intent);
    }


    /**
     * 钱包
     */
    public static void launchWallet(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入健康追踪页面
     */
    public static void launchHealthTracking(Context context) {
        Intent intent = new Intent(context, HealthTrackingActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入配对页面
     */
    public static void launchHeartDevicePair(Context context) {
        Intent intent = new Intent(context, HeartDevicePairActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到GPoint页面
     */
    public static void launchGPoint(Context context) {
        Intent intent = new Intent(context, GPointActivity.class);
        context.startActivity(intent);
    }

    /**
     * 视频划船界面
     */
    public static void launchVideoRowing(Context context, RowPlanModel rowingPlanModel) {
        Intent intent = new Intent(context, VideoRowingActivity.class);
        // putExtra accepts the model only because RowPlanModel is Parcelable or Serializable; the
        // receiver reads it back under this key.
        intent.putExtra("jump_constants_row_plan_model", rowingPlanModel);
        context.startActivity(intent);
    }

    /**
     * CT自由划船界面
     */
    public static void launchCTFreeRowing(Context context) {
        Intent intent = new Intent(context, CTFreeRowingActivity.class);
        context.startActivity(intent);
    }

    /**
     * HW自由划船页
     */
    public static void launchHWFreeRowing(Context context) {
        Intent intent = new Intent(context, HWFreeRowingActivity.class);
        context.startActivity(intent);
    }

    /**
     * 自由椭圆机横向页面
     */
    public static void launchFreeElliptical(Context context) {
        Intent intent = new Intent(context, FreeEllipticalActivity.class);
        context.startActivity(intent);
    }

    /**
     * 椭圆机横向视频页
     */
    public static void launchVideoElliptical(Context context, EllipticalPlanModel ellipticalPlanModel) {
        Intent intent = new Intent(context, VideoEllipticalActivity.class);
        // Same pattern as launchVideoRowing, with EllipticalPlanModel under its own key.
        intent.putExtra("jump_constants_elliptical_plan_model", ellipticalPlanModel);
        context.startActivity(intent);
    }

    /**
     * 启动专辑页面
     */
    public static void launchAlbumAll(Context context) {
        Intent intent = new Intent(context, AlbumAllActivity.class);
        context.startActivity(intent);
    }

    /**
     * 查看专辑详情页面
     */
    public static void launchAlbumDetail(Context context, int albumId) {
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        // Same album key as the video detail launchers, put straight on the intent instead of
        // through a Bundle; both ways end up in the same extras.
        intent.putExtra("JUMP_CONSTANTS_ALBUM_ID", albumId);
        context.startActivity(intent);
    }


    /**
     * 订阅页面
     */
    public static void launchAlbumSubscribed(Context context) {
        Intent intent = new Intent(context, AlbumSubscribedActivity.class);
        context.startActivity(intent);
    }

    public static void launchWebViewPrimary(Context context) {
        // Delegates to the static starter on TreadmillWebViewActivity, which builds its own
        // intent; launchWebViewSecondary does the same with the statement starter.
        TreadmillWebViewActivity.startPrivacyPage(context);
    }

    public static void launchWebViewSecondary(Context context) {
        TreadmillWebViewActivity.startStatementPage(context);
    }

}
