package com.eldevik.treadmill.data.entity.userinfo;

import java.io.Serializable;

/**
 * The current cycle: its length and the period's duration in days, the days of the period so far,
 * and the period's end (timestamp in seconds).
 */
public class MenstruationInfo implements Serializable {
    private int cycle;
    private int duration;
    private int menstrual_days;
    private int end_date;

    public int getCycle() {
        return cycle;
    }

    public int getDuration() {
        return duration;
    }

    public int getMenstrual_days() {
        return menstrual_days;
    }

    public int getEnd_date() {
        return end_date;
    }
}
