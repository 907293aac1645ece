/*
 * Holds a user summary: member info and text, the last record, nickname, an id string, and running
 * totals such as distance, duration, heat, medals, level, days, count and rank. Every field has
 * one getter and one setter. They store and return the value as given, with no checks or
 * conversion. All totals except point are strings, so callers do any number formatting or parsing.
 */
package com.eldevik.treadmill.data.entity.setting;

import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.userinfo.LastRecord;
import com.eldevik.treadmill.data.entity.userinfo.MemberTextBean;

public class SettingSummaryData {
    /**
     * The accessors keep the underscore name, getMember_info and setMember_info. The m-prefixed
     * fields drop the prefix in theirs, e.g. mNickname sits behind getNickname.
     */
    private VipUserInfoBean member_info;
    private MemberTextBean member_text;
    private String mNickname;
    private String mUuid;
    private LastRecord lastRecord;
    /**
     * Text like the other totals, and this class fixes no unit, so the string read back is exactly
     * what the setter was given.
     */
    private String mTotalDistance;
    private String mTotalDuration;//总时长ms
    private String mTotalHeat;//累计消耗热量Kcal
    private String mWeight;//体重
    private String mMedal;//奖章数量
    private String mLevel;//等级
    private String mGpoint;//gpoint数量
    private String mTreadmill;//跑步机
    private String mDays;//天数
    private String mCount;//跑步次数
    private String mRank;//排名
    /**
     * The only numeric total, and separate from mGpoint: getPoint and setPoint reach only this
     * int, and getGpoint and setGpoint reach only the string, so setting one leaves the other as
     * it was.
     */
    private int point;

    public VipUserInfoBean getMember_info() {
        return member_info;
    }

    public void setMember_info(VipUserInfoBean member_info) {
        this.member_info = member_info;
    }

    public MemberTextBean getMember_text() {
        return member_text;
    }

    public void setMember_text(MemberTextBean member_text) {
        this.member_text = member_text;
    }

    public LastRecord getLastRecord() {
        return lastRecord;
    }

    public void setLastRecord(LastRecord lastRecord) {
        this.lastRecord = lastRecord;
    }

    public String getTotalDistance() {
        return mTotalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        mTotalDistance = totalDistance;
    }

    public String getTotalDuration() {
        return mTotalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        mTotalDuration = totalDuration;
    }

    public String getTotalHeat() {
        return mTotalHeat;
    }

    public void setTotalHeat(String totalHeat) {
        mTotalHeat = totalHeat;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public String getWeight() {
        return mWeight;
    }

    public void setWeight(String mWeight) {
        this.mWeight = mWeight;
    }

    public String getMedal() {
        return mMedal;
    }

    public void setMedal(String mMedal) {
        this.mMedal = mMedal;
    }

    public String getLevel() {
        return mLevel;
    }

    public void setLevel(String mLevel) {
        this.mLevel = mLevel;
    }

    public String getGpoint() {
        return mGpoint;
    }

    public void setGpoint(String mGpoint) {
        this.mGpoint = mGpoint;
    }

    public String getTreadmill() {
        return mTreadmill;
    }

    public void setTreadmill(String mTreadmill) {
        this.mTreadmill = mTreadmill;
    }

    public int getPoint() {
        return point;
    }

    /**
     * The parameter is named gPoint, yet it writes point and not mGpoint.
     */
    public void setPoint(int gPoint) {
        point = gPoint;
    }


    public String getDays() {
        return mDays;
    }

    public void setDays(String mDays) {
        this.mDays = mDays;
    }

    public String getCount() {
        return mCount;
    }

    public void setCount(String mCount) {
        this.mCount = mCount;
    }

    public String getRank() {
        return mRank;
    }

    public void setRank(String mRank) {
        this.mRank = mRank;
    }
}
