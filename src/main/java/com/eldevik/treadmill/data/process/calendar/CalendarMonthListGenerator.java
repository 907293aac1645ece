/*
 * Builds the 28-day strip of calendar cells. createMockDays makes placeholder CalendarDay records
 * from a start time, mergeDownloadedDays can overlay the days held by CalendarNetDataManager, and
 * toDisplayedDay turns each record into a DisplayedCalendarDay with its label, marker, text color
 * and backgrounds. Today's cell is styled by its status code through applyTodayStatus, and other
 * days by the CalendarDayStatus lookup or applyDefaultStyle. The menstruation helpers add the
 * cycle backgrounds. All styling methods are static, and the singleton instance has no fields of
 * its own.
 */
package com.eldevik.treadmill.data.process.calendar;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.calendar.CalendarDayStatus;
import com.eldevik.treadmill.data.entity.calendar.DisplayedCalendarDay;
import com.eldevik.treadmill.data.entity.plan.CalendarDay;
import com.eldevik.treadmill.data.oldnet.plan.CalendarNetDataManager;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.LanguageUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日历列表生成类
 *
 */
public class CalendarMonthListGenerator {
    /**
     * Lazily created shared instance; getInstance is synchronized so that concurrent first calls
     * create only one.
     */
    public static CalendarMonthListGenerator instance;

    public static synchronized CalendarMonthListGenerator getInstance() {
        if (instance == null) {
            instance = new CalendarMonthListGenerator();
        }
        return instance;
    }

    /**
     * 重置此实例，下次获取时重新生成
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Converts one record into a display cell. An unparsable date leaves the timestamp at 0, so
     * the cell is labelled and styled as that epoch day instead of failing. Distance, durations,
     * location, status, order and run status are copied as they stand; only the styling depends on
     * whether the day is today.
     */
    public static DisplayedCalendarDay toDisplayedDay(CalendarDay calendarDay) {
        Date convertedDate = CalendarUtils.parseDate(calendarDay.getDate());

        long timeStamp = 0;
        if (convertedDate != null) {
            timeStamp = convertedDate.getTime();
        }

        DisplayedCalendarDay day = new DisplayedCalendarDay(timeStamp);
        day.setText(formatDayLabel(timeStamp));
        day.setDistance(calendarDay.getDistance());
        day.setDuration(calendarDay.getDuration());
        day.setDay_location(calendarDay.getDay_location());
        day.setStatus(calendarDay.getStatus());
        day.setOrder(calendarDay.getOrder());
        day.setRun_status(calendarDay.getRun_status());
        day.setAdditionalDistance(calendarDay.getAdditional_distance());
        day.setAdditionalDuration(calendarDay.getAdditional_duration());
        if (CalendarUtils.isSameDayMillis(timeStamp, System.currentTimeMillis())) {
            applyTodayStatus(calendarDay, day);
        } else {
            // Days other than today look up their status in CalendarDayStatus. An unknown code
            // falls back to applyDefaultStyle, and a known one gets that status's marker.
            CalendarDayStatus status = CalendarDayStatus.getCalendarDayStatus(calendarDay.getStatus());
            if (status == null) {
                applyDefaultStyle(calendarDay, day);
            } else {
                day.setMarkerType(status.getMarker());
                // Cycle position is zero-based. With a jingqi_duration of 5, order 0 is START,
                // order 4 is END and orders 1 to 3 are MIDDLE. A one-day period (duration 1) hits
                // the order 0 test first and shows START.
                if (calendarDay.getJingqi_order() >= 0) {
                    day.setMenstruation(true);
                    if (calendarDay.getJingqi_order() == 0) {
                        day.setMenstrualCycleBackground(DisplayedCalendarDay.MenstrualCycleBackground.MENSTRUAL_CYCLE_START);
                    } else if (calendarDay.getJingqi_order() == calendarDay.getJingqi_duration() - 1) {
                        day.setMenstrualCycleBackground(DisplayedCalendarDay.MenstrualCycleBackground.MENSTRUAL_CYCLE_END);
                    } else {
                        day.setMenstrualCycleBackground(DisplayedCalendarDay.MenstrualCycleBackground.MENSTRUAL_CYCLE_MIDDLE);
                    }
                }
            }
        }
        return day;
    }

