/*
 * Thin wrapper over one private SharedPreferences file named treadmill, used by the other
 * preference classes for typed reads and writes.
 */
package com.eldevik.treadmill.app;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Opened during class initialisation from AppHolder's context, so the first use of this class
     * must come after AppHolder.onCreate has set its instance.
     */
    public static SharedPreferences preferences = AppHolder.getContext().
            getSharedPreferences("treadmill", Context.MODE_PRIVATE);

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    // 获取Boolean
    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    // 获取Int
    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    // 设置Int
    public static void putInt2(String key, int value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so an
        // immediate read returns the new value.
        preferences.edit().putInt(key, value).apply();
    }

    // 设置Float
    public static void putFloat2(String key, Float value) {
        // A null Float is unboxed here and throws NullPointerException; getFloat's default behaves
        // the same.
        preferences.edit().putFloat(key, value).apply();
    }

    // 获取Float
    public static float getFloat(String key, Float defValue) {
        return preferences.getFloat(key, defValue);
    }

    // 设置Boolean
    public static void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // 获取String
    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    // 设置String
    public static void putString2(String key, String value) {
        // Passing null removes the key, so later reads return the caller's default.
        preferences.edit().putString(key, value).apply();
    }
}
