/*
 * Builds the request body for uploading sport records. setUploadRecordPostModel stamps the current
 * user id and short language code, then turns each RecordInfo into a RecordsBean by copying its
 * fields under snake_case names. It also decides each record's run goal from the live video-run or
 * course state. Nothing is sent from here; the model only holds data read back through its
 * getters, and this code never fills the nested TrainingSummaryBean list.
 */
package com.eldevik.treadmill.data.entity.device;

import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.process.sport.RecordUtils;
import com.eldevik.treadmill.data.process.sport.VideoRunDataManager;
import com.eldevik.treadmill.data.process.start.StartRunDataManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadRecordPostModel {

    /**
     * Parsed from the user id string each time the model is built.
     */
    private int userId;
    /**
     * Short language code from LanguageUtils, refreshed on every build.
     */
    private String lang;

    /**
     * Replaced as a whole at the end of setUploadRecordPostModel; it stays null until that method
     * completes once.
     */
    private List<RecordsBean> records;

    /**
     * Fills this model in one pass and may be called again; each call overwrites userId, lang and
     * records. It needs a non-null list; an empty list gives an empty records list rather than
     * null.
     */
    public void setUploadRecordPostModel(List<RecordInfo> recordInfoList) {
        // This runs outside the try below, so a user id that is not a decimal integer throws
        // NumberFormatException before any record is built and before records changes.
        setUserId(Integer.parseInt(UserInfoManager.getUserid()));
        setLang(LanguageUtils.getLangShort());

        // Built locally and assigned only after the loop. An exception that escapes mid-loop, such
        // as from a null element in recordInfoList, therefore leaves the previous records in place
        // while userId and lang are already updated.
        List<RecordsBean> recordList = new ArrayList<>();
        for (RecordInfo recordInfo: recordInfoList) {
            // One bean per RecordInfo, in list order; duplicate entries are copied as separate
            // beans.
            RecordsBean recordsBean = new RecordsBean();
            recordsBean.setPlan_id(recordInfo.planId);
            recordsBean.setPlan_name(recordInfo.planName);
            // Several source fields change names on the way: time becomes timestamp,
            // speedReferenceId becomes speed_similar_id, basalMetabolismIncPromotion becomes
            // bm_increment and extraHeat becomes additional_heat.
            recordsBean.setTimestamp(recordInfo.time);
            recordsBean.setDuration(recordInfo.duration);
            recordsBean.setDistance(recordInfo.distance);
            recordsBean.setMax_speed(recordInfo.maxSpeed);
            recordsBean.setSpeed_similar_id(recordInfo.speedReferenceId);
            recordsBean.setDuration_similar_id(recordInfo.durationReferenceId);
            recordsBean.setHeat_similar_id(recordInfo.heatReferenceId);
            recordsBean.setHeat_similar_quantity(recordInfo.heatReferenceQuantity);
            recordsBean.setBm_increment(recordInfo.basalMetabolismIncPromotion);
            recordsBean.setAdditional_heat(recordInfo.extraHeat);
            recordsBean.setEnd_timestamp(recordInfo.endTimestamp);
            recordsBean.setSteps(recordInfo.steps);
            recordsBean.setAdditional_distance(recordInfo.additionalDistance);
            recordsBean.setAdditional_duration(recordInfo.additionalDuration);
            recordsBean.setAdditional_is_completed(recordInfo.additionalIsCompleted);
            recordsBean.setPlan_type(recordInfo.planType);
            recordsBean.setPlan_order(recordInfo.planOrder);
            recordsBean.setIs_completed(recordInfo.isCompleted);
            recordsBean.setTrain_distance(recordInfo.train_distance);
            recordsBean.setTrain_duration(recordInfo.train_duration);
            // heat is copied, but heat_source is not set anywhere in this method and stays 0.
            recordsBean.setHeat(recordInfo.heat);
            // The continue-run, coach and term fields from here on are copied one-to-one under the
            // same names.
            recordsBean.setIs_continue_run(recordInfo.is_continue_run);
            recordsBean.setContinue_run_timestamp(recordInfo.continue_run_timestamp);
            recordsBean.setContinue_run_index(recordInfo.continue_run_index);
            recordsBean.setContinue_run_offset_duration(recordInfo.continue_run_offset_duration);
            recordsBean.setCoach_id(recordInfo.coach_id);
            recordsBean.setRunning_user_in_24h(recordInfo.running_user_in_24h);
            recordsBean.setCoach_advice_term_id(recordInfo.coach_advice_term_id);
            recordsBean.setEncourage_term_id(recordInfo.encourage_term_id);
            // The run goal comes from current global state, not from the RecordInfo, so every
            // record in one batch that takes the same branch gets the same value.
            try {
                // Video lesson records take the current video run goal. For example, take a batch
                // with one video lesson record and one other record, while the course data has
                // courseStatus 2 and runGoal R. The first record gets the current video goal and
                // the second gets R; with any other status, or no course data, the second gets 0.
                if (recordInfo.planType == RecordUtils.getSportType(SportMode.VIDEO_LESSON_RUN)) {
                    recordsBean.setRun_goal(VideoRunDataManager.getCurrentRunGoal());
                } else if (StartRunDataManager.getInstance().getCourseData() != null && StartRunDataManager.getInstance().getCourseData().courseStatus == 2) {
                    recordsBean.setRun_goal(StartRunDataManager.getInstance().getCourseData().runGoal);
                } else {
                    recordsBean.setRun_goal(0);
                }
            } catch (Exception e) {
                // Any failure while reading the run goal is reported and falls back to 0, so one
                // bad lookup does not stop the remaining records from being built.
                CoreUtils.reportException(e);
                recordsBean.setRun_goal(0);
            }

            recordList.add(recordsBean);
        }
        setRecords(recordList);

    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * model.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Per-record payload with no logic beyond getters and setters. Every numeric value, including
     * the timestamps, is a 32-bit int.
     */
    public static class RecordsBean {
        private int plan_id;
        private String plan_name;
        /**
         * Filled from RecordInfo.time; as an int it cannot hold values above 2147483647.
         */
        private int timestamp;
        private int duration;
        private int distance;
        private int heat;
        private int max_speed;
        private int speed_similar_id;
        private int duration_similar_id;
        private int heat_similar_id;
        private int heat_similar_quantity;
        private int bm_increment;
        private int additional_heat;
        private int plan_type;
        private int plan_order;
        private int is_completed;
        /**
         * The only field not copied straight from RecordInfo; it is set by the run-goal branch in
         * setUploadRecordPostModel.
         */
        private int run_goal;
        private int end_timestamp;
        private int steps;
        private int additional_distance;
        private int additional_duration;
        private int additional_is_completed;
        private int train_distance;
        private int train_duration;
        /**
         * Not assigned by setUploadRecordPostModel, so it keeps the int default 0 unless a caller
         * uses setHeat_source.
         */
        private int heat_source;
        private int is_continue_run;
        private int continue_run_timestamp;
        private int continue_run_index;
        private int continue_run_offset_duration;
        private int encourage_term_id;
        private int coach_id;
        private int coach_advice_term_id;
        private int running_user_in_24h;
        /**
         * Left null by setUploadRecordPostModel, so any code reading it must allow for null.
         */
        private List<TrainingSummaryBean> training_summary;

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getHeat() {
            return heat;
        }

        public void setHeat(int heat) {
            this.heat = heat;
        }

        public int getMax_speed() {
            return max_speed;
        }

        public void setMax_speed(int max_speed) {
            this.max_speed = max_speed;
        }

        public int getSpeed_similar_id() {
            return speed_similar_id;
        }

        public void setSpeed_similar_id(int speed_similar_id) {
            this.speed_similar_id = speed_similar_id;
        }

        public int getDuration_similar_id() {
            return duration_similar_id;
        }

        public void setDuration_similar_id(int duration_similar_id) {
            this.duration_similar_id = duration_similar_id;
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

        public int getBm_increment() {
            return bm_increment;
        }

        public void setBm_increment(int bm_increment) {
            this.bm_increment = bm_increment;
        }

        public int getAdditional_heat() {
            return additional_heat;
        }

        public void setAdditional_heat(int additional_heat) {
            this.additional_heat = additional_heat;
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

        public int getIs_completed() {
            return is_completed;
        }

        public void setIs_completed(int is_completed) {
            this.is_completed = is_completed;
        }

        public int getRun_goal() {
            return run_goal;
        }

        public void setRun_goal(int run_goal) {
            this.run_goal = run_goal;
        }

        public int getEnd_timestamp() {
            return end_timestamp;
        }

        public void setEnd_timestamp(int end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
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

        public int getAdditional_is_completed() {
            return additional_is_completed;
        }

        public void setAdditional_is_completed(int additional_is_completed) {
            this.additional_is_completed = additional_is_completed;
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
         * The only place in this file that can give heat_source a non-zero value.
         */
        public void setHeat_source(int heat_source) {
            this.heat_source = heat_source;
        }

        public int getIs_continue_run() {
            return is_continue_run;
        }

        public void setIs_continue_run(int is_continue_run) {
            this.is_continue_run = is_continue_run;
        }

        public int getContinue_run_timestamp() {
            return continue_run_timestamp;
        }

        public void setContinue_run_timestamp(int continue_run_timestamp) {
            this.continue_run_timestamp = continue_run_timestamp;
        }

        public int getContinue_run_index() {
            return continue_run_index;
        }

        public void setContinue_run_index(int continue_run_index) {
            this.continue_run_index = continue_run_index;
        }

        public int getContinue_run_offset_duration() {
            return continue_run_offset_duration;
        }

        public void setContinue_run_offset_duration(int continue_run_offset_duration) {
            this.continue_run_offset_duration = continue_run_offset_duration;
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

        public int getRunning_user_in_24h() {
            return running_user_in_24h;
        }

        public void setRunning_user_in_24h(int running_user_in_24h) {
            this.running_user_in_24h = running_user_in_24h;
        }

        public List<TrainingSummaryBean> getTraining_summary() {
            return training_summary;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through this
         * bean.
         */
        public void setTraining_summary(List<TrainingSummaryBean> training_summary) {
            this.training_summary = training_summary;
        }

        /**
         * Entry of training_summary that pairs a train_type code with a duration; nothing in this
         * file creates one.
         */
        public static class TrainingSummaryBean {
            private int train_type;
            private int duration;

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
