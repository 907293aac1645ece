/*
 * Carries the details of one course: names and descriptive text, the total and completed lesson
 * counts, a code, a fractional index, a heart-rate range and share as display strings, an image
 * address and a per-date calendar list. Every field is private and is reached only through a
 * getter and setter pair that returns or stores the value unchanged, with no checks or derived
 * values. Unlike CourseData, it does not implement Serializable.
 */
package com.eldevik.treadmill.data.entity.course.currentDetail;

import java.util.List;

public class CurrentDetailData {
    /**
     * courseName : 轻松快乐的健步走
     * courseCombination : string
     * courseLevelName : 入门级跑者
     * courseCount : 21
     * completedCount : 3
     * courseCode : 1
     * courseLength : 5分钟
     * courseContent : 有些距离很长的，但是主观上音乐调高了就感觉不累
     * courseIndex : 0.2333333
     * heartRateSection : 145-183
     * heartRateDescribe : 46-91%
     * imageUrl : string
     * courseCalendar : [{"date":"3月2日","courseState":0},{"date":"3月3日","courseState":0}]
     */

    private String courseName;
    private String courseCombination;
    private String courseLevelName;
    /**
     * The total lesson count, as in the sample 21 beside 3 in completedCount. The setters accept
     * any int, so keeping completedCount at or below this value is up to the caller.
     */
    private int courseCount;
    private int completedCount;
    private int courseCode;
    /**
     * Kept as display text with its unit, as in the sample of five minutes, not as a number of
     * seconds.
     */
    private String courseLength;
    private String courseContent;
    /**
     * Stored as a double, as in the sample 0.2333333. No code here derives it from the counts; the
     * sample's 3 of 21 would give about 0.1429, not this value.
     */
    private double courseIndex;
    /**
     * Both heart-rate values are plain strings such as 145-183 and 46-91%, so a caller that needs
     * the numeric bounds must split and parse them itself.
     */
    private String heartRateSection;
    private String heartRateDescribe;
    private String imageUrl;
    /**
     * The getter returns, and the setter stores, this same list reference, so a change made
     * through either is seen by the holder. The field stays null until it is set.
     */
    private List<CourseCalendarData> courseCalendar;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseCombination() {
        return courseCombination;
    }

    public void setCourseCombination(String courseCombination) {
        this.courseCombination = courseCombination;
    }

    public String getCourseLevelName() {
        return courseLevelName;
    }

    public void setCourseLevelName(String courseLevelName) {
        this.courseLevelName = courseLevelName;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public String getCourseLength() {
        return courseLength;
    }

    public void setCourseLength(String courseLength) {
        this.courseLength = courseLength;
    }

    public String getCourseContent() {
        return courseContent;
    }

    public void setCourseContent(String courseContent) {
        this.courseContent = courseContent;
    }

    public double getCourseIndex() {
        return courseIndex;
    }

    public void setCourseIndex(double courseIndex) {
        this.courseIndex = courseIndex;
    }

    public String getHeartRateSection() {
        return heartRateSection;
    }

    public void setHeartRateSection(String heartRateSection) {
        this.heartRateSection = heartRateSection;
    }

    public String getHeartRateDescribe() {
        return heartRateDescribe;
    }

    public void setHeartRateDescribe(String heartRateDescribe) {
        this.heartRateDescribe = heartRateDescribe;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<CourseCalendarData> getCourseCalendar() {
        return courseCalendar;
    }

    public void setCourseCalendar(List<CourseCalendarData> courseCalendar) {
        this.courseCalendar = courseCalendar;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public int getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(int courseCode) {
        this.courseCode = courseCode;
    }
}
