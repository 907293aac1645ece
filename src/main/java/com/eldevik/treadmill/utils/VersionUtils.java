/*
 * Version helpers: compares dotted version names numerically, and reads this app's version code
 * and name from PackageManager, passing lookup failures to CoreUtils.reportException and falling
 * back to 0 and "1.0.0". getOsVersion returns the device's Android release string.
 */
package com.eldevik.treadmill.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.eldevik.treadmill.app.AppHolder;

public class VersionUtils {

    /**
     * 比较应用版本号大小，比较前后依次是两个参数，比较结果如下:<br/>
     * newestVersion > currentVersion -> true <br/>
     * newestVersion < currentVersion -> false <br/>
     * newestVersion = currentVersion -> false
     *
     * @param newestVersion  新版本号
     * @param currentVersion 当前版本号
     */
    public static boolean isNewerVersion(String newestVersion,
                                         String currentVersion) {
        String[] newVersion = newestVersion.split("\\.");
        String[] oldVersion = currentVersion.split("\\.");
        // Compares part by part from the first, as numbers rather than text: "1.10.0" against
        // "1.9.5" has equal first parts and 10 > 9, so the result is true.
        if (Integer.valueOf(newVersion[0]) > Integer.valueOf(oldVersion[0])) {
            return true;
        } else if (Integer.valueOf(newVersion[0]).equals(Integer.valueOf(oldVersion[0]))) {
            if (Integer.valueOf(newVersion[1]) > Integer.valueOf(oldVersion[1])) {
                return true;
            } else if (Integer.valueOf(newVersion[1]).equals(Integer.valueOf(oldVersion[1]))) {
                if (Integer.valueOf(newVersion[2]) > Integer.valueOf(oldVersion[2])) {
                    return true;
                } else if (Integer.valueOf(newVersion[2]).equals(Integer.valueOf(oldVersion[2]))) {
                    return false;
                }
            }
        }
        // Reached when the newest version is lower at the first part that differs.
        return false;
    }

    /**
     * 获取 Android 应用版本号
     *
     * @param context 上下文
     * @return 获取 Android 应用版本号
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            CoreUtils.reportException(e);
        }
        return 0;
    }

    /**
     * 获取 Android 应用版本名
     *
     * @return 获取 Android 应用版本名
     */
    public static String getVersionName() {
        try {
            // Uses the application-wide instance from AppHolder instead of a caller's context, and
            // catches every Exception, so any failure yields "1.0.0".
            PackageManager manager = AppHolder.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppHolder.getInstance().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        return "1.0.0";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
