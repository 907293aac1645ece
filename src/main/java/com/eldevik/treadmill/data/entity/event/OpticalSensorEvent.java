/*
 * Carries one public isOpen flag copied from the constructor argument.
 */
package com.eldevik.treadmill.data.entity.event;

public class OpticalSensorEvent {
    public boolean isOpen;

    public OpticalSensorEvent(boolean isopen) {
        isOpen = isopen;
    }
}
