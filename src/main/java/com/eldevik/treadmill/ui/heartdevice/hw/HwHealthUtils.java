/*
 * Static helpers that start and stop real-time heart rate reading through HiHealthDataStore with
 * the application context. Each reading reported with result code 0 has its hr_info value pulled
 * from the JSON payload and forwarded as a small JSON string to ServiceManager, so heart rate
 * flows from the health store to that manager while reading is active.
 */
package com.eldevik.treadmill.ui.heartdevice.hw;

import android.util.Log;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.harmony.ServiceManager;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HwHealthUtils {
    public static void startHeartRateReading(){
        HiHealthDataStore.startReadingHeartRate(AppHolder.getContext(), new HiRealTimeListener() {
            @Override
            public void onResult(int i) {
                Log.i("HwHealthUtils", "ReadingHeartRate onResult state:" + i);
            }
            @Override
            public void onChange(int i, String s) {
                Log.i("HwHealthUtils", "startReadingHeartRate onChange resultCode: " + i + " value: " + s);
                // Only result code 0 is parsed; other codes are just logged. For example a payload
                // whose hr_info is 72 is forwarded as {"heartRate":72}, while a missing or
                // non-integer hr_info throws JSONException, which is logged and that reading
                // dropped.
                if (i == 0) {
                    try {
                        JSONObject objectReal = new JSONObject(s);
                        int hrValue = objectReal.getInt("hr_info");
                        Log.i("HwHealthUtils", "hr_info : " + hrValue);
                        String heartData = "{\"heartRate\":"+hrValue+"}";
                        ServiceManager.getInstance().sendHeartRate(heartData);
                    } catch (JSONException e) {
                        Log.e("HwHealthUtils", "JSONException e"+e.getMessage());
                    }
                }
            }

        });
    }
    /**
     * Passes a listener that ignores every callback, so the outcome of stopping is not reported
     * anywhere.
     */
    public static void stopHeartRateReading(){
        HiHealthDataStore.stopReadingHeartRate(AppHolder.getContext(), new HiRealTimeListener() {
            @Override
            public void onResult(int i) {

            }

            @Override
            public void onChange(int i, String s) {

            }
        });
    }
}
