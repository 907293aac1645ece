/*
 * Wraps a public list of CalendarRecord entries with a getter and setter; the list stays null
 * until it is assigned.
 */
package com.eldevik.treadmill.data.entity.calendar;

import java.util.List;

public class CalendarRecords {

    public List<CalendarRecord> records;

    public List<CalendarRecord> getRecords() {
        return records;
    }

    public void setRecords(List<CalendarRecord> records) {
        this.records = records;
    }
}
