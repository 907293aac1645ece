/*
 * Page of goal entries with offset, timestamp, result code and message. Each DataBean gives
 * activity code and info, status, deliver time, bonus and bonus status.
 */
package com.eldevik.treadmill.data.entity.smallGoal;

import java.util.List;

public class SmallGoalListBean {
    public List<DataBean> data;
    public int offset;
    public int timestamp;
    public String resultCode;
    public String resultMsg;

    public static class DataBean {
        /**
         * Status codes are 10 and 20, not 0 and 1.
         */
        public static final int STATUS_UNCOMPLETED = 10;
        public static final int STATUS_COMPLETED = 20;

        /**
         * Bonus codes step by ten and skip 30, so any other value matches none of them.
         */
        public static final int BONUS_STATUS_NO_BONUS = 10;
        public static final int BONUS_STATUS_SETTLED = 20;
        public static final int BONUS_STATUS_PAYMENT_SUCCESS = 40;
        public static final int BONUS_STATUS_PAYMENT_FAILED = 50;
        public static final int BONUS_STATUS_CONTACT_CUSTOMER = 60;

        public int activity_code;
        public String activity_info;
        public int status;
        public int deliver_time;
        public int bonus_status;
        public int bonus;

    }
}
