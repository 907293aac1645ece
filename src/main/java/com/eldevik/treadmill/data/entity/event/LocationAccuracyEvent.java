/*
 * Carries one float accuracy value, read-only after construction through getAccuracy.
 */
package com.eldevik.treadmill.data.entity.event;

public class LocationAccuracyEvent {

    private float accuracy;

    public LocationAccuracyEvent(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getAccuracy() {
        return accuracy;
    }

}
