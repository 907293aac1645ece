/*
 * Carries the milliseconds left in a countdown. The value is fixed at construction and read
 * through a getter.
 */
package com.eldevik.treadmill.data.entity.event;

public class CountDownEvent {
    private long millisUntilFinished;

    public CountDownEvent(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }

    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }
}
