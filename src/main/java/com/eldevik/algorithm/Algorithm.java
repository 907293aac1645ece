/*
 * Bridges raw band sensor samples to a native gesture library, which is loaded when the class
 * initializes; processGesture adds a wearing-hand flag and two fixed thresholds before it calls
 * gestureTranslate.
 */
package com.eldevik.algorithm;

import com.eldevik.treadmill.app.AppPreferenceManager;

public class Algorithm {

    static {
        System.loadLibrary("WeCoachGesture");
    }

    public native static void gestureInitAlg();

    public native static void gestureTranslate(
            int[] accData,  // 手环/鞋加速度和陀螺仪原始数据
            int handFlag,  // 左/右手标示
            float acc_dist_max,
            float acc_dist_min,
            int bandScale
    );

    /**
     * 从内存里获体感命令
     */
    public native static int gestureGetCommandOut();

    public static void processGesture(int[] accGyroData, int bandScale) {
        // A stored band-hand value of 1 gives flag 1, and any other value gives flag 0.
        boolean leftHand = AppPreferenceManager.getBandHand() == 1;

        float accDistMax = 2.0F;
        float accDistMin = 2.7F;

        gestureTranslate(accGyroData, leftHand ? 1 : 0, accDistMax, accDistMin, bandScale);
    }
}
