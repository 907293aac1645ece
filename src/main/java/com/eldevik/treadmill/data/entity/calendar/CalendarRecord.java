/*
 * Holds one calendar entry's run data: plan type and order, begin and end timestamps, distance,
 * duration, goal, plan name and level, and a completion flag stored as an int. Only the plan level
 * and the completion flag have setters; the other fields have none in this class.
 */
package com.eldevik.treadmill.data.entity.calendar;

public class CalendarRecord {

    private int plan_type;
    private int order;
    //开始时间
    private int begin_timestamp;
    //跑步距离
    private int distance;
    //跑步时长
    private int duration;
    //跑步目标
    private int run_goal;
    //结束时间
    private int end_timestamp;
    private String plan_name;
    //跑步课程
    private String plan_level;
    /**
     * This flag is an int rather than a boolean, so callers compare it to a number.
     */
    private int is_completed;

    public int getPlan_type() {
        return plan_type;
    }

    public int getOrder() {

        return order;
    }

    public int getBegin_time() {
        return begin_timestamp;
    }

    /**
     * Gives the same value as getBegin_time, since both read begin_timestamp.
     */
    public int getBeginTimeStamp() {
        return getBegin_time();
    }

    /**
     * Returns end_timestamp despite the shorter name.
     */
    public int getEnd_time() {
        return end_timestamp;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getPlan_level() {
        return plan_level;
    }

    public void setPlan_level(String plan_level) {
        this.plan_level = plan_level;
    }

    public int getIs_completed() {
        return is_completed;
    }

    public void setIs_completed(int is_completed) {
        this.is_completed = is_completed;
    }
}
