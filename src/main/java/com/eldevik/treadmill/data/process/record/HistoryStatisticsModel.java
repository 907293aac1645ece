/*
 * Loads every run record, sorts them by time and groups them into chart bars by day, week or
 * month. buildBars walks the sorted records once and compares each record with the first record of
 * the open group through isSameInterval. When the group changes, it closes the bar with a label
 * from formatDateText and a pace, then opens a new bar. After all bars exist, their heights are
 * rescaled against the tallest bar. Grouping only ever compares neighbouring records, so it
 * depends on the sort done in the constructor.
 */
package com.eldevik.treadmill.data.process.record;

import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.record.HistoryStatisticsBar;
import com.eldevik.treadmill.utils.CalendarUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

// 历史数据统计图模型
public class HistoryStatisticsModel {
    public final List<RecordInfo> records;
    public final NumberFormat numberFormat;

    public HistoryStatisticsModel() {
        this.records = RecordInfoUtils.selectAll();
        this.numberFormat = NumberFormat.getInstance();
        // Labels built with this format always show exactly two fraction digits.
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        // Sorts ascending by time so that records of one day, week or month sit next to each
        // other. buildBars relies on this to close a bar the first time a record leaves the
        // current interval.
        Collections.sort(records, new Comparator<RecordInfo>() {
            @Override
            public int compare(RecordInfo o1, RecordInfo o2) {
                return Integer.compare(o1.time, o2.time);
            }
        });
    }

    // 生成历史数据统计图数据，按interval（1-按天/2-按周/3-按月）分组
    public List<HistoryStatisticsBar> buildBars(int interval) {
        // With no records there is nothing to group, so an empty list comes back.
        if (records == null || records.size() == 0) {
            return new ArrayList<>();
        }

        // time holds seconds. Multiplying by 1000L turns it into milliseconds in long arithmetic,
        // so large values do not overflow int; for example, 1700000000 becomes 1700000000000.
        long firstRunTime = records.get(0).time * 1000L;
        Calendar firstRunCalendar = Calendar.getInstance();
        firstRunCalendar.setTimeInMillis(firstRunTime);

        HistoryStatisticsBar currentBar = new HistoryStatisticsBar();
        List<HistoryStatisticsBar> barList = new ArrayList<>();
        Calendar runCalendar;
        for (RecordInfo runInfo : records) {
            long runTime = runInfo.time * 1000L;
            runCalendar = Calendar.getInstance();
            runCalendar.setTimeInMillis(runTime);
            // Each record is compared with the first record of the current group, not with the one
            // before it. An interval outside 1–3 makes this always false, so every record then
            // becomes its own bar.
            if (!isSameInterval(firstRunCalendar, runCalendar, interval)) {
                // Only bars with a positive summed distance are kept, so a group whose records all
                // have zero distance is dropped even if it has duration.
                if (currentBar.height > 0) {
                    // The label and pace are set only when the bar is closed. Pace is total
                    // duration over distance in kilometres: a duration of 1800 with a distance of
                    // 5000 gives 1800 / 5 = 360.
                    currentBar.dateText = formatDateText(interval, firstRunCalendar);
                    // 将周期内的总时长换算为配速（每公里时长）
                    currentBar.pace = currentBar.duration / (currentBar.distance / 1000d);
                    barList.add(currentBar);
                }
                currentBar = new HistoryStatisticsBar();
                firstRunTime = runInfo.time * 1000L;
                firstRunCalendar = Calendar.getInstance();
                firstRunCalendar.setTimeInMillis(firstRunTime);
            }
            // height starts out as the raw distance total and is turned into a ratio after all
            // bars are built.
            currentBar.height += runInfo.distance;
            currentBar.distance += runInfo.distance;
            currentBar.duration += runInfo.duration;
            currentBar.heat += runInfo.heat;
        }
        // The loop only closes a bar when the interval changes, so the last open group has to be
        // closed here.
        if (currentBar.height > 0) {
            currentBar.dateText = formatDateText(interval, firstRunCalendar);
            // 将周期内的总时长换算为配速（每公里时长）
            currentBar.pace = currentBar.duration / (currentBar.distance / 1000d);
            barList.add(currentBar);
        }

        // 修改height的值为相对最大值的比例，最大值为1
        if (barList.size() > 0) {
            // maxHeight is positive because only bars with height > 0 were added. With heights
            // 3000 and 6000, the bars become 0.5 and 1.
            float maxHeight = barList.get(0).height;
            for (HistoryStatisticsBar bar : barList) {
                if (bar.height > maxHeight) {
                    maxHeight = bar.height;
                }
            }
            for (HistoryStatisticsBar bar : barList) {
                bar.height /= maxHeight;
            }
        }

        return barList;
    }

    // 格式化日期文本
    public final String formatDateText(int interval, Calendar calendar) {
        // Changes the calendar passed in; case 2 also moves it to the Monday.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DATE);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        switch (interval) {
            // An unknown interval falls through to the day label.
            default:
            case 1:
                // 使用当天日期
                return month + "." + dayOfMonth;
            case 2:
                // 按周统计时显示该周周一的月、日
                int pastDay = dayOfWeek - 2;
                if (pastDay < 0) {
                    pastDay = 7 + pastDay;
                }
                // Whole days are subtracted in milliseconds, so the time of day is kept. The
                // largest offset, 6 × 86400000, still fits in an int.
                long actualFirstDayInMillis = calendar.getTimeInMillis() - (1000 * 60 * 60 * 24) * pastDay;
                Date actualFirstDate = new Date(actualFirstDayInMillis);
                calendar.setTime(actualFirstDate);
                month = calendar.get(Calendar.MONTH) + 1;
                dayOfMonth = calendar.get(Calendar.DATE);
                return month + "." + dayOfMonth;
            case 3:
                // 使用月份的第一天
                return month + ".1";
        }
    }

    // 判断两个日期是否为统计同一个bar
    public final boolean isSameInterval(Calendar c1, Calendar c2, int interval) {
        switch (interval) {
            case 1:
                return CalendarUtils.isSameDay(c1, c2);
            case 2:
                return CalendarUtils.isSameWeek(c1, c2);
            case 3:
                return CalendarUtils.isSameMonth(c1, c2);
            default:
                return false;
        }
    }
}
