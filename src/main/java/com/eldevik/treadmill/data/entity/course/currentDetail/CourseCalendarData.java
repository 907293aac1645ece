package com.eldevik.treadmill.data.entity.course.currentDetail;

/**
 * One day of the current course's calendar: the day (timestamp in seconds), its status (0, 1, or
 * 10000 for padding days outside the course), the training order and the planned and additional
 * duration (seconds) and distance (metres). selected is the calendar's own state.
 */
public class CourseCalendarData {
    private int day;
    private int status;
    private int order;
    private int duration;
    private int distance;
    private int additionalDuration;
    private int additionalDistance;
    private boolean selected;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
