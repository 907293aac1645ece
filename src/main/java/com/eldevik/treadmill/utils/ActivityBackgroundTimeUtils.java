/*
 * Process-wide singleton that adds up time spent in the background. markBackgroundStart records
 * the current time, and accumulateBackgroundTime adds the time elapsed since then to the total.
 * The two calls must alternate, with the start first: a start at 10,000 and an accumulate at
 * 13,000 add 3000 ms.
 */
package com.eldevik.treadmill.utils;

public class ActivityBackgroundTimeUtils {
    public static ActivityBackgroundTimeUtils instance;
    public long backgroundStartTime = 0;
    public long backgroundTotalTime = 0;

    /**
     * Synchronized, so two threads calling at once cannot each create a separate instance.
     */
    public static synchronized ActivityBackgroundTimeUtils getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new ActivityBackgroundTimeUtils();
            return instance;
        }
    }

    /**
     * 标记activity进入后台开始时间
     */
    public void markBackgroundStart() {
        backgroundStartTime = System.currentTimeMillis();
    }

    /**
     * 累计activity进入后台的总时长
     */
    public void accumulateBackgroundTime() {
        backgroundTotalTime += (System.currentTimeMillis() - backgroundStartTime);
    }
}
