/*
 * Pairs a list of lessons with a nested MemberInfoBean of membership numbers. Both are private and
 * are reached through getters and setters that return and store the references unchanged.
 * MemberInfoBean is a static nested class, so it can be created without an outer instance. It
 * holds seven int fields (id, days, count, pay plan, auto-renew, status and expiration), each with
 * its own accessor pair.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

import java.util.List;

public class RecommendVideoLessonData {
    /**
     * LessonsBean here resolves to the top-level class in this package, not the nested
     * VideoRunCourseBean.LessonsBean. The list is null until set, and the getter hands out the
     * same reference.
     */
    private List<LessonsBean> lessons;
    private MemberInfoBean member_info;

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfoBean member_info) {
        this.member_info = member_info;
    }

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    public void setLessons(List<LessonsBean> lessons) {
        this.lessons = lessons;
    }

    /**
     * Carries the same seven membership numbers as VipUserInfoBean, but as private fields behind
     * accessors and without member_type or member_tag.
     */
    public static class MemberInfoBean {
        private int member_id;
        private int member_days;
        private int member_count;
        private int pay_plan;
        private int auto_renew;
        private int status;
        /**
         * Stored as a raw int; no code here turns it into a date or compares it with the current
         * time.
         */
        private int expiration;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPay_plan() {
            return pay_plan;
        }

        public void setPay_plan(int pay_plan) {
            this.pay_plan = pay_plan;
        }

        public int getAuto_renew() {
            return auto_renew;
        }

        public void setAuto_renew(int auto_renew) {
            this.auto_renew = auto_renew;
        }

        public int getExpiration() {
            return expiration;
        }

        public void setExpiration(int expiration) {
            this.expiration = expiration;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getMember_count() {
            return member_count;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }

        public int getMember_days() {
            return member_days;
        }

        public void setMember_days(int member_days) {
            this.member_days = member_days;
        }
    }

}
