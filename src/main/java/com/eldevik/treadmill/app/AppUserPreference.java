package com.eldevik.treadmill.app;

/**
 * 用户相关的状态：登录、会员、华为运动健康授权。保存在 AppPreferences 的 "treadmill" 文件中。
 * The VIP flag is only what the server reported last (home data, or a finished payment); it
 * grants nothing by itself.
 */
public class AppUserPreference {

    private static final String KEY_IS_VIP = "KEY_IS_VIP";
    private static final String KEY_HW_HEALTH_BOUND = "KEY_HW_HEALTH_BOUND";

    public static boolean isLogin() {
        AppEnum.LoginState loginState = AppPreferenceManager.getLoginState();
        return loginState == AppEnum.LoginState.LOGIN_SUCCEED || loginState == AppEnum.LoginState.NEED_BEGINNER_GUIDE;
    }

    public static boolean isVip() {
        return AppPreferences.getBoolean(KEY_IS_VIP, false);
    }

    public static void setVip(boolean isVip) {
        AppPreferences.putBoolean2(KEY_IS_VIP, isVip);
    }

    public static boolean isHwHealthBound() {
        return AppPreferences.getBoolean(KEY_HW_HEALTH_BOUND, false);
    }

    public static void setHwHealthBound(boolean bound) {
        AppPreferences.putBoolean2(KEY_HW_HEALTH_BOUND, bound);
    }
}
