/*
 * Watches heart-rate readings. When a reading goes above 220 minus the user's age, it schedules a
 * delayed check that re-reads the latest rate and, if that is still too high, plays a spoken alert
 * through the shared SpeakerModel.
 */
package com.eldevik.treadmill.data.process.outdoor;

import android.os.Handler;

import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

public class HeartRateModel {

    // 心率值
    public volatile int heartRate;
    public volatile boolean alertScheduled = false;
    public volatile int alertCount = 0;
    public SpeakerModel speaker;

    public HeartRateModel(SpeakerModel speaker) {
        this.speaker = speaker;
    }

    /**
     * 当心率变化时回调
     * @param heartRate 心率值
     */
    public void onHeartRateChanged(final int heartRate) {
        // 设置心率值
        this.heartRate = heartRate;
        // 获取最高心率
        final int age = UserInfoManager.getAge();
        // Example: age 30 gives a limit of 190, so a reading of 191 starts a scheduled check.
        final int maxHeartRate = 220 - age;
        // alertScheduled stops several pending checks from stacking up; once alertCount reaches 2,
        // no more checks are scheduled.
        if (heartRate > maxHeartRate && alertCount < 2 && !alertScheduled) {
            alertScheduled = true;
            int delay = 30 * 1000;
            // The first alert waits 30 s and the second waits 60 s.
            if (alertCount == 1) {
                delay = 60 * 1000;
            }
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Compares the newest reading, not the one that scheduled the check;
                    // alertScheduled is cleared only in this branch.
                    if (HeartRateModel.this.heartRate > maxHeartRate) {
                        alertCount++;
                        alertScheduled = false;
                        speaker.playFinish();
                    }
                }
            }, delay);
        }
    }
}
