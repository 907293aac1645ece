/*
 * Stand-in for Huawei Health Kit's HiHealthDataStore (com.huawei.hihealthkit, not served). Live
 * heart rate comes from the Huawei Health app, which is not here: starting answers "failed" and
 * no reading ever arrives; stopping has nothing to stop.
 */
package com.huawei.hihealthkit.data.store;

import android.content.Context;

public class HiHealthDataStore {
    private static final int SUCCESS = 0;
    private static final int FAILED = 1;

    public static void startReadingHeartRate(Context context, HiRealTimeListener listener) {
        listener.onResult(FAILED);
    }

    public static void stopReadingHeartRate(Context context, HiRealTimeListener listener) {
        listener.onResult(SUCCESS);
    }
}
