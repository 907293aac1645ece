/*
 * Holds one heart rate, taken from an int or from a packet.
 */
package com.eldevik.treadmill.data.entity.event;

// 实时心率event.
public class ChituHeartRateBandHeartRateEvent {
    private int heartRate;

    public ChituHeartRateBandHeartRateEvent(byte[] data) {
        // Reads the second byte as unsigned, so byte 0xB4 gives 180, not -76.
        this.heartRate = data[1] & 0xff;
    }

    public ChituHeartRateBandHeartRateEvent(int data) {
        this.heartRate = data;
    }

    public int getHeartRate() {
        return heartRate;
    }

}
