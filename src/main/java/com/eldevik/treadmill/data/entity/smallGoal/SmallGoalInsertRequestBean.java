/*
 * Batch of records, each built by one five-int constructor.
 */
package com.eldevik.treadmill.data.entity.smallGoal;

import java.util.ArrayList;
import java.util.List;

public class SmallGoalInsertRequestBean {
    /**
     * Starts as an empty ArrayList, so records can be added at once.
     */
    public List<RecordsBean> records = new ArrayList<>();

    public static class RecordsBean {
        public int duration;
        public int distance;
        public int activity_id;
        public int plan_id;
        public int start_time;

        /**
         * Duration comes before distance, and both are ints, so swapping them still compiles.
         */
        public RecordsBean(int duration, int distance, int activity_id, int plan_id, int start_time) {
            this.duration = duration;
            this.distance = distance;
            this.activity_id = activity_id;
            this.plan_id = plan_id;
            this.start_time = start_time;
        }
    }
}
