/*
 * Wraps a CourseCalendarData as an event. setData can replace the payload after construction, so
 * receivers read whatever was set last.
 */
package com.eldevik.treadmill.data.entity.event;

import com.eldevik.treadmill.data.entity.course.currentDetail.CourseCalendarData;

public class CalendarDataEvent {

    private CourseCalendarData data;

    public CalendarDataEvent(CourseCalendarData data) {
        this.data = data;
    }

    public CourseCalendarData getData() {
        return data;
    }

    public void setData(CourseCalendarData data) {
        this.data = data;
    }
}
