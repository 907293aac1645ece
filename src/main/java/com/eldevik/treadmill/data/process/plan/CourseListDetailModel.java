/*
 * Lazily created process-wide singleton that carries one CourseContent between callers;
 * getInstance is synchronized so concurrent first calls share one instance, and the content stays
 * null until setCourseContent runs.
 */
package com.eldevik.treadmill.data.process.plan;

import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;

public class CourseListDetailModel {
    public static CourseListDetailModel instance;
    public CourseContent courseContent;

    synchronized public static CourseListDetailModel getInstance() {
        if (instance != null) {
            return instance;
        }

        instance = new CourseListDetailModel();
        return instance;
    }

    public CourseContent getCourseContent() {
        return courseContent;
    }

    public void setCourseContent(CourseContent data) {
        courseContent = data;
    }
}
