/*
 * Rowing upload payload built through setters: a language string plus a list of RecordsBean, each
 * holding one session's timing, distance, heat, strokes, plan, completion, continuation, coach and
 * encouragement values and a nested training summary list. Unlike the elliptical Records, nothing
 * is copied from a database bean here; every field stays 0 or null until its setter runs, so a
 * caller must set each value it wants sent. Getters return the stored values and list references
 * unchanged.
 */
package com.eldevik.treadmill.data.entity.record.rowing;

import java.util.List;

public class RowRecordUploadBean {

    private String lang;
    /**
     * setRecords keeps the caller's list by reference and does not copy it.
     */
    private List<RecordsBean> records;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * The accessors follow the snake_case field names, such as getPlan_id, so renaming a field
     * here means renaming its accessors too.
     */
    public static class RecordsBean {
        private int timestamp;
        private int duration;
        /**
         * distance is the only float in this bean, while the elliptical Records and HistoryItem
         * keep it as int, so 12.5 survives here but becomes 12 there.
         */
        private float distance;
        private int heat;
        private int strokes;
        private int plan_id;
        private String plan_name;
        private int plan_type;

        private int plan_order;
        private int plan_goal;
        /**
         * max_rhythm stands where the elliptical Records has max_speed.
         */
        private int max_rhythm;

        private int heat_similar_id;
        /**
         * heat_similar_id and heat_similar_quantity are set separately and never checked against
         * each other.
         */
        private int heat_similar_quantity;
        private int is_completed;
        private int end_timestamp;
        /**
         * train_distance and train_duration are separate from distance and duration and are set
         * independently of them.
         */
        private int train_distance;
        private int train_duration;
        private int heat_source;
        /**
         * The four continuation fields, is_continue, continue_timestamp, continue_action_index and
         * continue_action_offset_duration, are set one by one with no check across them.
         */
        private int continue_timestamp;
        private int is_continue;
        private int continue_action_index;
        private int continue_action_offset_duration;
        /**
         * Matches run_user_in_24h in the elliptical Records and running_user_in_24h in the
         * treadmill response.
         */
        private int rowing_user_in_24h;
        private int encourage_term_id;
        /**
         * coach_id and coach_advice_term_id, like encourage_term_id, are plain ints with no lookup
         * in this class.
         */
        private int coach_id;
        private int coach_advice_term_id;


        /**
         * Stays null until setTraining_summary runs.
         */
        private List<TrainingSummaryBean> training_summary;

        public int getTimestamp() {
            return timestamp;
        }

        /**
         * timestamp, like end_timestamp and continue_timestamp, is an int that neither accessor
         * converts.
         */
        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public float getDistance() {
            return distance;
        }

        /**
         * An int passed here widens to float, and int values up to 16777216 are kept exactly.
         */
        public void setDistance(float distance) {
            this.distance = distance;
        }

        public int getHeat() {
            return heat;
        }

        public void setHeat(int heat) {
            this.heat = heat;
        }

        public int getStrokes() {
            return strokes;
        }

        /**
         * strokes takes any int, including negatives, since nothing is checked.
         */
        public void setStrokes(int strokes) {
            this.strokes = strokes;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        /**
         * plan_name may be null; the setter stores whatever it gets.
         */
        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public int getPlan_type() {
            return plan_type;
        }

        public void setPlan_type(int plan_type) {
            this.plan_type = plan_type;
        }

        public int getPlan_order() {
            return plan_order;
        }

        public void setPlan_order(int plan_order) {
            this.plan_order = plan_order;
        }

        public int getPlan_goal() {
            return plan_goal;
        }

        public void setPlan_goal(int plan_goal) {
            this.plan_goal = plan_goal;
        }

        public int getMax_rhythm() {
            return max_rhythm;
        }

        public void setMax_rhythm(int max_rhythm) {
            this.max_rhythm = max_rhythm;
        }

        public int getHeat_similar_id() {
            return heat_similar_id;
        }

        public void setHeat_similar_id(int heat_similar_id) {
            this.heat_similar_id = heat_similar_id;
        }

        public int getHeat_similar_quantity() {
            return heat_similar_quantity;
        }

        public void setHeat_similar_quantity(int heat_similar_quantity) {
            this.heat_similar_quantity = heat_similar_quantity;
        }

        public int getIs_completed() {
            return is_completed;
        }

        /**
         * The setter takes any int, not only 0 or 1.
         */
        public void setIs_completed(int is_completed) {
            this.is_completed = is_completed;
        }

        public int getEnd_timestamp() {
            return end_timestamp;
        }

        public void setEnd_timestamp(int end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public int getTrain_distance() {
            return train_distance;
        }

        public void setTrain_distance(int train_distance) {
            this.train_distance = train_distance;
        }

        public int getTrain_duration() {
            return train_duration;
        }

        public void setTrain_duration(int train_duration) {
            this.train_duration = train_duration;
        }

        public int getHeat_source() {
            return heat_source;
        }

        /**
         * heat_source is stored as given, with no mapping to a source kind.
         */
        public void setHeat_source(int heat_source) {
            this.heat_source = heat_source;
        }

        public int getIs_continue() {
            return is_continue;
        }

        public void setIs_continue(int is_continue) {
            this.is_continue = is_continue;
        }

        public int getContinue_timestamp() {
            return continue_timestamp;
        }

        public void setContinue_timestamp(int continue_timestamp) {
            this.continue_timestamp = continue_timestamp;
        }

        public int getContinue_action_index() {
            return continue_action_index;
        }

        public void setContinue_action_index(int continue_action_index) {
            this.continue_action_index = continue_action_index;
        }

        public int getContinue_action_offset_duration() {
            return continue_action_offset_duration;
        }

        public void setContinue_action_offset_duration(int continue_action_offset_duration) {
            this.continue_action_offset_duration = continue_action_offset_duration;
        }

        public int getEncourage_term_id() {
            return encourage_term_id;
        }

        public void setEncourage_term_id(int encourage_term_id) {
            this.encourage_term_id = encourage_term_id;
        }

        public int getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(int coach_id) {
            this.coach_id = coach_id;
        }

        public int getCoach_advice_term_id() {
            return coach_advice_term_id;
        }

        public void setCoach_advice_term_id(int coach_advice_term_id) {
            this.coach_advice_term_id = coach_advice_term_id;
        }

        public int getRowing_user_in_24h() {
            return rowing_user_in_24h;
        }

        public void setRowing_user_in_24h(int rowing_user_in_24h) {
            this.rowing_user_in_24h = rowing_user_in_24h;
        }

        public List<TrainingSummaryBean> getTraining_summary() {
            return training_summary;
        }

        /**
         * Stores the given list reference; passing null clears the summary.
         */
        public void setTraining_summary(List<TrainingSummaryBean> training_summary) {
            this.training_summary = training_summary;
        }

        /**
         * Declares duration before train_type, the reverse of the elliptical and treadmill
         * summaries; the order does not change the accessors.
         */
        public static class TrainingSummaryBean {
            private int duration;
            private int train_type;

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getTrain_type() {
                return train_type;
            }

            public void setTrain_type(int train_type) {
                this.train_type = train_type;
            }
        }
    }
}
