/*
 * Holds an error number as a string and the list of per-day exercise records for the calendar.
 * Both fields are read-only from outside this class.
 */
package com.eldevik.treadmill.data.entity.plan;

import java.util.List;

/**
 * 日历页面，日历中每日运动情况的详细数据
 */

public class CalendarRecordsResponse {

    private String errno;
    private List<ResponseCalendarRecord> records;

    public List<ResponseCalendarRecord> getRecords() {
        return records;
    }

    public String getErrno() {
        return errno;
    }
}
