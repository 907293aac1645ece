package com.eldevik.treadmill.data.entity.lab;

/**
 * A runner who is running now: speed in m/h (8500 = 8.5 km/h), the run journal id, and the
 * encouragement state of the current user (is_encourage 1 = encouraged).
 */
public class RunTogetherRunningData extends BaseRunTogetherData {
    private int speed;
    private int run_journal_id;
    private int encourage_count;
    private int is_encourage;

    public int getSpeed() {
        return speed;
    }

    public int getRun_journal_id() {
        return run_journal_id;
    }

    public int getEncourage_count() {
        return encourage_count;
    }

    public void setEncourage_count(int encourage_count) {
        this.encourage_count = encourage_count;
    }

    public int getIs_encourage() {
        return is_encourage;
    }

    public void setIs_encourage(int is_encourage) {
        this.is_encourage = is_encourage;
    }
}
