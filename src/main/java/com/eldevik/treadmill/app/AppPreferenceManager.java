/*
 * Typed accessors over the shared AppPreferences store for login state, tokens, workout and course
 * data, device connection details and feature switches. Most pairs map one key to one value;
 * object values are saved as Gson JSON and parsed back on read, and enum values are saved as fixed
 * integers through switch tables that must stay in step. getLoginState migrates an older boolean
 * login flag whenever no valid state is stored, and getConnectedDeviceMac prefers live Bluetooth
 * connections over the saved address. Writes go through AppPreferences' apply-based puts, so reads
 * straight after see the new value.
 */
package com.eldevik.treadmill.app;

import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseData;
import com.eldevik.treadmill.data.entity.plan.Lesson;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDeviceInfo;
import com.eldevik.treadmill.data.entity.userinfo.Menstruation;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

public class AppPreferenceManager {

    // 获取deviceToken
    public static String getDeviceToken() {
        // Returns an empty string when no token has been saved.
        return AppPreferences.getString("KEY_DEVICE_TOKEN", "");
    }

    // 设置deviceToken
    public static void setDeviceToken(String deviceToken) {
        AppPreferences.putString2("KEY_DEVICE_TOKEN", deviceToken);
    }

    // 获取发现缓存
    public static String getFindCache() {
        return AppPreferences.getString("KEY_FIND_CACHE", "");
    }

    public static void setFindCache(String cache) {
        AppPreferences.putString2("KEY_FIND_CACHE", cache);
    }

    // 用户登录状态：0 未登录，1 信息未填，2 第三方登录，3 需要同步用户信息，4 新手引导，10 登录成功
    public static AppEnum.LoginState getLoginState() {
        AppEnum.LoginState loginState;
        // 99 is the default when nothing is stored; it and any other unlisted value fall through
        // to resolveLoginState. Example: on a fresh install 99 is read, resolveLoginState stores 0
        // and returns NOT_LOGIN, and the next call reads 0 directly.
        int raw = AppPreferences.getInt("KEY_LOGIN_STATE", 99);
        switch (raw) {
            case 0:
                loginState = AppEnum.LoginState.NOT_LOGIN;
                break;
            case 1:
                loginState = AppEnum.LoginState.NEED_SET_INFORMATION;
                break;
            case 2:
                loginState = AppEnum.LoginState.THIRD_PARTY_LOGIN;
                break;
            case 3:
                loginState = AppEnum.LoginState.NEED_SYNC_USER_INFO;
                break;
            case 4:
                loginState = AppEnum.LoginState.NEED_BEGINNER_GUIDE;
                break;
            case 10:
                loginState = AppEnum.LoginState.LOGIN_SUCCEED;
                break;
            default:
                loginState = resolveLoginState();
                break;
        }
        return loginState;
    }

    public static void setLoginState(AppEnum.LoginState loginState) {
        int raw;
        // These codes must match the cases in getLoginState; a null state throws
        // NullPointerException at the switch.
        switch (loginState) {
            case NOT_LOGIN:
                raw = 0;
                break;
            case NEED_SET_INFORMATION:
                raw = 1;
                break;
            case THIRD_PARTY_LOGIN:
                raw = 2;
                break;
            case NEED_SYNC_USER_INFO:
                raw = 3;
                break;
            case NEED_BEGINNER_GUIDE:
                raw = 4;
                break;
            case LOGIN_SUCCEED:
                raw = 10;
                break;
            // NOT_SET is stored as 0 and reported, so it reads back as NOT_LOGIN.
            case NOT_SET:
                raw = 0;
                CoreUtils.reportException(new Throwable("Bad LoginState NOT_SET"));
                break;
            default:
                raw = 0;
                CoreUtils.reportException(new Throwable("Bad LoginState default"));
                break;
        }

        AppPreferences.putInt2("KEY_LOGIN_STATE", raw);
    }

    /**
     * 未保存登录状态时，根据旧的登录标记和用户ID恢复并保存登录状态
     *
     * @return LoginState
     */
    public static AppEnum.LoginState resolveLoginState() {
        // Reads the older boolean login flag; the outcome is saved through setLoginState, so this
        // lookup runs again only if the stored state is missing or unrecognised.
        boolean hasLogin = AppPreferences.getBoolean("user_is_login", false);
        // Both the flag and a non-empty user id are required; a true flag with an empty id still
        // resolves to NOT_LOGIN.
        if (hasLogin && !CoreUtils.isTextEmpty(UserInfoManager.getUserid())) {
            // 如果 uid 不为空
            setLoginState(AppEnum.LoginState.LOGIN_SUCCEED);
            return AppEnum.LoginState.LOGIN_SUCCEED;
        }

        setLoginState(AppEnum.LoginState.NOT_LOGIN);
        return AppEnum.LoginState.NOT_LOGIN;
    }


