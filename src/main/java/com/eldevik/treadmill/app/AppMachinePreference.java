/*
 * Keeps machine-related flags in a separate SPUtils store named gfit_app_status, apart from the
 * main preferences file, with plain get and put pairs.
 */
package com.eldevik.treadmill.app;

import com.blankj.utilcode.util.SPUtils;

public class AppMachinePreference {

    private static final String KEY_ROWING_DEBUG = "rowing_debug";
    public static final SPUtils preferences = SPUtils.getInstance("gfit_app_status");

    public static boolean isRowingDebug() {
        return preferences.getBoolean(KEY_ROWING_DEBUG, false);
    }

    public static void setRowingDebug(boolean isDebug) {
        preferences.put(KEY_ROWING_DEBUG, isDebug);
    }

    public static int getAppStatusType() {
        // Returns 0 when no type has been saved.
        return preferences.getInt("app_status_current_type", 0);
    }

    public static void setAppStatusType(int appCurrentType) {
        preferences.put("app_status_current_type", appCurrentType);
    }

    public static void setTreadmillAesEnabled(boolean status) {
        preferences.put("app_treadmill_aes_status", status);
    }

    public static boolean isTreadmillAesEnabled() {
        // Defaults to true, so AES is treated as enabled until something stores false.
        return preferences.getBoolean("app_treadmill_aes_status", true);
    }
}
