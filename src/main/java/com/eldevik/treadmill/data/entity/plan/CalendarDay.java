/*
 * Holds one cell of the plan calendar as returned by the backend. A cell carries the date, a
 * status, the day's planned distance and duration plus separate additional amounts, and its
 * position within the course. It also holds its order in the plan as a string, a locally defined
 * run status, and rest-period details. All values are plain fields with accessors and no
 * validation.
 */
package com.eldevik.treadmill.data.entity.plan;

/**
 * 日历页面每个格子的内容，后台会返回这部分信息
 */

public class CalendarDay {

    private int status;
    private int jingqi_duration; // 休整期的日子数
    private String date; // 日期
    /**
     * Defaults to -1 while unset, unlike the other int fields, which default to 0.
     */
    private int jingqi_day_order = -1; // 第几天休整
    private String order; // 跑量计划上面的第几天
    private int distance; // 当天的距离量
    private int day_location; // 相对于开始的课程的哪一天
    private int duration; // 当天要跑的时间
    private int run_status; //运动/打卡状态（自己定义）
    /**
     * The additional amounts are stored apart from distance and duration; nothing in this class
     * combines them.
     */
    private int additional_duration;
    private int additional_distance;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * getJingqi_order and getJingqi_day_order, with their setters, read and write the same
     * jingqi_day_order field, so either pair can be used.
     */
    public int getJingqi_order() {
        return jingqi_day_order;
    }

    public void setJingqi_order(int jingqi_day_order) {
        this.jingqi_day_order = jingqi_day_order;
    }

    public int getJingqi_duration() {
        return jingqi_duration;
    }

    /**
     * The parameter is named duration, but it sets jingqi_duration and leaves the day's duration
     * field unchanged.
     */
    public void setJingqi_duration(int duration) {
        this.jingqi_duration = duration;
    }

    public int getJingqi_day_order() {
        return jingqi_day_order;
    }

    public void setJingqi_day_order(int jingqi_day_order) {
        this.jingqi_day_order = jingqi_day_order;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getDay_location() {
        return day_location;
    }

    public void setDay_location(int day_location) {
        this.day_location = day_location;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getRun_status() {
        return run_status;
    }

    public void setRun_status(int run_status) {
        this.run_status = run_status;
    }

    public int getAdditional_duration() {
        return additional_duration;
    }

    public void setAdditional_duration(int additional_duration) {
        this.additional_duration = additional_duration;
    }

    public int getAdditional_distance() {
        return additional_distance;
    }

    public void setAdditional_distance(int additional_distance) {
        this.additional_distance = additional_distance;
    }
}
