/*
 * Holds one calendar day's entry in a training plan: its date, its position in the month, its type
 * code, its completion state and its run link. The static helpers classify a type code without
 * needing an instance.
 */
package com.eldevik.treadmill.data.entity.plan;

public class Progress {
    //课程状态 （0-上次完成进度课程，1-恢复期课程，2-经期调整计划）
    private final static int PROGRESS_TYPE_COURSE = 0;
    private final static int PROGRESS_TYPE_RECOVERY = 1;
    private final static int PROGRESS_TYPE_MENSTRUATION_CYCLE = 2;
    /**
     * Code 3 sits between the course-state codes and the rest-day codes, and neither helper below
     * matches it.
     */
    private final static int PROGRESS_TYPE_TRUANT = 3;
    //休息日的其他课程安排 （4-休息日，5-休息日提前训练，6-经期前3天，7-经期第四天开始训练，8-经期前3天不休息提前训练）
    private final static int PROGRESS_TYPE_REST = 4;
    private final static int PROGRESS_TYPE_REST_TRAINING_IN_ADVANCE = 5;
    private final static int PROGRESS_TYPE_MENSTRUATION_FIRST_3_DAYS = 6;
    private final static int PROGRESS_TYPE_MENSTRUATION_REST_TRAINING_IN_ADVANCE = 7;
    private final static int PROGRESS_TYPE_MENSTRUATION_FIRST_3_DAYS_REST_TRAINING_IN_ADVANCE = 8;

    /**
     * True only for code 1. Every other value, including unknown ones, gives false.
     */
    public static boolean isRecovery(int progress_type) {
        if (progress_type == PROGRESS_TYPE_RECOVERY) {
            return true;
        }

        return false;
    }

    /**
     * Compares against literal values that equal the constants PROGRESS_TYPE_MENSTRUATION_CYCLE
     * (2), PROGRESS_TYPE_MENSTRUATION_FIRST_3_DAYS (6),
     * PROGRESS_TYPE_MENSTRUATION_REST_TRAINING_IN_ADVANCE (7) and
     * PROGRESS_TYPE_MENSTRUATION_FIRST_3_DAYS_REST_TRAINING_IN_ADVANCE (8). Any change to those
     * constants must be repeated here.
     */
    public static boolean isMenstruationType(int courseType) {
        return 2 == courseType
                || 6 == courseType
                || 7 == courseType
                || 8 == courseType;
    }

    //示例：2020-01-01
    private String progress_date;
    //本月第几天 2020-01-01为第一天,值从1到n
    private int day_order;
    /**
     * Holds a type code that the static helpers above test.
     */
    private int progress_type;
    //跑步记录时间戳 未完成为0
    private int run_timestamp;
    //完成状态 0-未完成 1-完成
    private int is_completed;
    //课程包序列（正数）
    private int order;
    private int rest_days;

    public String getProgress_date() {
        return progress_date;
    }

    public void setProgress_date(String progress_date) {
        this.progress_date = progress_date;
    }

    public int getDay_order() {
        return day_order;
    }

    public void setDay_order(int day_order) {
        this.day_order = day_order;
    }

    public int getProgress_type() {
        return progress_type;
    }

    public void setProgress_type(int progress_type) {
        this.progress_type = progress_type;
    }

    public int getRun_timestamp() {
        return run_timestamp;
    }

    public void setRun_timestamp(int run_timestamp) {
        this.run_timestamp = run_timestamp;
    }

    public int getIs_completed() {
        return is_completed;
    }

    public void setIs_completed(int is_completed) {
        this.is_completed = is_completed;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getRest_days() {
        return rest_days;
    }

    public void setRest_days(int rest_days) {
        this.rest_days = rest_days;
    }
}
