/*
 * Converts dp and sp to pixels and reads the screen size, all from the context's display metrics.
 * dpToPx, dip2px and scaleSize each delegate to dp2px, so they always agree.
 */
package com.eldevik.treadmill.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds halves up for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5, cast to 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    /**
     * 按屏幕密度缩放尺寸
     */
    public static int scaleSize(Context context, float size) {
        return dp2px(context, size);
    }

    /**
     * sp 转 px，随系统字体缩放
     */
    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting, so the same sp value grows with
        // larger system text, unlike dp2px.
        return (int) (spValue * scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }
}
