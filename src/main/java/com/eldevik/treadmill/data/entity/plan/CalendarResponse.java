/*
 * Holds the backend's calendar payload for a user's plan. It contains the calendar cells as
 * CalendarDay entries and the current records as CalendarRecord entries. It also carries plan-wide
 * values: the start dates, the length and cycle of the rest period, today's position in the
 * course, total distance and duration, and the plan's name and difficulty. Dates are kept as
 * strings, so any parsing happens in callers.
 */
package com.eldevik.treadmill.data.entity.plan;

import com.eldevik.treadmill.data.entity.calendar.CalendarRecord;

import java.util.List;

/**
 * 后台返回的用户日历数据
 */

public class CalendarResponse {

    /**
     * Both lists stay null until set. The getters return the stored lists themselves, so changes
     * made through them alter this object.
     */
    private List<CalendarDay> calendar;
    private List<CalendarRecord> current;
    /**
     * These rest-period values apply to the whole plan, while each CalendarDay carries its own
     * jingqi_duration and day order.
     */
    private String jingqi_start_date; // 休整期开始日期
    private String course_start_date; // 课程开始日期
    private int jingqi_duration; // 休整期持续天数
    private int jingqi_cycle; // 休整期循环周期
    private int day_location;  // 当前日期对应于课程的哪天
    private int distance; // 计划总里程
    private int duration; // 计划总时长
    private String plan_name; // 计划名
    private String plan_level; // 计划难度名称

    public List<CalendarDay> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<CalendarDay> calendar) {
        this.calendar = calendar;
    }

    public List<CalendarRecord> getCurrent() {
        return current;
    }

    public void setCurrent(List<CalendarRecord> current) {
        this.current = current;
    }

    public String getJingqi_start_date() {
        return jingqi_start_date;
    }

    public void setJingqi_start_date(String jingqi_start_date) {
        this.jingqi_start_date = jingqi_start_date;
    }

    public String getCourse_start_date() {
        return course_start_date;
    }

    public void setCourse_start_date(String course_start_date) {
        this.course_start_date = course_start_date;
    }

    public int getJingqi_duration() {
        return jingqi_duration;
    }

    public void setJingqi_duration(int jingqi_duration) {
        this.jingqi_duration = jingqi_duration;
    }

    public int getJingqi_cycle() {
        return jingqi_cycle;
    }

    public void setJingqi_cycle(int jingqi_cycle) {
        this.jingqi_cycle = jingqi_cycle;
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

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getPlan_level() {
        return plan_level;
    }

    public void setPlan_level(String plan_level) {
        this.plan_level = plan_level;
    }
}
