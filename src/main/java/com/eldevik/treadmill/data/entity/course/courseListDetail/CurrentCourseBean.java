/*
 * Holds the properties of one course as plain mutable fields, each with a getter and setter that
 * store and return values unchanged. Its fields match CourseContent by name, but courseIndex is an
 * int, imageUrl is an Object, and there are no small or figure image URLs. It is also not
 * Parcelable, so it cannot go into a Parcel the way CourseContent can.
 */
package com.eldevik.treadmill.data.entity.course.courseListDetail;

public class CurrentCourseBean {
    /**
     * courseName : 自由跑
     * courseCombination : 热身—测试—放松
     * courseLevelName : 初阶跑步课
     * courseCount : 3
     * courseLength : 2.0km
     * courseContent : 在帮助大家全面的了解自己跑步能力后，推荐适合的课程计划
     * courseIndex : 0
     * heartRateSection : 心率60%-70%
     * heartRateDescribe : 热身心率60%-65%
     * recommendedReasons : 初级跑步训练
     * courseDays : 0
     * courseCode : H10F068
     * goalCode : G02
     * imageUrl : null
     */

    private String courseName;
    private String courseCombination;
    private String courseLevelName;
    /**
     * courseCount and courseDays read 0 when never set, so a zero cannot be told from an absent
     * value.
     */
    private int courseCount;
    /**
     * Length stays text, so a value with a unit suffix must be parsed by the caller before any
     * arithmetic.
     */
    private String courseLength;
    private String courseContent;
    /**
     * Converting from CourseContent's double index needs an explicit cast, which truncates toward
     * zero, so 2.9 becomes 2.
     */
    private int courseIndex;
    private String heartRateSection;
    private String heartRateDescribe;
    private String recommendedReasons;
    private int courseDays;
    /**
     * The course and goal codes are plain strings, and nothing here checks their format.
     */
    private String courseCode;
    private String goalCode;
    /**
     * Typed Object, so it can hold null or any value, and code expecting a URL string must check
     * the type first.
     */
    private Object imageUrl;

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

    public int getCourseIndex() {
        return courseIndex;
    }

    public void setCourseIndex(int courseIndex) {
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

    public String getRecommendedReasons() {
        return recommendedReasons;
    }

    public void setRecommendedReasons(String recommendedReasons) {
        this.recommendedReasons = recommendedReasons;
    }

    public int getCourseDays() {
        return courseDays;
    }

    public void setCourseDays(int courseDays) {
        this.courseDays = courseDays;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getGoalCode() {
        return goalCode;
    }

    public void setGoalCode(String goalCode) {
        this.goalCode = goalCode;
    }

    /**
     * Casting the result to String throws ClassCastException if something other than a string was
     * stored.
     */
    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }
}
