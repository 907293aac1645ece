/*
 * Carries one int delay value in a public field.
 */
package com.eldevik.treadmill.data.entity.event;

public class DelaySpeedEvent {
    public int delay;

    public DelaySpeedEvent(int delay) {
        this.delay = delay;
    }
}
