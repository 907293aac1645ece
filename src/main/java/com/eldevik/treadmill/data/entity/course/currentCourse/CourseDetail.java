package com.eldevik.treadmill.data.entity.course.currentCourse;

import com.eldevik.treadmill.data.entity.plan.ActionInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Today's training of the current course: course id, name, type and level, the training order,
 * planned and additional duration (seconds) and distance (metres), and its actions. Serializable
 * because it sits inside CourseData.
 */
public class CourseDetail implements Serializable {
    private int courseId;
    private String courseName;
    private int courseType;
    private String courseLevelName;
    private int order;
    private int duration;
    private int distance;
    private int additionalDuration;
    private int additionalDistance;
    private List<ActionInfo> actions;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCourseLevelName() {
        return courseLevelName;
    }

    public int getOrder() {
        return order;
    }

    public int getDuration() {
        return duration;
    }

    public int getDistance() {
        return distance;
    }

    public int getAdditionalDuration() {
        return additionalDuration;
    }

    public int getAdditionalDistance() {
        return additionalDistance;
    }

    public List<ActionInfo> getActions() {
        return actions;
    }
}
