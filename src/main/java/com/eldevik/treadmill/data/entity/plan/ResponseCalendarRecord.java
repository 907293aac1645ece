/*
 * Describes one run in a calendar response: its start and end timestamps, distance, duration, plan
 * order, plan type and run goal.
 */
package com.eldevik.treadmill.data.entity.plan;

public class ResponseCalendarRecord {
    private int begin_timestamp;
    private int distance;
    private int duration;
    private int end_timestamp;
    private int order;
    private int plan_type;
    private int run_goal;

    public int getBegin_timestamp() {
        return begin_timestamp;
    }

    /**
     * begin_timestamp is the only field with a setter. The other fields can be read through
     * getters but not changed through this class's methods.
     */
    public void setBegin_timestamp(int begin_timestamp) {
        this.begin_timestamp = begin_timestamp;
    }

    public int getPlan_type() {
        return plan_type;
    }

    public int getRun_goal() {
        return run_goal;
    }

    public int getOrder() {
        return order;
    }

    public int getEnd_timestamp() {
        return end_timestamp;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