    /**
     * Styles today's cell by raw status code, starting from white text. Code 5100 gets a resource
     * color and the menstruation background. Codes 5101, 5102, 5104 to 5106, 5108 to 5110 and 5199
     * get a tick plus the circle background. Codes 5103 and 5107 get only the circle, and any
     * other code keeps plain white text.
     */
    public static void applyTodayStatus(CalendarDay calendarDay, DisplayedCalendarDay day) {
        int status = calendarDay.getStatus();
        //默认是白色
        day.setTextColor(Color.WHITE);
        switch (status) {
            case 5100:
                day.setTextColor(ContextCompat.getColor(AppHolder.getContext(), 2131034319));
                applyMenstruationBackground(calendarDay, day);
                break;
            case 5101:
            case 5102:
                day.setMarkerType(DisplayedCalendarDay.Marker.TICK);
                applyCircleBackground(calendarDay, day);
                break;
            case 5103:
                applyCircleBackground(calendarDay, day);
                break;
            case 5104:
            case 5105:
            case 5106:
                day.setMarkerType(DisplayedCalendarDay.Marker.TICK);
                applyCircleBackground(calendarDay, day);
                break;
            case 5107:
                applyCircleBackground(calendarDay, day);
                break;
            case 5108:
            case 5109:
            case 5110:
                day.setMarkerType(DisplayedCalendarDay.Marker.TICK);
                applyCircleBackground(calendarDay, day);
                break;
            case 5199:
                day.setMarkerType(DisplayedCalendarDay.Marker.TICK);
                applyCircleBackground(calendarDay, day);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the cell label. It is the localized today string when the timestamp falls on the
     * current day, and the month name on the first of a month: the month number with a suffix such
     * as 3月 in Chinese, or an English abbreviation such as Mar otherwise. Every other day shows
     * its plain day number.
     */
    public static String formatDayLabel(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        if (CalendarUtils.isSameDayMillis(timeStamp, System.currentTimeMillis())) {
            //用今天替代数字
            //每日日历中的今天
            return AppHolder.getInstance().getString(R.string.calendar_fragment_today);
        } else if (date == 1) {
            if (LanguageUtils.isChinese()) {
                return String.format(Locale.CHINA, "%d月", calendar.get(Calendar.MONTH) + 1);
            }
            DateFormat df = new SimpleDateFormat("MMM", Locale.ENGLISH);
            return df.format(new Date(timeStamp));
        } else {
            return String.valueOf(date);
        }
    }

    /**
     * Fallback style for statuses that CalendarDayStatus does not know. Status 5301 gets green
     * text, replaced by the menstruation text color on a menstruation day; any other status only
     * gets the menstruation background on such a day. The day is checked with jingqi_day_order,
     * but applyMenstruationBackground also needs jingqi_order not to be -1 before it draws
     * anything.
     */
    public static void applyDefaultStyle(CalendarDay calendarDay, DisplayedCalendarDay day) {
        if (calendarDay.getStatus() == 5301) {
            day.setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.force_green));

            //顺便再保存一下月经信息，就这里需要再判断是否是月经日
            if (calendarDay.getJingqi_day_order() != -1) {
                day.setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.jingqi_day_text_color));
                applyMenstruationBackground(calendarDay, day);
            }
        } else {
            //其他状态只在月经日设置月经背景
            if (calendarDay.getJingqi_day_order() != -1) {
                applyMenstruationBackground(calendarDay, day);
            }
        }
    }

    /**
     * On a menstruation day the cycle background is added and the circle is pink; otherwise a
     * green circle is used.
     */
    public static void applyCircleBackground(CalendarDay calendarDay, DisplayedCalendarDay day) {
        //判断是不是月经日
        if (calendarDay.getJingqi_day_order() != -1) {
            applyMenstruationBackground(calendarDay, day);
            day.setCircleBackground(DisplayedCalendarDay.CircleBackground.SOLID_PINK_CIRCLE);
        } else {
            day.setCircleBackground(DisplayedCalendarDay.CircleBackground.SOLID_GREEN_CIRCLE);
        }
    }

    /**
     * A jingqi_order of -1 means no cycle background. Any other value marks the day as
     * menstruation and picks START, END or MIDDLE by the same rule as toDisplayedDay.
     */
    public static void applyMenstruationBackground(CalendarDay calendarDay, DisplayedCalendarDay day) {
        if (calendarDay.getJingqi_order() == -1) {
            return;
        }
        day.setMenstruation(true);
        if (calendarDay.getJingqi_order() == 0) {
            day.setMenstrualCycleBackground(DisplayedCalendarDay.MenstrualCycleBackground.MENSTRUAL_CYCLE_START);
        } else if (calendarDay.getJingqi_order() == calendarDay.getJingqi_duration() - 1) {
            day.setMenstrualCycleBackground(DisplayedCalendarDay.MenstrualCycleBackground.MENSTRUAL_CYCLE_END);
        } else {
            day.setMenstrualCycleBackground(DisplayedCalendarDay.MenstrualCycleBackground.MENSTRUAL_CYCLE_MIDDLE);
        }
    }

    /**
     * Placeholder-only version that converts the 28 generated days without any downloaded data.
     * The loop bound relies on createMockDays returning exactly 28 records.
     */
    public List<DisplayedCalendarDay> generateMonthDays(long startTimeStamp) {
        List<DisplayedCalendarDay> result = new ArrayList<>();
        /**
         * 1. 生成虚拟的Day（28天）
         */
        List<CalendarDay> dayMockData = createMockDays(startTimeStamp);

        for (int i = 0; i < 28; i++) {
            CalendarDay calendarDay = dayMockData.get(i);
            DisplayedCalendarDay displayedCalendarDay = toDisplayedDay(calendarDay);
            result.add(displayedCalendarDay);
        }
        return result;
    }

    /**
     * 生成，并合并后台返回的数据
     * download
     */
    public List<DisplayedCalendarDay> generateMonthDaysWithDownload(long timeStamp) {
        List<DisplayedCalendarDay> result = new ArrayList<>();
        /**
         * 1. 生成虚拟的Day（28天）
         */
        List<CalendarDay> calendarDayList = createMockDays(timeStamp);
        /**
         * 2. 将后台返回的数据整合到虚拟的Day中
         */
        List<CalendarDay> downloadCalendarList = CalendarNetDataManager.getInstance().getCalendarDays();
        // Downloaded days replace fields of the placeholders in place, matched by date string.
        List<CalendarDay> finalCalendarList = mergeDownloadedDays(calendarDayList, downloadCalendarList);
        for (int i = 0; i < 28; i++) {
            CalendarDay calendarDay = finalCalendarList.get(i);
            DisplayedCalendarDay displayedCalendarDay = toDisplayedDay(calendarDay);
            result.add(displayedCalendarDay);
        }
        return result;
    }

    /**
     * 这里有很多的字段需要处理
     */
    public final List<CalendarDay> mergeDownloadedDays(List<CalendarDay> calendarDayList, List<CalendarDay> downloadCalendarDays) {
        // Compares every placeholder with every downloaded day, case-insensitively by date. When
        // several downloaded days share a date, the last one wins, and placeholders without a
        // match keep their defaults. The input list itself is modified and returned.
        for (CalendarDay calendarDay : calendarDayList) {
            for (CalendarDay downloadCalendarDay : downloadCalendarDays) {
                if (calendarDay.getDate().equalsIgnoreCase(downloadCalendarDay.getDate())) {
                    calendarDay.setDate(downloadCalendarDay.getDate());
                    calendarDay.setStatus(downloadCalendarDay.getStatus());
                    calendarDay.setJingqi_duration(downloadCalendarDay.getJingqi_duration());
                    calendarDay.setJingqi_order(downloadCalendarDay.getJingqi_order());
                    calendarDay.setOrder(downloadCalendarDay.getOrder());
                    calendarDay.setDistance(downloadCalendarDay.getDistance());
                    calendarDay.setDuration(downloadCalendarDay.getDuration());
                    calendarDay.setRun_status(downloadCalendarDay.getRun_status());
                    calendarDay.setDay_location(downloadCalendarDay.getDay_location());
                    calendarDay.setAdditional_distance(downloadCalendarDay.getAdditional_distance());
                    calendarDay.setAdditional_duration(downloadCalendarDay.getAdditional_duration());
                }
            }
        }
        return calendarDayList;
    }

    /**
     * 生成空的日历数据，用来占位
     */
    public final List<CalendarDay> createMockDays(long timeStamp) {
        // Each placeholder starts with status 5100 and jingqi_order -1, so unless merged data
        // changes them it renders without a cycle background. Dates are formatted as yyyy-MM-dd so
        // they can match downloaded dates in mergeDownloadedDays.
        List<CalendarDay> result = new ArrayList<>();
        for (int i = 0; i < 28; i++) {
            CalendarDay calendarDay = new CalendarDay();
            calendarDay.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(timeStamp));
            calendarDay.setStatus(5100);
            calendarDay.setJingqi_order(-1);
            result.add(calendarDay);
            // Advances one calendar day in the default time zone, so the local time of day stays
            // the same even on a day that is not 24 hours long.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            timeStamp = calendar.getTimeInMillis();
        }
        return result;
    }
}
