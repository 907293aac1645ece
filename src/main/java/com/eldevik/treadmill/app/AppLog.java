/*
 * Gates Android logging behind one switch that is on in debug builds or when a persisted
 * preference enables it.
 */
package com.eldevik.treadmill.app;

import android.util.Log;

import com.eldevik.treadmill.BuildConfig;

public class AppLog {

    /**
     * Read once at class load, which needs AppPreferences and therefore an AppHolder that has
     * already run onCreate.
     */
    public static boolean enabled = BuildConfig.DEBUG || AppPreferences.getBoolean("KEY_ENABLE_APP_LOG", false);

    public static boolean isLogEnabled() {
        return enabled;
    }

    public static void setLogEnabled(boolean isPrintLog) {
        // Updates the live flag and persists it so the choice holds after a restart.
        enabled = isPrintLog;
        AppPreferences.putBoolean2("KEY_ENABLE_APP_LOG", isPrintLog);
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
