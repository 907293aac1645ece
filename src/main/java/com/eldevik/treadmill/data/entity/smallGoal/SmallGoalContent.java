/*
 * Describes one goal activity: ids, bonus, fee, timing, completion and participant counts, an
 * order, binding flags, a participant list and per-day calendar entries. Nested types hold their
 * own int codes, and nothing here checks fields against them.
 */
package com.eldevik.treadmill.data.entity.smallGoal;

import java.util.List;

public class SmallGoalContent {

    public static final int CAN_COMPLETE = 1;
    public static final int UN_COMPLETE = 0;

    public int activity_enroll_id;
    public int activity_current_id;
    public int bonus;
    public int deadline;
    public String goal;
    public int complete_count;
    public int fee;
    public int has_order;
    public int participant_count;
    public int complete_days;
    public WxInfoBean wx_info;
    public int can_complete;
    public int start_time;
    public OrderBean order;
    public String calendar_title;
    public String active_time;
    public int deliver_time;
    public int end_time;
    public String rules;

    public int today_complete_course;
    public List<ParticipantsBean> participants;
    public List<CalendarsBean> calendars;

    public static class WxInfoBean {
        /**
         * Binding and subscribe codes share the values 1 and 0, so either pair compares the same
         * against either flag.
         */
        public static final int BINDING = 1;
        public static final int UNBINDING = 0;
        public static final int SUBSCRIBE = 1;
        public static final int UNSUBSCRIBE = 0;

        public int wecaht_status;
        public int subscribe_status;
    }

    public static class OrderBean {
        /**
         * Order codes are 10 and 20, so an order_status of 0 matches neither constant.
         */
        public static final int UNCOMPLETED = 10;
        public static final int COMPLETED = 20;

        public int order_status;
        public int order_type;
    }

    public static class ParticipantsBean {

        public int value;
        public int type;
        public String name;
    }

    public static class CalendarsBean {
        /**
         * 0 is uncompleted, while 1 and 2 are both completed states, told apart only by their
         * constants.
         */
        public static final int STATUS_UNCOMPLETED = 0;
        public static final int STATUS_COMPLETED_GREEN = 1;
        public static final int STATUS_COMPLETED_GAY = 2;

        public int day;
        public int status;
    }
}
