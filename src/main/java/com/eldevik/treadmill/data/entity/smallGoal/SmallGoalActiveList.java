/*
 * Wraps a records list in a result code and message. Each record has the five int fields of
 * SmallGoalInsertRequestBean.RecordsBean, with distance listed first.
 */
package com.eldevik.treadmill.data.entity.smallGoal;

import java.util.List;

public class SmallGoalActiveList {

    public DataBean data;
    public String resultCode;
    public String resultMsg;

    public static class DataBean {

        public List<RecordsBean> records;

        public static class RecordsBean {
            public int distance;
            public int duration;
            public int activity_id;
            public int plan_id;
            public int start_time;
        }
    }
}
