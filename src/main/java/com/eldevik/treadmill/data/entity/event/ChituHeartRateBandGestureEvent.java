/*
 * Carries a heart-rate band gesture reading as an int array, with ACCELERATE (1) and DECELERATE
 * (-1) constants.
 */
package com.eldevik.treadmill.data.entity.event;

// 心率带手势控制event
public class ChituHeartRateBandGestureEvent {
    private final int[] data;
    public static final int ACCELERATE = 1;
    public static final int DECELERATE = -1;

    public ChituHeartRateBandGestureEvent(int[] data) {
        this.data = data;
    }

    public int[] getData() {
        return data;
    }
}
