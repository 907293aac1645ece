/*
 * Event carrying one public float adjustment value, set by the constructor.
 */
package com.eldevik.treadmill.data.entity.event;

public class AdjustNumberEvent {
    public float adjustNumber;

    public AdjustNumberEvent(float adjustNumber) {
        this.adjustNumber = adjustNumber;
    }
}
