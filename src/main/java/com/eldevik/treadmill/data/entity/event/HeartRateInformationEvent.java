/*
 * Bundles a heart rate with a lower and an upper limit. All three are private and set only by the
 * constructor.
 */
package com.eldevik.treadmill.data.entity.event;

public class HeartRateInformationEvent {
    private int heartRate;
    private int heartRateLowerlimit;
    private int heartRateUpperLimit;

    public HeartRateInformationEvent(
            int heartRate,
            int heartRateLowerlimit,
            int heartRateUpperLimit
    ) {
        this.heartRate = heartRate;
        this.heartRateLowerlimit = heartRateLowerlimit;
        this.heartRateUpperLimit = heartRateUpperLimit;
    }
}
