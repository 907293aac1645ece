/*
 * Carries one public boolean, isGestureControl, set by the constructor.
 */
package com.eldevik.treadmill.data.entity.event;

public class GestureControlEvent {
    public boolean isGestureControl;

    public GestureControlEvent(boolean isGestureControl) {
        this.isGestureControl = isGestureControl;
    }
}
