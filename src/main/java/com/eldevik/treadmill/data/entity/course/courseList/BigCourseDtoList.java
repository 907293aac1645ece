package com.eldevik.treadmill.data.entity.course.courseList;

/**
 * One goal of the course list: its code, name, number of courses and goal image.
 */
public class BigCourseDtoList {
    private String goalCode;
    private String courseName;
    private int courseCount;
    private String imageUrl;

    public String getGoalCode() {
        return goalCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
