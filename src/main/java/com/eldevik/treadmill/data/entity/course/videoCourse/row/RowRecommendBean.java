/*
 * Holder pairing a member-info block with a list of LessonsBean lessons; it has no logic.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse.row;

import com.eldevik.treadmill.data.entity.course.videoCourse.LessonsBean;

import java.util.List;

public class RowRecommendBean {
    public MemberInfoBean member_info;
    public List<LessonsBean> lessons;

    /**
     * Membership details as plain integers plus a tag string; nothing here checks or interprets
     * the codes.
     */
    public static class MemberInfoBean {
        public int expiration;
        public int member_type;
        public int status;
        public String member_tag;
        public int member_days;
        public int pay_plan;
        public int member_count;
        public int member_id;
        public int auto_renew;
    }
}
