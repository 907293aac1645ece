/*
 * Carries the long time stamp of a selected calendar date, read-only after construction.
 */
package com.eldevik.treadmill.data.entity.event;

public class CalendarDateSelectedEvent {
    private long timeStamp;

    public CalendarDateSelectedEvent(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
