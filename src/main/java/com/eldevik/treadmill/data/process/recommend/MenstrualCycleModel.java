/*
 * Builds month and day lists for a date picker, covering the cycle length in days back from today
 * up to today and keyed by month number as a string. Offset queries then map today plus or minus a
 * number of days to a month key, a day string or that month's day list. buildCycleRange must run
 * first, since it sets today and fills the lists.
 */
package com.eldevik.treadmill.data.process.recommend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenstrualCycleModel {
    public List<String> monthList = new ArrayList<>();
    public Map<String, List<String>> dayMap = new HashMap<>();
    public Date today;

    public void buildCycleRange(Date today, int cycle) {
        this.today = today;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(today.getTime());
        int todayMonth = calendar.get(Calendar.MONTH) + 1;
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Multiplying by 24L keeps the millisecond offset in long arithmetic so large cycles
        // cannot overflow int. Example: today 10 March with cycle 20 starts at 18 February, giving
        // months 2 and 3 with days 18 to 28 and 1 to 10 in a non-leap year.
        calendar.setTimeInMillis(today.getTime() - cycle * 24L * 3600L * 1000L);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // The start month runs from the start day to its month end, or to today if it is today's month.
        monthList.add(String.valueOf(month));
        dayMap.put(String.valueOf(month), buildDayList(day, (month == todayMonth) ? todayDay : maxDayOfMonth));
        // Adds each following month with days from 1, ending with today's month cut off at today's
        // day; results are appended, as the fields are not cleared.
        while (month != todayMonth) {
            calendar.add(Calendar.MONTH, 1);
            month = calendar.get(Calendar.MONTH) + 1;
            maxDayOfMonth = (month == todayMonth) ? todayDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            monthList.add(String.valueOf(month));
            dayMap.put(String.valueOf(month), buildDayList(1, maxDayOfMonth));
        }
    }

    public List<String> getMonths() {
        return monthList;
    }

    /**
     * Returns null when the offset lands in a month outside the built range.
     */
    public List<String> getDaysOfOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        int month = calendar.get(Calendar.MONTH) + 1;
        return dayMap.get(String.valueOf(month));
    }

    public String getMonthOfOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        int month = calendar.get(Calendar.MONTH) + 1;
        return String.valueOf(month);
    }

    public String getDayOfOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(day);
    }

    public List<String> getDaysOfMonth(String month) {
        return dayMap.get(month);
    }

    public final List<String> buildDayList(int start, int end) {
        List<String> dayList = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            dayList.add(String.valueOf(i));
        }

        return dayList;
    }

}
