/*
 * Carries a speed and a slope, plus a flag saying whether they need updating. All three are public
 * and set by the constructor.
 */
package com.eldevik.treadmill.data.entity.event;

public class SpeakingFinishedEvent {

    public boolean isUpdateSpeedAndSlopeNeeded;
    public int speed;
    public int slope;

    public SpeakingFinishedEvent(
            boolean isUpdateSpeedAndSlopeNeeded,
            int speed,
            int slope
    ) {
        this.isUpdateSpeedAndSlopeNeeded = isUpdateSpeedAndSlopeNeeded;
        this.speed = speed;
        this.slope = slope;
    }
}
