/*
 * Stand-in for the OPPO push SDK's LogUtil (com.heytap.mcssdk, not served): writes to the Android
 * log under the SDK's tag.
 */
package com.heytap.mcssdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "mcssdk---";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
