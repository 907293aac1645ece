/*
 * Reads and writes ints in the private running file, opened once at class load through AppHolder's
 * context; putInt uses apply, which updates memory at once and disk later.
 */
package com.eldevik.treadmill.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 运动相关的数据，单独保存在 "running" 文件中，清除 "treadmill" 文件时不受影响。
 */
public class RunnigPreference {

    public static SharedPreferences preferences = AppHolder.getContext().
            getSharedPreferences("running", Context.MODE_PRIVATE);

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
