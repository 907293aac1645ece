package com.eldevik.treadmill.data.entity.userinfo;

import java.io.Serializable;

/**
 * The user's totals: distance in metres, number of runs and number of days with a run.
 */
public class TotalStatistic implements Serializable {
    private int distance;
    private int count;
    private int days;

    public int getDistance() {
        return distance;
    }

    public int getCount() {
        return count;
    }

    public int getDays() {
        return days;
    }
}
