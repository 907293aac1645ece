/*
 * Public snake_case fields for a treadmill record payload plus a nested list of per-train-type
 * durations; there is no logic, and unset fields keep Java's 0 or null.
 */
package com.eldevik.treadmill.data.entity.record;

import java.util.List;

public class TreadmillRecordResponseBean {

    public int running_user_in_24h;
    public int encourage_term_id;
    public String plan_name;
    public int distance;
    public int duration;
    public int max_speed;
    public int timestamp;
    public int record_id;
    public int plan_order;
    public int train_distance;
    public int plan_id;
    public int train_duration;
    public int plan_type;
    public int end_timestamp;
    public int coach_advice_term_id;
    public int is_completed;
    public String plan_level;
    public int heat;
    public int coach_id;
    public int speed_similar_id;
    public int heat_similar_quantity;
    public int duration_similar_id;
    public int heat_similar_id;
    public int additional_heat;
    public int steps;
    public int bm_increment;
    public List<TrainingSummaryBean> training_summary;

    /**
     * Each entry pairs a train_type with its duration; the elliptical and rowing upload beans each
     * declare their own class of the same shape.
     */
    public static class TrainingSummaryBean {
        public int train_type;
        public int duration;

    }
}
