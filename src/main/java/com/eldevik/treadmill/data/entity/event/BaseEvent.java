/*
 * Holds an Event tag, Empty or Other, given at construction.
 */
package com.eldevik.treadmill.data.entity.event;

public class BaseEvent {
    private Event mEvent;

    public BaseEvent(Event event) {
        mEvent = event;
    }

    public enum Event {
        Empty,
        Other
    }
}
