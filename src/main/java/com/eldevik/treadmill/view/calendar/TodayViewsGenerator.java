/*
 * Builds the detail view shown under the calendar when a day is selected, and hands results to
 * listeners by posting an OnCalendarDaySelectedEvent on the default EventBus instead of returning
 * them. handleDaySelected is the entry point: it resolves a status code for the day, then picks a
 * course-selection prompt, a rest view, a record list, a no-data view, or today's plan card. Data
 * comes from the CalendarNetDataManager and StartRunDataManager singletons and the stored
 * "today_status" preference. Today's plan card is built on an io thread and posted from the main
 * thread, so it can arrive after other posted views.
 */
package com.eldevik.treadmill.view.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.calendar.CalendarCourseStartItemAdapter;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.entity.calendar.CalendarRecord;
import com.eldevik.treadmill.data.entity.calendar.DisplayedCalendarDay;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseData;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseDetail;
import com.eldevik.treadmill.data.entity.event.OnCalendarDaySelectedEvent;
import com.eldevik.treadmill.data.entity.event.StartCourseActivityEvent;
import com.eldevik.treadmill.data.entity.plan.CalendarDay;
import com.eldevik.treadmill.data.entity.plan.CalendarResponse;
import com.eldevik.treadmill.data.oldnet.plan.CalendarNetDataManager;
import com.eldevik.treadmill.data.process.start.StartRunDataManager;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TodayViewsGenerator {

    public void handleDaySelected(DisplayedCalendarDay day) {
        // The server-side day is looked up by the displayed day's timestamp and may be null;
        // resolveDayStatus handles the null case.
        CalendarDay realDay = CalendarNetDataManager.getInstance().getDayByTimeStamp(day.getTimeStamp());
        int realDayStatus = resolveDayStatus(day, realDay);
        // 根据日期的状态码展示对应的视图
        switch (realDayStatus) {
            // Codes 5100 and 5103 go through the start-state decision; a code that matches no case
            // posts no event at all.
            case 5100:
            case 5103:
                showStartState();
                break;
            case 5107:
                EventBus.getDefault().post(new OnCalendarDaySelectedEvent(createRestView()));
                break;
            // For this group a run_status of 0 gives the no-data view, because showEmptyDay with 0
            // falls to its else branch; any other run_status lists only this day's records, and an
            // empty list there also starts loadCalendarPlans.
            case 5101:
            case 5102:
            case 5104:
            case 5105:
            case 5106:
            case 5108:
            case 5109:
            case 5110:
            case 5199:
            case 5201:
            case 5202:
            case 5204:
            case 5205:
            case 5206:
            case 5208:
            case 5209:
            case 5299:
                if (day.getRun_status() == 0) {
                    showEmptyDay(day);
                } else {
                    List<CalendarRecord> recordList = getRecordsForDay(day.getTimeStamp());
                    EventBus.getDefault().post(new OnCalendarDaySelectedEvent(createRecordListView(recordList)));
                }

                break;
            // These codes go straight to showEmptyDay, which still shows the full record list when
            // run_status is 1.
            case 5200:
            case 5203:
            case 5207:
            case 5216:
                showEmptyDay(day);

                break;
        }

    }

    /**
     * Starts from 5100. The sign of daysBetweenMillis(day, now) picks the source: zero or positive
     * uses realDay's status, or keeps 5100 when realDay is null; negative uses the "today_status"
     * preference, which also defaults to 5100.
     */
    public final int resolveDayStatus(DisplayedCalendarDay day, CalendarDay realDay) {
        int realDayStatus = 5100;
        long today = System.currentTimeMillis();
        long daysBetween = CalendarUtils.daysBetweenMillis(day.getTimeStamp(), today);
        if (daysBetween >= 0) {
            if (realDay != null) {
                realDayStatus = realDay.getStatus();
            }
        } else {
            realDayStatus = AppPreferences.getInt("today_status", 5100);
        }
        return realDayStatus;
    }

    /**
     * Order matters: a course that is not started gets the selection prompt even if records exist;
     * a started course with at least one record gets the record list, and a started course with
     * none gets today's plan, posted asynchronously.
     */
    public final void showStartState() {
        if (!isCourseStarted()) {
            showSelectCourseView();
        } else if (hasRecords()) {
            showRecordList();
        } else {
            loadCalendarPlans();
        }

    }

    /**
     * 展示课程选择的提示
     */
    public final void showSelectCourseView() {
        // Inflated with no parent, so the XML root's layout_ attributes are not turned into layout
        // params; the same holds for every inflation in this class.
        View selectCourseView = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.select_course, null);
        TextView selectCourseTextView = (TextView) selectCourseView.findViewById(R.id.select_course_text);

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap posts only one StartCourseActivityEvent.
        RxView.clicks(selectCourseTextView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                EventBus.getDefault().post(new StartCourseActivityEvent());
            }
        });
        EventBus.getDefault().post(new OnCalendarDaySelectedEvent(selectCourseView));
    }

    public final void showEmptyDay(DisplayedCalendarDay day) {
        // A run_status of exactly 1 shows all records from getRecords, not just this day's; any
        // other value shows the no-data layout.
        if (day.getRun_status() == 1) {
            showRecordList();
        } else {
            View view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.calendar_fragment_nodata, null);
            EventBus.getDefault().post(new OnCalendarDaySelectedEvent(view));
        }
    }

    /**
     * Returned rather than posted; handleDaySelected posts it. Only the text is set here, unlike
     * createRestViewWithIcon.
     */
    public View createRestView() {
        String course_rest = AppHolder.getInstance().getString(R.string.course_rest);
        View view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.fragment_rest, null);
        TextView current_fragment_rest_text = (TextView) view.findViewById(R.id.fragment_rest_text);
        current_fragment_rest_text.setText(course_rest);

        return view;
    }

    /**
     * 展示记录列表
     */
    public final void showRecordList() {
        // Uses the manager's whole record list, not a per-day lookup, so the result does not
        // depend on which day was selected.
        List<CalendarRecord> records = CalendarNetDataManager.getInstance().getRecords();
        View view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.calendar_fragment_room_bind_user, null);
        RecyclerView recordList = (RecyclerView) view.findViewById(R.id.calendar_fragment_room_bind_user_seat_recycle_view);
        recordList.setLayoutManager(new LinearLayoutManager(AppHolder.getContext(), LinearLayoutManager.VERTICAL, false));
        CalendarCourseStartItemAdapter adapter = new CalendarCourseStartItemAdapter(records);
        recordList.setAdapter(adapter);
        EventBus.getDefault().post(new OnCalendarDaySelectedEvent(view));
    }

    /**
     * 是否存在记录
     */
    public final boolean hasRecords() {
        // False for both a null list and an empty one, so showStartState treats them alike.
        List<CalendarRecord> recordList = CalendarNetDataManager.getInstance().getRecords();
        return recordList != null && recordList.size() > 0;
    }

    /**
     * A course counts as started only when course data exists and its courseStatus equals 2;
     * missing data means not started.
     */
    public final boolean isCourseStarted() {
        CourseData courseData = StartRunDataManager.getInstance().getCourseData();
        if (courseData != null) {
            return courseData.courseStatus == 2;
        }
        return false;
    }

    public final void loadCalendarPlans() {
        // The list is read on the calling thread; only building the view runs on the io scheduler,
        // and the event is posted from the main thread.
        List<CalendarDay> list = CalendarNetDataManager.getInstance().getCalendarDays();
        Observable.just(list).map(new Func1<List<CalendarDay>, View>() {
            @Override
            public View call(List<CalendarDay> calendarDays) {
                // buildStartedDayView returns null when no day has day_location 1; the subscriber
                // posts whatever value it gets.
                return buildStartedDayView(calendarDays);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        EventBus.getDefault().post(new OnCalendarDaySelectedEvent(view));
                    }
                });
    }

    public final List<CalendarRecord> getRecordsForDay(long timeStamp) {
        return CalendarNetDataManager.getInstance().getRecordsForDay(timeStamp);
    }

    /**
     * 建立表示今天的视图
     */
    public final View buildStartedDayView(List<CalendarDay> days) {
        View todayView = null;
        // Starts from the current time, then copies fields from the matching server day; the
        // additional amounts come from the current course detail and stay 0 when there is none.
        DisplayedCalendarDay day = new DisplayedCalendarDay(System.currentTimeMillis());
        CourseData courseData = StartRunDataManager.getInstance().getCourseData();
        int additionalDistance = 0;
        int additionalDuration = 0;
        if (courseData != null && courseData.courseCurrentDetail != null) {
            CourseDetail courseDetail = courseData.courseCurrentDetail;
            additionalDistance = courseDetail.getAdditionalDistance();
            additionalDuration = courseDetail.getAdditionalDuration();
        }
        if (days != null && days.size() > 0) {
            // Every entry with day_location 1 builds a view and the last one wins; with a null or
            // empty list, or no match, the method returns null.
            for (CalendarDay currentDay : days) {
                if (currentDay.getDay_location() == 1) {
                    day.setDay_location(currentDay.getDay_location());
                    day.setOrder(currentDay.getOrder());
                    day.setDistance(currentDay.getDistance());
                    day.setDuration(currentDay.getDuration());
                    day.setRun_status(currentDay.getRun_status());
                    day.setAdditionalDuration(additionalDuration);
                    day.setAdditionalDistance(additionalDistance);
                    todayView = createDayView(day);
                }
            }
        }
        return todayView;
    }

    public View createRestViewWithIcon() {
        // Reuses the rest layout but shows the style_flash_time string and swaps in the fire icon.
        String course_rest = AppHolder.getInstance().getString(R.string.style_flash_time);
        View view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.fragment_rest, null);
        TextView current_fragment_rest_text = (TextView) view.findViewById(R.id.fragment_rest_text);
        ImageView fragment_rest_iv = (ImageView) view.findViewById(R.id.fragment_rest_iv);
        fragment_rest_iv.setImageResource(R.drawable.ic_fire);
        current_fragment_rest_text.setText(course_rest);

        return view;
    }

    public View createDayView(DisplayedCalendarDay day) {
        View view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.calendar_fragment_today_course, null);
        CourseData courseData = StartRunDataManager.getInstance().getCourseData();
        CalendarResponse response = CalendarNetDataManager.getInstance().getResponse();
        // Without a calendar response the bare layout is returned with none of its texts filled
        // in.
        if (response == null) {
            return view;
        }
        TextView currentCurrentCourse = (TextView) view.findViewById(R.id.calendar_today_course_title);
        TextView currentTodayCourseDetail = (TextView) view.findViewById(R.id.calendar_today_course_name);
        TextView currentTodayDuration = (TextView) view.findViewById(R.id.calendar_today_course_duration);
        TextView currentTodayDistance = (TextView) view.findViewById(R.id.calendar_today_course_distance);
        TextView currentTodayAdditionalTitle = (TextView) view.findViewById(R.id.today_course_addition_container);
        TextView currentTodayAdditionDuration = (TextView) view.findViewById(R.id.calendar_today_additional_duration);
        TextView currentTodayAdditionDistance = (TextView) view.findViewById(R.id.calendar_today_additional_distance);

        // All four texts are set; today's main distance and duration exclude the additional
        // amounts, which are shown separately in the additional block.
        currentTodayCourseDetail.setText(formatCourseInformation(day, response));
        currentTodayDistance.setText(formatDistance(day, courseData));
        currentTodayDuration.setText(formatDuration(day, courseData));
        currentCurrentCourse.setText(getPlanName(response));

        // The additional block is only switched to VISIBLE here, never hidden, so when
        // hasAdditionalProgress is false it keeps whatever visibility the layout gives it.
        if (hasAdditionalProgress(day)) {
            currentTodayAdditionalTitle.setVisibility(View.VISIBLE);
            currentTodayAdditionDistance.setText(formatAdditionalDistance(day));
            currentTodayAdditionDuration.setText(formatAdditionalDuration(day));

        }
        return view;
    }


    /**
     * For today's entry (day_location 1) with a course detail, the shown distance is the detail's
     * distance minus the additional distance, e.g. 5000 - 1000 = 4000, leaving the 1000 for
     * formatAdditionalDistance; other days use the day's own distance.
     */
    public final String formatDistance(DisplayedCalendarDay day, CourseData courseData) {
        String today_distance = AppHolder.getContext().getString(R.string.today_distance);
        int distance = day.getDistance();
        // 今天的距离从当前课程详情中计算，并扣除额外的距离
        if (day.getDay_location() == 1 && courseData != null) {
            CourseDetail detail = courseData.courseCurrentDetail;
            if (detail != null) {
                distance = detail.getDistance() - day.getAdditionalDistance();
            }
        }
        String formatDistance = formatDistanceValue(today_distance, distance);
        return formatDistance;
    }

    public final String formatAdditionalDistance(DisplayedCalendarDay day) {
        String today_distance = AppHolder.getContext().getString(R.string.today_distance);
        int distance = day.getAdditionalDistance();
        String formatDistance = formatDistanceValue(today_distance, distance);
        return formatDistance;
    }

    /**
     * Same rule as formatDistance: for today, a detail duration of 1800 with 600 additional gives
     * 1200, which formatDurationValue turns into 20.
     */
    public final String formatDuration(DisplayedCalendarDay day, CourseData courseData) {
        String today_duration = AppHolder.getContext().getString(R.string.today_duration);
        int duration = day.getDuration();
        if (day.getDay_location() == 1 && courseData != null) {
            CourseDetail detail = courseData.courseCurrentDetail;
            if (detail != null) {
                duration = detail.getDuration() - day.getAdditionalDuration();
            }
        }
        String formatDuration = formatDurationValue(today_duration, duration);
        return formatDuration;
    }

    public final String formatAdditionalDuration(DisplayedCalendarDay day) {
        String today_duration = AppHolder.getContext().getString(R.string.today_duration);
        int duration = day.getAdditionalDuration();
        String formatDuration = formatDurationValue(today_duration, duration);
        return formatDuration;
    }

    /**
     * The template's km unit is swapped by MileUtils.replaceKmUnit, and the meter value is
     * formatted by MileUtils.formatMeterDistance before being inserted.
     */
    public final String formatDistanceValue(String distanceString, int meterDistance) {
        distanceString = MileUtils.getInstance().replaceKmUnit(distanceString);
        String collect_distance_any = MileUtils.getInstance().formatMeterDistance(meterDistance, false);
        String format = String.format(distanceString, collect_distance_any);
        return format;
    }

    public final String formatDurationValue(String durationString, int duration) {
        // Integer division truncates: 150 becomes 2 and 59 becomes 0.
        int courseDuration = duration / 60;
        String str_course_duration = String.valueOf(courseDuration);
        String format = String.format(durationString, str_course_duration);
        return format;
    }

    public final String getPlanName(CalendarResponse response) {
        return response.getPlan_name();
    }

    public final String formatCourseInformation(DisplayedCalendarDay day, CalendarResponse response) {
        // The order is zero-based, so order 0 is shown as day 1 next to the plan level.
        int number = Integer.valueOf(day.getOrder());
        String level = response.getPlan_level();
        String today_course_information = AppHolder.getContext().getString(R.string.today_course_information);
        int dayNumber = number + 1;
        String format = String.format(today_course_information, level, dayNumber);
        return format;
    }

    /**
     * 返回是否有额外的训练内容
     */
    public final boolean hasAdditionalProgress(DisplayedCalendarDay day) {
        // Both amounts must be positive; a distance of 500 with a duration of 0 does not count as
        // additional progress.
        return day.getAdditionalDistance() > 0
                && day.getAdditionalDuration() > 0;
    }


    /**
     * 建立记录列表的视图，记录为空时另外加载今天的计划
     */
    public final View createRecordListView(List<CalendarRecord> record) {
        // A null or empty list still returns an empty list view, and loadCalendarPlans also posts
        // today's plan later from the main thread, so two events follow each other.
        if (record == null || record.size() == 0) {
            loadCalendarPlans();
        }
        View view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.calendar_fragment_room_bind_user, null);
        RecyclerView recordList = (RecyclerView) view.findViewById(R.id.calendar_fragment_room_bind_user_seat_recycle_view);
        recordList.setLayoutManager(new LinearLayoutManager(AppHolder.getContext(), LinearLayoutManager.VERTICAL, false));
        CalendarCourseStartItemAdapter adapter = new CalendarCourseStartItemAdapter(record);
        recordList.setAdapter(adapter);
        return view;
    }
}
