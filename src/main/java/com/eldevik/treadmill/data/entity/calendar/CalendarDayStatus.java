/*
 * Maps integer status ids to prebuilt day statuses that decide how a calendar day is drawn: which
 * marker it gets and whether the has-run circle shows. A static table is filled once when the
 * class loads. getCalendarDayStatus is the only way callers obtain an instance, since every
 * constructor is private. Each id maps to one shared instance, so calling a setter changes what
 * every later lookup of that id returns.
 */
package com.eldevik.treadmill.data.entity.calendar;

import android.util.SparseArray;

/**
 * 日历的节点状态
 *
 */

public class CalendarDayStatus {
    /**
     * Keyed by status id; SparseArray stores the int keys without boxing them.
     */
    private static SparseArray<CalendarDayStatus> map = new SparseArray<>();
    static {
        // Every id in this first group uses the one-argument constructor, so both flags stay false
        // and only the marker differs; for example, 5101 gives TICK and 5103 gives NULL.
        map.put(5100, new CalendarDayStatus(DisplayedCalendarDay.Marker.NULL));
        map.put(5199, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK));
        map.put(5101, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK));
        map.put(5102, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK));
        map.put(5103, new CalendarDayStatus(DisplayedCalendarDay.Marker.NULL));
        map.put(5104, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK));
        map.put(5105, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK));
        map.put(5106, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK));
        map.put(5107, new CalendarDayStatus(DisplayedCalendarDay.Marker.NULL));
        map.put(5108, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK));
        map.put(5109, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK));
        map.put(5110, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK));

        // In this group each TICK entry is built with shouldDisplayHasRunCircle true. 5200 is
        // built with both flags false, and 5203 and 5207 use the one-argument form. No entry sets
        // isMenstruation.
        map.put(5200, new CalendarDayStatus(DisplayedCalendarDay.Marker.NULL, false, false));
        map.put(5299, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK, false, true));
        map.put(5201, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK, false, true));
        map.put(5202, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK, false, true));
        map.put(5203, new CalendarDayStatus(DisplayedCalendarDay.Marker.NULL));
        map.put(5204, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK, false, true));
        map.put(5205, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK, false, true));
        map.put(5206, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK, false, true));
        map.put(5207, new CalendarDayStatus(DisplayedCalendarDay.Marker.NULL));
        map.put(5208, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK, false, true));
        map.put(5209, new CalendarDayStatus(DisplayedCalendarDay.Marker.TICK, false, true));
    }
    private DisplayedCalendarDay.Marker marker;
    //是否为月经期
    private boolean isMenstruation;
    //是否显示跑步完成提示
    private boolean shouldDisplayHasRunCircle;

    private CalendarDayStatus(DisplayedCalendarDay.Marker marker) {
        this.marker = marker;
    }

    private CalendarDayStatus(DisplayedCalendarDay.Marker marker, boolean isMenstruation) {
        this.isMenstruation = isMenstruation;
    }

    private CalendarDayStatus(DisplayedCalendarDay.Marker marker, boolean isMenstruation, boolean shouldDisplayHasRunCircle) {
        this(marker, isMenstruation);
        this.shouldDisplayHasRunCircle = shouldDisplayHasRunCircle;
        // The marker is assigned here because the two-argument constructor called above stores
        // only the menstruation flag.
        this.marker = marker;
    }

    /**
     * Returns the shared instance for id, or null for an id not in the table, such as 5300, so
     * callers must handle null before calling getMarker.
     */
    public static CalendarDayStatus getCalendarDayStatus(int id) {
        return map.get(id);
    }


    public DisplayedCalendarDay.Marker getMarker() {
        return marker;
    }

    public void setMarker(DisplayedCalendarDay.Marker marker) {
        this.marker = marker;
    }

    public boolean isMenstruation() {
        return isMenstruation;
    }

    public void setMenstruation(boolean menstruation) {
        isMenstruation = menstruation;
    }

    public boolean isShouldDisplayHasRunCircle() {
        return shouldDisplayHasRunCircle;
    }
}