    // 设备语言
    public static String getLanguage() {
        // Returns the literal not_set when no language has been saved.
        return AppPreferences.getString("KEY_LANGUAGE", "not_set");
    }

    public static void setLanguage(String lang) {
        AppPreferences.putString2("KEY_LANGUAGE", lang);
    }

    // 开发者选项：加速
    private static final String KEY_DEVELOP_OPTIONS_SPEED_UP = "KEY_DEVELOP_OPTIONS_SPEED_UP";

    public static int getSpeedUpOption() {
        // Defaults to 1 when the developer option was never set.
        return AppPreferences.getInt(KEY_DEVELOP_OPTIONS_SPEED_UP, 1);
    }

    public static void setSpeedUpOption(int speedUpOption) {
        AppPreferences.putInt2(KEY_DEVELOP_OPTIONS_SPEED_UP, speedUpOption);
    }

    // 语音控制状态
    public static boolean isVoiceControlOpen() {
        return AppPreferences.getBoolean("KEY_IS_OPEN_VOICE_CONTROL", false);
    }

    public static void setVoiceControlOpen(boolean open) {
        AppPreferences.putBoolean2("KEY_IS_OPEN_VOICE_CONTROL", open);
    }

    // 跑步机硬件信息
    public static TreadmillDeviceInfo getTreadmillDeviceInfo() {
        // The JSON is stored as given by setTreadmillDeviceInfo without checks, so malformed text
        // only shows up here.
        String hjson = AppPreferences.getString("treadmill_device_info", "");
        // Empty text yields null without parsing; a parse failure is reported and also yields
        // null.
        if (CoreUtils.isTextEmpty(hjson)) {
            return null;
        }
        TreadmillDeviceInfo info = null;
        try {

            Gson gson = new Gson();
            info = gson.fromJson(hjson, TreadmillDeviceInfo.class);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        return info;
    }

    public static void setTreadmillDeviceInfo(String hardwareJson) {
        AppPreferences.putString2("treadmill_device_info", hardwareJson);
    }

    // 自由跑免费跑运动模式
    private static final String KEY_FREE_RUN_SPORT_MODE = "FREE_RUN_SPORT_MODE";

    public static int getFreeRunSportMode() {
        return AppPreferences.getInt(KEY_FREE_RUN_SPORT_MODE, 0);
    }

    public static void setFreeRunSportMode(int sportMode) {
        AppPreferences.putInt2(KEY_FREE_RUN_SPORT_MODE, sportMode);
    }

    public static String getFreeRunDetails() {
        // Details are kept as raw strings, with an empty string when unset.
        return AppPreferences.getString("FREE_RUN_DETAILS", "");
    }

    public static void setFreeRunDetails(String details) {
        AppPreferences.putString2("FREE_RUN_DETAILS", details);
    }

    public static Lesson getFreeRunPlan() {
        // No empty check is needed: Gson returns null for an empty string, so an unset plan comes
        // back as null.
        String dataJson = AppPreferences.getString("FREE_RUN_PLAN", "");
        Lesson lesson = null;
        try {
            Gson gson = new Gson();
            lesson = gson.fromJson(dataJson, Lesson.class);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        return lesson;
    }

    public static void setFreeRunPlan(Lesson data) {
        // A null plan is saved as an empty string, which getFreeRunPlan turns back into null.
        String json = "";
        try {
            if (data != null) {
                Gson gson = new Gson();
                json = gson.toJson(data);
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        AppPreferences.putString2("FREE_RUN_PLAN", json);
    }

    // 课程数据
    public static CourseData getCourseData() {
        // Same empty-string handling as getFreeRunPlan: unset or cleared data returns null, and
        // bad JSON is reported and returns null.
        String dataJson = AppPreferences.getString("COURSE_DATA", "");
        CourseData data = null;
        try {
            Gson gson = new Gson();
            data = gson.fromJson(dataJson, CourseData.class);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        return data;
    }

    public static void setCourseData(CourseData data) {
        String json = "";
        if (data != null) {
            try {
                Gson gson = new Gson();
                json = gson.toJson(data);
            } catch (Exception e) {
                CoreUtils.reportException(e);
            }
            // Saving course data also copies its barrageSwitch into the danmaku flag; a null
            // argument clears the stored course but leaves that flag alone.
            setDanmakuStatus(data.barrageSwitch);
        }
        AppPreferences.putString2("COURSE_DATA", json);
    }

    // 户外跑运动模式
    private static final String KEY_OUTDOOR_RUN_SPORT_MODE = "OUTDOOR_RUN_SPORT_MODE";

    public static int getOutdoorRunSportMode() {
        // Outdoor run mode is stored separately from the free run mode, both defaulting to 0.
        return AppPreferences.getInt(KEY_OUTDOOR_RUN_SPORT_MODE, 0);
    }

    public static void setOutdoorRunSportMode(int sportMode) {
        AppPreferences.putInt2(KEY_OUTDOOR_RUN_SPORT_MODE, sportMode);
    }

    public static String getOutdoorRunDetails() {
        return AppPreferences.getString("OUTDOOR_RUN_DETAILS", "");
    }

    public static void setOutdoorRunDetails(String details) {
        AppPreferences.putString2("OUTDOOR_RUN_DETAILS", details);
    }

    public static int getBandHand() {
        return AppPreferences.getInt("band_hand", 0);
    }

    public static void setBandHand(int bandHand) {
        AppPreferences.putInt2("band_hand", bandHand);
    }

    // 获取用户资料
    public static UserInfoPage getUserInfoPage() {
        // Unlike getTreadmillDeviceInfo there is no try/catch, so malformed JSON throws Gson's
        // JsonSyntaxException to the caller.
        String userInfoPage = AppPreferences.getString("user_info_page", "");
        if (!CoreUtils.isTextEmpty(userInfoPage)) {
            Gson gson = new Gson();
            return gson.fromJson(userInfoPage, UserInfoPage.class);
        }

        return null;
    }

    // 保存用户资料
    public static void setUserInfoPage(UserInfoPage page) {
        // A null page is written as the JSON text null, which getUserInfoPage parses back to null.
        AppPreferences.putString2("user_info_page", new Gson().toJson(page));
    }


    // 获取生理期数据
    public static Menstruation getMenstruation() {
        String menstruationJson = AppPreferences.getString("menstruation", "");
        if (CoreUtils.isTextEmpty(menstruationJson)) {
            return null;
        }

        // Parse errors propagate to the caller here as well.
        return new Gson().fromJson(menstruationJson, Menstruation.class);
    }

    // 保存生理期数据
    public static void setMenstruation(Menstruation data) {
        AppPreferences.putString2("menstruation", new Gson().toJson(data));
    }

    // 语音包目录名
    public static String getVoiceDirectoryName() {
        // Returns 1002 when no directory has been saved.
        return AppPreferences.getString("voice_directory_name", "1002");
    }

    public static void setVoiceDirectoryName(String dirname) {
        AppPreferences.putString2("voice_directory_name", dirname);
    }

    // 新勋章
    public static void setNewMedal(String medal) {
        AppPreferences.putString2("get_new_medal", medal);
    }

    // 弹幕开关
    public static boolean isDanmakuOn() {
        return AppPreferences.getBoolean("danmaku_status", true);
    }

    public static void setDanmakuStatus(int status) {
        // Only 1 counts as on; 0, 2 or any other value stores false. With nothing saved,
        // isDanmakuOn returns true.
        AppPreferences.putBoolean2("danmaku_status", status == 1);
    }

    // 心率白名单
    public static boolean isHeartRateWhiteList() {
        return AppPreferences.getBoolean("key_heart_rate_is_white_list", false);
    }

    public static void setHeartRateWhiteList(boolean isWhite) {
        AppPreferences.putBoolean2("key_heart_rate_is_white_list", isWhite);
    }

    public static String getAccessToken() {
        // Returns an empty string until a non-empty token has been saved.
        return AppPreferences.getString("X-TOKEN", "");
    }

    public static void setAccessToken(String accessToken) {
        // Empty or null tokens are ignored, so the previously saved token stays and this method
        // cannot clear it.
        if (!CoreUtils.isTextEmpty(accessToken)) {
            AppPreferences.putString2("X-TOKEN", accessToken);
        }
    }

    // 设置当前视频课程信息
    public static void setVideoRunLesson(VideoLesson videoLesson) {
        // Serialised with Gson; a null lesson becomes the text null and reads back as null.
        AppPreferences.putString2("video_run_lesson_data", new Gson().toJson(videoLesson));
    }

    public static VideoLesson getVideoRunLesson() {
        String videoRunLessonData = AppPreferences.getString("video_run_lesson_data", "");
        if (CoreUtils.isTextEmpty(videoRunLessonData)) {
            return null;
        }

        return new Gson().fromJson(videoRunLessonData, VideoLesson.class);
    }

    public static int getVideoRunLessonId() {
        // The lesson id is stored apart from the lesson object saved by setVideoRunLesson, so the
        // two can differ if only one is updated.
        return AppPreferences.getInt("video_run_lesson_id", 0);
    }

    public static void setVideoRunLessonId(int vedioId) {
        AppPreferences.putInt2("video_run_lesson_id", vedioId);
    }

    // 视频不需要购买
    private static final String KEY_VIDEO_LESSON_RUN_NO_NEED_TO_BUY = "KEY_VIDEO_LESSON_RUN_NO_NEED_TO_BUY";

    public static boolean isVideoLessonNoNeedToBuy() {
        return AppPreferences.getBoolean(KEY_VIDEO_LESSON_RUN_NO_NEED_TO_BUY, false);
    }

    public static void setVideoLessonNoNeedToBuy(boolean noNeedToBuy) {
        AppPreferences.putBoolean2(KEY_VIDEO_LESSON_RUN_NO_NEED_TO_BUY, noNeedToBuy);
    }

    public static void setCurrentActivityId(int activityId) {
        AppPreferences.putInt2("current_activity_id", activityId);
    }

    // 脚控
    public static boolean isFootControlEnabled() {
        return AppPreferences.getBoolean("key_foot_control_enable", false);
    }

    public static void setFootControlEnabled(boolean enable) {
        AppPreferences.putBoolean2("key_foot_control_enable", enable);
    }

    public static boolean isFirstOpenFootControl() {
        // Defaults to true, so the first-open state holds until something stores false.
        return AppPreferences.getBoolean("key_first_open_foot_control", true);
    }

    public static void setFirstOpenFootControl(boolean first) {
        AppPreferences.putBoolean2("key_first_open_foot_control", first);
    }

    // 新用户标志
    public static void setNewUserFlag(int newFlag) {
        AppPreferences.putInt2("key_is_new_user", newFlag);
    }



    public static void setSelectDeviceJson(String deviceJson) {
        AppPreferences.putString2("key_is_select_device", deviceJson);
    }

    public static String getSelectDeviceJson() {
        // Returns the raw device JSON or an empty string; it is not parsed here.
        return AppPreferences.getString("key_is_select_device", "");
    }

    // 跟课列表视频文件大小
    public static void setLessonVideoSize(int size) {
        AppPreferences.putInt2("key_lesson_video_size", size);
    }

    public static int getLessonVideoSize() {
        // Defaults to 200 when no size has been saved.
        return AppPreferences.getInt("key_lesson_video_size", 200);
    }

    public static void setStartRunTime(int time) {
        // Start run time lives in RunnigPreference, not in the AppPreferences file used by the
        // other accessors.
        RunnigPreference.putInt("key_start_run_time", time);
    }

    public static int getStartRunTime() {
        return RunnigPreference.getInt("key_start_run_time", 0);
    }

    // 光感安全锁

    public static boolean isOpticalSafetySensorOn() {
        return AppPreferences.getBoolean("key_optical_safety_sensor", false);
    }

    public static void setOpticalSafetySensorOn(boolean status) {
        AppPreferences.putBoolean2("key_optical_safety_sensor", status);
    }

    public static void setVideoLessonLevel(int status) {
        AppPreferences.putInt2("video_lesson_level",status);
    }

    public static int getVideoLessonLevel() {
        return AppPreferences.getInt("video_lesson_level", 0);
    }

    /** 保存 coachId*/
    public static void setCoachId(int id) {
        AppPreferences.putInt2("key_coach_id",id);
    }

    /** 读取保存的 coachId*/
    public static int getCoachId(){
        // 0 is returned when no coach has been saved.
        return AppPreferences.getInt("key_coach_id",0);
    }

    /**
     * 获取当前连接设备的mac
     *
     * @return
     */
    public static String getConnectedDeviceMac() {
        String mac = null;

        // Priority: a connected treadmill, then a connected rowing machine, then the last saved
        // address. A saved address is returned even while nothing is connected, and it is an empty
        // string if none was saved.
        if (TreadmillControlHolder.getInstance().isConnected()) {
            // 如果跑步机已连接，优先使用跑步机的mac
            mac = TreadmillControlHolder.getInstance().getConnectedDevice().getMac();
        } else if (RowingMachineControlHolder.getInstance().isConnected()) {
            // 如果划船机连接，使用划船机的mac
            mac = RowingMachineControlHolder.getInstance().getDevice().getMac();
        } else {
            mac = AppPreferences.getString(DEVICE_CONNECT_MAC, "");
        }

        return mac;
    }

    /**
     * Used above before this declaration, which is legal because static fields are initialised
     * when the class loads, before any method runs.
     */
    private static final String DEVICE_CONNECT_MAC = "device_connect_mac";

    public static void setConnectedDeviceMac(String mac) {
        AppPreferences.putString2(DEVICE_CONNECT_MAC, mac);
    }

    private static final String DEVICE_CONNECT_NAME = "device_connect_name";

    public static String getConnectedDeviceName() {
        // Name and address are saved by separate setters; unlike getConnectedDeviceMac, this never
        // consults live connections.
        return AppPreferences.getString(DEVICE_CONNECT_NAME, "");
    }

    public static void setConnectedDeviceName(String name) {
        AppPreferences.putString2(DEVICE_CONNECT_NAME, name);
    }

    private static final String CONNECT_EXTRAL_DEVICE_MAC = "connect_extral_device_mac";
    private static final String CONNECT_EXTRAL_DEVICE_TYPE = "connect_extral_device_type";

    public static String getExtraDeviceMac() {
        // The extra device's address and type are stored under separate keys and set
        // independently.
        return AppPreferences.getString(CONNECT_EXTRAL_DEVICE_MAC, "");
    }

    public static void setExtraDeviceMac(String mac) {
        AppPreferences.putString2(CONNECT_EXTRAL_DEVICE_MAC, mac);
    }

    public static BleConstants.HeartDeviceType getExtraDeviceType() {
        // An absent key reads as 0, so a never-set type comes back as MI_BAND, while an unknown
        // stored number returns null.
        int raw = AppPreferences.getInt(CONNECT_EXTRAL_DEVICE_TYPE, 0);
        BleConstants.HeartDeviceType type = null;

        switch (raw) {
            case 0:
                type = BleConstants.HeartDeviceType.MI_BAND;
                break;
            case 1:
                type = BleConstants.HeartDeviceType.GFIT_HEART_RATE_BAND;
                break;
            case 2:
                type = BleConstants.HeartDeviceType.GFIT_BAND;
                break;
            case 3:
                type = BleConstants.HeartDeviceType.GFIT_WEIGHT_FAT_SCALE;
                break;
            case 4:
                type = BleConstants.HeartDeviceType.HEAR_RATE_MONITOR;
                break;
            default:
                break;
        }

        return type;
    }

    public static void setExtraDeviceType(BleConstants.HeartDeviceType type) {
        // Stores the enum ordinal while getExtraDeviceType decodes fixed numbers 0 to 4, so
        // round-trips hold only while those constants keep that declaration order. A null type
        // throws NullPointerException.
        AppPreferences.putInt2(CONNECT_EXTRAL_DEVICE_TYPE, type.ordinal());
    }

    //判断当前机型设备是否已经绑定过
    public static void markDeviceBindModel(String mac) {
        // One flag per MAC, keyed by appending the address; a null mac builds a key ending in
        // null.
        AppPreferences.putBoolean2("device_connect_bind_model_" + mac, true);
    }

    public static boolean isDeviceBindModel(String mac) {
        return AppPreferences.getBoolean("device_connect_bind_model_" + mac, false);
    }

    public static void setHwLockKey(String deviceMac, String deviceKey) {
        // Keys are per device address under the HW_LOCK_ prefix; an unknown address reads back as
        // an empty string.
        AppPreferences.putString2("HW_LOCK_" + deviceMac, deviceKey);
    }

    public static String getHwLockKey(String deviceMac) {
        return AppPreferences.getString("HW_LOCK_" + deviceMac, "");
    }
}
