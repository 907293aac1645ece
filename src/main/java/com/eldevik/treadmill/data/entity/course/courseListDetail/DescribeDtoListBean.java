/*
 * Represents one course list entry as a flat set of private fields, each with a getter and setter
 * that store and return values as given. It has the same fields and types as CurrentCourseBean and
 * CourseDescribeDto, so values copy field by field between them. They do not copy directly into
 * CourseContent, which uses a double courseIndex and a String imageUrl.
 */
package com.eldevik.treadmill.data.entity.course.courseListDetail;

public class DescribeDtoListBean {
    /**
     * courseName : 急救实战
     * courseCombination : 走-停-跑
     * courseLevelName : 中级跑步课
     * courseCount : 3
     * courseLength :
     * courseContent : 课程化训练下，帮助队员们认知跑步等体能课程训练的内容和难度，为员工提供基础的入训体验。
     * courseIndex : 0
     * heartRateSection : 心率60%-70%
     * heartRateDescribe : 热身心率60%-65%
     * recommendedReasons : 新进队员
     * courseDays : 0
     * courseCode : Ka02877FB
     * goalCode : G05
     * imageUrl : null
     */

    private String courseName;
    private String courseCombination;
    private String courseLevelName;
    /**
     * Zero is the default for courseCount and courseDays, so an unset count and a real count of 0
     * look the same.
     */
    private int courseCount;
    /**
     * This may be empty text, as in the sample, so code that parses it must handle a blank value.
     */
    private String courseLength;
    private String courseContent;
    /**
     * Copying into CourseContent widens the int to a double automatically, so 3 becomes 3.0; the
     * reverse direction needs a cast.
     */
    private int courseIndex;
    private String heartRateSection;
    private String heartRateDescribe;
    private String recommendedReasons;
    private int courseDays;
    private String courseCode;
    private String goalCode;
    /**
     * Declared as Object, so passing it to CourseContent.setImageUrl needs a cast to String, which
     * keeps null as null but throws for other types.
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

    public Object getImageUrl() {
        return imageUrl;
    }

    /**
     * Accepts any object, so nothing here limits what later callers of getImageUrl receive.
     */
    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }
}
