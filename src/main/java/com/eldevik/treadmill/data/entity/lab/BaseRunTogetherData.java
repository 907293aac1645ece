package com.eldevik.treadmill.data.entity.lab;

/**
 * Fields shared by the run-together items, live (RunTogetherRunningData) and finished
 * (RunTogetherFinishData): the runner, distance in metres, duration in seconds, the run's start
 * and the praise state of the current user (is_praise 1 = praised).
 */
public class BaseRunTogetherData {
    private int user_id;
    private String nickname;
    private String user_addr;
    private int distance;
    private int duration;
    private int run_start_time;
    private int praise_count;
    private int is_praise;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_addr() {
        return user_addr;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getRun_start_time() {
        return run_start_time;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }
}
