/*
 * Holds downloaded calendar data in one process-wide instance: the raw response, the list of
 * calendar days and the course records for the day being shown. The download classes call
 * updateCalendar and updateRecords to replace the held records. updateCalendar also replaces the
 * day list when the response carries any days. Readers sort and deduplicate days with
 * getSortedCalendarDays, look up a day's entry with getDayByTimeStamp and filter records by day
 * with findRecordsOnDay. The write methods, the record filter and clear are synchronized on the
 * instance.
 */
package com.eldevik.treadmill.data.oldnet.plan;

import com.eldevik.treadmill.data.entity.calendar.CalendarRecord;
import com.eldevik.treadmill.data.entity.calendar.CalendarRecords;
import com.eldevik.treadmill.data.entity.plan.CalendarDay;
import com.eldevik.treadmill.data.entity.plan.CalendarResponse;
import com.eldevik.treadmill.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CalendarNetDataManager {
    /**
     * 返回日历数据
     */
    public CalendarResponse response;
    /**
     * 日历各天的数据
     */
    public List<CalendarDay> calendarDays = new ArrayList<>();
    /**
     * 当日的课程详情列表
     */
    public List<CalendarRecord> records = new ArrayList<>();
    public static CalendarNetDataManager instance;

    /**
     * Creates the instance lazily under the class lock, so concurrent first callers get the same
     * object.
     */
    public static synchronized CalendarNetDataManager getInstance(){
        if(instance == null){
            instance = new CalendarNetDataManager();
        }
        return instance;
    }

    /**
     * Sorting must come first because removeDuplicateDays only drops a day whose date equals the
     * one before it. The held list is changed in place and that same list is returned.
     */
    public List<CalendarDay> getSortedCalendarDays() {
        this.sortDays(calendarDays);
        this.removeDuplicateDays(calendarDays);
        return calendarDays;
    }

    public synchronized void updateCalendar(CalendarResponse calendarResponse){
        this.response = calendarResponse;
        // A response without a calendar leaves days and records untouched, although the response
        // field has already been replaced.
        if(calendarResponse.getCalendar() == null){
            return;
        }
        // An empty day list keeps the previous days, while the records below are still replaced.
        if(calendarResponse.getCalendar().size() > 0) {
            this.calendarDays = calendarResponse.getCalendar();
        }
        // Current records replace whatever is already held.
        this.records.clear();
        this.records.addAll(calendarResponse.getCurrent());

    }

    public synchronized void updateRecords(CalendarRecords records){
        // A null list leaves the currently held records in place.
        if(records.getRecords() == null){
            return;
        }
        if(this.records.size() > 0){
            this.records.clear();
        }
        this.records.addAll(records.getRecords());
    }

    public List<CalendarRecord> getRecordsForDay(long timeStamp){
        return findRecordsOnDay(timeStamp);
    }

    /**
     * Compares each day only with the one just before it, so dates A, A, B keep the first A and B,
     * but A, B, A keep all three; this is why callers sort first.
     */
    public final void removeDuplicateDays(List<CalendarDay> calendarDays) {
        CalendarDay lastDay = null;
        for (Iterator<CalendarDay> iterator = calendarDays.iterator();iterator.hasNext();) {
            CalendarDay calendarDay = iterator.next();
            if (lastDay != null) {
                if (lastDay.getDate().equals(calendarDay.getDate())) {
                    iterator.remove();
                }
            }
            lastDay = calendarDay;
        }
    }

    public final void sortDays(List<CalendarDay> days) {
        Collections.sort(days, new Comparator<CalendarDay>() {
            @Override
            public int compare(CalendarDay lhs, CalendarDay rhs) {
                // Dates are expected as three hyphen-separated numeric parts, and each part is
                // compared as an integer, so a month of 09 sorts before 10.
                String[] lDate = lhs.getDate().split("-");
                String[] rDate = rhs.getDate().split("-");

                // Year decides first, then month, then day; the first differing part returns -1 or
                // 1, and three equal parts return 0.
                for (int i = 0; i <= 2; i++) {
                    if (Integer.parseInt(lDate[i]) < Integer.parseInt(rDate[i])) {
                        return -1;
                    } else if (Integer.parseInt(lDate[i]) > Integer.parseInt(rDate[i])) {
                        return 1;
                    }
                }
                return 0;
            }
        });
    }

    /**
     * Record begin times are in seconds and are scaled to milliseconds to match timeStamp; for
     * example, 1000 seconds becomes 1,000,000 ms. A new list is returned, so callers can change it
     * without touching the held records.
     */
    public final synchronized List<CalendarRecord> findRecordsOnDay(long timeStamp) {
        List<CalendarRecord> records = new ArrayList<>();
        for (CalendarRecord calendarRecord : this.records) {
            if (CalendarUtils.isSameDayMillis(calendarRecord.getBeginTimeStamp() * 1000L,timeStamp)) {
                records.add(calendarRecord);
            }
        }
        return records;
    }

    public CalendarDay getDayByTimeStamp(long timeStamp){
        // This new day with status 5100 and the requested date is what the method returns when no
        // held day matches.
        CalendarDay calendarDay = new CalendarDay();
        calendarDay.setStatus(5100);
        // Converts milliseconds to the seconds that formatTimestampDate takes; the resulting
        // string is compared with each held day's date, ignoring case.
        calendarDay.setDate(CalendarUtils.formatTimestampDate((int) (timeStamp / 1000)));
        for(CalendarDay day:calendarDays){
            if(day.getDate().equalsIgnoreCase(calendarDay.getDate())){
                return day;
            }
        }
        return calendarDay;
    }

    public List<CalendarRecord> getRecords() {
        return records;
    }

    public List<CalendarDay> getCalendarDays() {
        return calendarDays;
    }

    public CalendarResponse getResponse() {
        return response;
    }

    /**
     * 清除数据
     */
    public synchronized void clear(){
        // Clears the held list objects rather than replacing them, so lists handed out earlier by
        // the getters also become empty.
        calendarDays.clear();
        records.clear();
        response = null;
    }
}
