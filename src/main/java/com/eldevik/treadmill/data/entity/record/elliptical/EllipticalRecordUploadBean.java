/*
 * Builds an upload payload from a language string and a list of Records, each made from an
 * EllipticalRecordBean by its constructor. That constructor copies timing, distance, heat, steps,
 * plan and completion fields. The coach, encouragement, continuation, training summary,
 * heat_source, train_distance, train_duration and run_user_in_24h fields keep their 0 or null
 * default unless set afterwards through the public fields.
 */
package com.eldevik.treadmill.data.entity.record.elliptical;

import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;

import java.util.List;

public class EllipticalRecordUploadBean {

    public String lang;
    public List<Records> records;

    public EllipticalRecordUploadBean(String lang, List<Records> records) {
        this.lang = lang;
        this.records = records;
    }

    public static class Records {
        public int coach_advice_term_id;
        public int coach_id;
        public List<TrainingSummary> training_summary;

        /**
         * Per-train-type duration entry; the Records constructor does not fill training_summary,
         * so it stays null.
         */
        public static class TrainingSummary {
            public int train_type;
            public int duration;

        }

        public int encourage_term_id;
        public int train_distance;
        public int train_duration;
        public int timestamp;


        public int steps;
        public int duration;
        public int heat;

        public int distance;
        public int is_continue;
        public int continue_timestamp;
        public int continue_action_index;
        public int continue_action_offset_duration;

        public int plan_id;
        public String plan_name;
        public int plan_type;

        public int plan_order;
        public int plan_goal;
        public int max_speed;
        public int heat_similar_id;
        public int heat_similar_quantity;
        public int is_completed;
        public int end_timestamp;
        public int heat_source;
        public int run_user_in_24h;

        /**
         * plan_goal is copied here, although HistoryItem keeps no goal from the same bean.
         */
        public Records(EllipticalRecordBean ellipticalRecordBean) {
            timestamp = ellipticalRecordBean.timestamp;
            duration = ellipticalRecordBean.duration;
            // The int cast truncates any fractional distance, so 1500.7 becomes 1500.
            distance = (int) ellipticalRecordBean.distance;

            heat = ellipticalRecordBean.heat;
            steps = ellipticalRecordBean.steps;
            plan_id = ellipticalRecordBean.plan_id;
            plan_name = ellipticalRecordBean.plan_name;
            plan_type = ellipticalRecordBean.plan_type;
            plan_order = ellipticalRecordBean.plan_order;
            plan_goal = ellipticalRecordBean.plan_goal;
            max_speed = ellipticalRecordBean.max_speed;
            heat_similar_id = ellipticalRecordBean.heat_similar_id;
            heat_similar_quantity = ellipticalRecordBean.heat_similar_quantity;
            is_completed = ellipticalRecordBean.is_completed;
            end_timestamp = ellipticalRecordBean.end_timestamp;

        }
    }
}
