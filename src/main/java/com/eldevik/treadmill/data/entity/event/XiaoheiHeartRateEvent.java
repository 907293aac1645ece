/*
 * Carries one heart rate int, set directly from the constructor argument.
 */
package com.eldevik.treadmill.data.entity.event;

public class XiaoheiHeartRateEvent {

    public int heartRate;

    public XiaoheiHeartRateEvent(int data) {
        this.heartRate = data;
    }
}
