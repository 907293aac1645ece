/*
 * Process-wide holder for the answers gathered for a recommended running plan. It is a lazily
 * created singleton whose fields start at defaults (empty strings, zeros, heart rate 70, cycle
 * feeling -1) and are filled through setters. clear drops the instance, so the next getInstance
 * builds a fresh one with those defaults.
 */
package com.eldevik.treadmill.data.entity.recommend;

import com.eldevik.treadmill.utils.CalendarUtils;

import java.util.Locale;

public class RecommendPlanModel {
    private String run_goal = "";
    private int run_frequency = 0;
    private int run_distance = 0;
    private int run_duration = 0;
    /**
     * Heart rate defaults to 70 rather than 0, and menstrual_cycle_feeling stays -1 until it is
     * set.
     */
    private int heart_rate = 70;
    private int waistline = 0;
    private String medical_history = "";
    private String menstrual_cycle_begin = "";
    private int menstrual_cycle_duration = 0;
    private int menstrual_cycle_period = 0;
    private int menstrual_cycle_feeling = -1;

    /**
     * Stored as an int flag with default 0; this class never derives it from the cycle fields.
     */
    private int isMenstruation = 0;

    private static RecommendPlanModel INSTANCE = null;

    private RecommendPlanModel() {
    }

    /**
     * synchronized, so two threads calling this for the first time still share one instance; the
     * getters and setters themselves are not synchronized.
     */
    public static synchronized RecommendPlanModel getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RecommendPlanModel();
        }
        return INSTANCE;
    }

    public int getRunDuration() {
        return run_duration;
    }

    public void setRunDuration(int runDuration) {
        this.run_duration = runDuration;
    }

    public String getRunGoal() {
        return run_goal;
    }

    public void setRunGoal(String runGoal) {
        this.run_goal = runGoal;
    }

    public int getRunFrequency() {
        return run_frequency;
    }

    public void setRunFrequency(int runFrequency) {
        this.run_frequency = runFrequency;
    }

    public int getRunDistance() {
        return run_distance;
    }

    public void setRunDistance(int runDistance) {
        this.run_distance = runDistance;
    }

    public int getHeartRate() {
        return heart_rate;
    }

    public void setHeartRate(int heartRate) {
        this.heart_rate = heartRate;
    }

    public int getWaistline() {
        return waistline;
    }

    public void setWaistline(int waistline) {
        this.waistline = waistline;
    }

    public String getMedicalHistory() {
        return medical_history;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medical_history = medicalHistory;
    }

    public String getMenstrualCycleBegin() {
        return menstrual_cycle_begin;
    }

    /**
     * Builds year-MM-dd text with month and day zero-padded below 10; the year comes from
     * CalendarUtils.getYearForBeginMonth for the given month. E.g. month 3, day 7 gives
     * year-03-07, and month 11, day 5 gives year-11-05.
     */
    public void setMenstrualCycleBegin(int mMonth, int mDay) {
        String mYear = CalendarUtils.getYearForBeginMonth(mMonth);
        if (mMonth < 10 && mDay < 10) {
            // %s prints the ints through toString, so Locale.CHINA does not change the digits.
            menstrual_cycle_begin = String.format(Locale.CHINA, "%s-0%s-0%s", mYear, mMonth, mDay);
        } else if (mMonth < 10) {
            menstrual_cycle_begin = String.format(Locale.CHINA, "%s-0%s-%s", mYear, mMonth, mDay);
        } else if (mDay < 10) {
            menstrual_cycle_begin = String.format(Locale.CHINA, "%s-%s-0%s", mYear, mMonth, mDay);
        } else {
            menstrual_cycle_begin = String.format(Locale.CHINA, "%s-%s-%s", mYear, mMonth, mDay);
        }
    }

    public int getMenstrualCycleDuration() {
        return menstrual_cycle_duration;
    }

    public void setMenstrualCycleDuration(int menstrualCycleDuration) {
        this.menstrual_cycle_duration = menstrualCycleDuration;
    }

    public int getMenstrualCyclePeriod() {
        return menstrual_cycle_period;
    }

    public void setMenstrualCyclePeriod(int menstrualCyclePeriod) {
        this.menstrual_cycle_period = menstrualCyclePeriod;
    }

    public int getMenstrualCycleFeeling() {
        return menstrual_cycle_feeling;
    }

    public void setMenstrualCycleFeeling(int menstrualCycleFeeling) {
        this.menstrual_cycle_feeling = menstrualCycleFeeling;
    }

    public void save() {
    }

    public void clear() {
        // Only resets the static reference. Callers still holding the old object keep seeing its
        // values, while the next getInstance returns a new instance with default values.
        INSTANCE = null;
    }

    public int getIsMenstruation() {
        return isMenstruation;
    }

    public void setIsMenstruation(int isMenstruation) {
        this.isMenstruation = isMenstruation;
    }

}
