/*
 * Immutable sample of timestamp, duration, speed and distance; all four ints are final and set
 * only by the constructor, so an instance can be shared without copying.
 */
package com.eldevik.treadmill.data.entity.record;

public class RunJournal {
    private final int timestamp;
    private final int duration;
    private final int speed;
    private final int distance;

    public RunJournal(int timestamp, int duration, int speed, int distance) {
        this.timestamp = timestamp;
        this.duration = duration;
        this.speed = speed;
        this.distance = distance;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getDuration() {
        return duration;
    }

    public int getSpeed() {
        return speed;
    }

    public int getDistance() {
        return distance;
    }
}
