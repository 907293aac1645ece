/*
 * Static wrappers that forward each status-bar call to QMUI's QMUIStatusBarHelper method of the
 * same name and return its result unchanged.
 */
package com.eldevik.treadmill.utils.uiHelper;

import android.app.Activity;
import android.content.Context;

/**
 * 状态栏工具，交给 QMUI 的 QMUIStatusBarHelper 处理。
 */
public class QMUIStatusBarHelper {

    /**
     * 沉浸式状态栏：内容延伸到状态栏下方
     */
    public static void translucent(Activity activity) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(activity);
    }

    /**
     * 浅色状态栏（深色图标和文字）
     */
    public static boolean setStatusBarLightMode(Activity activity) {
        // Returns QMUI's success flag, so callers can tell whether light mode was applied on this
        // device.
        return com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    /**
     * 深色状态栏（浅色图标和文字）
     */
    public static boolean setStatusBarDarkMode(Activity activity) {
        return com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(activity);
    }

    public static int getStatusbarHeight(Context context) {
        return com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(context);
    }
}
