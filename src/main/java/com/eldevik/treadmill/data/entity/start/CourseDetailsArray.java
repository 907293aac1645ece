/*
 * Holds an array of CourseDetailsText entries, read and replaced as a whole through its getter and
 * setter.
 */
package com.eldevik.treadmill.data.entity.start;

public class CourseDetailsArray {
    private CourseDetailsText[] course;

    public CourseDetailsText[] getCourse() {
        return course;
    }

    public void setCourse(CourseDetailsText[] course) {
        this.course = course;
    }
}
