package com.eldevik.treadmill.data.entity.userinfo;

import java.io.Serializable;

/**
 * The user's last run: its start in seconds and its distance in metres.
 */
public class LastRecord implements Serializable {
    private long timestamp;
    private int distance;

    public long getTimestamp() {
        return timestamp;
    }

    public int getDistance() {
        return distance;
    }
}
