/*
 * Shows the details of the current training course, with a paged week calendar of its days, and
 * updates a day panel from calendar events. Views are bound in onCreateView, and after that a
 * caller passes course data to showCourseDetail. That method pads the day list to whole
 * Sunday-to-Saturday weeks, records the page holding today, cuts the list into seven-day pages
 * that each get a grid adapter, and turns the pager to today's page. The fragment listens on the
 * default EventBus only between onStart and onStop. A selected-day event refreshes the rest or run
 * panel, and an unselect event clears the selections on every page except the one the pager last
 * reported as selected.
 */
package com.eldevik.treadmill.fragment.course;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.calendar.CalendarPagerAdapter;
import com.eldevik.treadmill.adapter.calendar.CourseDetailCalendarAdapter;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.currentDetail.CourseCalendarData;
import com.eldevik.treadmill.data.entity.course.currentDetail.CurrentDetailData;
import com.eldevik.treadmill.data.entity.event.CalendarDataEvent;
import com.eldevik.treadmill.data.entity.event.UnSelectDayEvent;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.view.StarView;
import com.eldevik.treadmill.view.viewpager.CalendarViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CurrentCourseFragment extends Fragment {

    @BindView(R.id.courseNameTextView)
    public TextView courseNameTextView;
    @BindView(R.id.courseLevelNameTextView)
    public TextView courseLevelNameTextView;
    @BindView(R.id.courseInformationTextView)
    public TextView courseInformationTextView;
    @BindView(R.id.courseDurationTextView)
    public TextView courseDurationTextView;
    @BindView(R.id.courseContentTextView)
    public TextView courseContentTextView;

    @BindView(R.id.starView)
    public StarView starView;
    @BindView(R.id.strengthLayout)
    public LinearLayout strengthLayout;

    @BindView(R.id.heartRateTextView)
    public TextView heartRateTextView;
    @BindView(R.id.heartRateLayout)
    public LinearLayout heartRateLayout;
    @BindView(R.id.runInformationLayout)
    public LinearLayout runInformationLayout;

    @BindView(R.id.calendarViewPager)
    public CalendarViewPager calendarViewPager;
    @BindView(R.id.contentOrderTextView)
    public TextView contentOrderTextView;
    @BindView(R.id.contentDurationTextView)
    public TextView contentDurationTextView;
    @BindView(R.id.contentDistanceTextView)
    public TextView contentDistanceTextView;

    @BindView(R.id.restLayout)
    public RelativeLayout restLayout;
    @BindView(R.id.courseLayout)
    public RelativeLayout courseLayout;
    @BindView(R.id.rootLayout)
    public RelativeLayout rootLayout;

    @BindView(R.id.additionalLayout)
    public RelativeLayout additionalLayout;
    @BindView(R.id.additionalTextView)
    public TextView additionalTextView;
    @BindView(R.id.additionalDurationTextView)
    public TextView additionalDurationTextView;
    @BindView(R.id.additionalDistanceTextView)
    public TextView additionalDistanceTextView;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * view fields.
     */
    public Unbinder unbinder;

    /**
     * Pager page that contains today's date; padCalendarData sets it and showCourseDetail reads
     * it, and it keeps its previous value when no padded day matches today.
     */
    public int todayPageIndex = 0;
    /**
     * Days per calendar page and grid columns; padCalendarData also uses it as the DAY_OF_WEEK
     * value of Saturday when padding the last week.
     */
    public int columnCount = 7;

    /**
     * Page last reported through onPageSelected; the unselect handler keeps the selection on this
     * page only.
     */
    public int selectedPosition = 0;
    /**
     * One grid adapter per built calendar page, in page order; every createCalendarAdapter call
     * rebuilds this list.
     */
    public List<CourseDetailCalendarAdapter> calendarAdapters = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container with attachToRoot false, so the fragment manager, not
        // this call, adds the view to the container.
        View view = LayoutInflater.from(AppHolder.getContext())
                .inflate(R.layout.fragment_current_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after the bind call, because the listener is added to the bound
        // calendarViewPager field.
        initCalendarPageListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; event delivery already stopped in onStop, which runs
        // before this.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivers events to the onEvent methods below only while the fragment is
        // registered, which here spans onStart to onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void initCalendarPageListener() {
        calendarViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectedPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Fills the header texts, star count and heart-rate range from the course data, then builds
     * the calendar pager; views must be bound, and the course calendar list must hold at least one
     * day because padCalendarData reads its first entry.
     */
    public void showCourseDetail(CurrentDetailData currentDetailData, Bitmap backgroundBitmap) {
        courseNameTextView.setText(currentDetailData.getCourseName());

        courseLevelNameTextView.setText(currentDetailData.getCourseLevelName());

        courseInformationTextView.setText(String.format(getString(R.string.course_information),
                currentDetailData.getCourseCount(), currentDetailData.getCompletedCount()));

        courseContentTextView.setText(
                String.format(getString(R.string.course_content), currentDetailData.getCourseContent()));

        courseDurationTextView.setText(
                String.format(getString(R.string.course_duration), currentDetailData.getCourseLength()));

        starView.setStarNumber(currentDetailData.getCourseIndex());

        heartRateTextView.setText(String.format(getString(R.string.heartrate_range),
                currentDetailData.getHeartRateSection()));

        calendarViewPager.setAdapter(createCalendarAdapter(currentDetailData.getCourseCalendar()));
        // Comes after setAdapter because todayPageIndex is computed while createCalendarAdapter
        // pads the list.
        calendarViewPager.setCurrentItem(todayPageIndex);


        // With a null bitmap the root layout keeps its existing background.
        if (backgroundBitmap != null) {
            rootLayout.setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
        }
    }

    public void updateTodayCourse(CourseCalendarData todayCourseCalendarData) {
        updateCourseLayout(todayCourseCalendarData);
    }

    // 取消其他选中的周日期
    public void onEvent(UnSelectDayEvent unSelectDayEvent) {
        // Adapters are indexed by page, so skipping selectedPosition keeps the selection on the
        // page currently shown and clears it on all the others.
        for (int i=0; i<calendarAdapters.size(); i++) {
            if (selectedPosition != i) {
                calendarAdapters.get(i).clearSelection();
            }
        }
    }

    /**
     * Refreshes the day panel for whichever day the event carries.
     */
    public void onEvent(CalendarDataEvent calendarDataEvent) {
        CourseCalendarData courseCalendarData = calendarDataEvent.getData();
        updateCourseLayout(courseCalendarData);
    }

    // 更新跑步详情
    public final void updateCourseLayout(CourseCalendarData courseCalendarData) {
        // Status 0 shows the rest panel and 1 shows the run panel; any other value, such as the
        // 10000 given to padding days, hides both.
        if (courseCalendarData.getStatus() == 0) {
            restLayout.setVisibility(View.VISIBLE);
            courseLayout.setVisibility(View.GONE);
        } else if (courseCalendarData.getStatus() == 1){
            restLayout.setVisibility(View.GONE);
            courseLayout.setVisibility(View.VISIBLE);
            contentOrderTextView.setText(getOrderText(courseCalendarData));
            contentDurationTextView.setText(getDurationText(courseCalendarData));
            contentDistanceTextView.setText(getDistanceText(courseCalendarData));

            // Shown only when both the extra distance and the extra duration are above zero; a day
            // with distance but zero duration hides it.
            if (hasAdditionalData(courseCalendarData)) {
                additionalLayout.setVisibility(View.VISIBLE);
                additionalDistanceTextView.setText(getAdditionalDistanceText(courseCalendarData));
                additionalDurationTextView.setText(getAdditionalDurationText(courseCalendarData));
            } else {
                // 无补充训练
                additionalLayout.setVisibility(View.GONE);
            }
        } else {
            restLayout.setVisibility(View.GONE);
            courseLayout.setVisibility(View.GONE);
        }
    }

    public final CalendarPagerAdapter createCalendarAdapter(List<CourseCalendarData> courseCalendarDataList) {
        // Old adapters are dropped so that calendarAdapters matches only the pages built now.
        calendarAdapters.clear();
        // Padding inserts into and appends to the list passed in, and then returns that same list.
        courseCalendarDataList = padCalendarData(courseCalendarDataList);

        int subNumber = getPageCount(courseCalendarDataList);
        // Pages are subList views of the padded list, so that list must not be structurally
        // changed while the adapters use them.
        List<List<CourseCalendarData>> splitList = splitIntoPages(subNumber, courseCalendarDataList);

        List<View> pagerViews = new ArrayList<>();
        for (int i=0; i<subNumber; i++) {

            // A skipped page adds neither a view nor an adapter, so both lists end up shorter than
            // subNumber.
            if(CoreUtils.isActivityUnusable(getActivity())) {
                continue;
            }

            View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_today, null);

            RecyclerView recyclerView = view.findViewById(R.id.today_rv);
            // A grid with columnCount columns lays out a seven-day page as one row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
            CourseDetailCalendarAdapter calendarAdapter = new CourseDetailCalendarAdapter(view.getContext(), splitList.get(i) );
            recyclerView.setAdapter(calendarAdapter);

            pagerViews.add(view);
            calendarAdapters.add(calendarAdapter);
        }

        return new CalendarPagerAdapter(pagerViews);
    }

    public final int getPageCount(List<CourseCalendarData> courseCalendarDataList) {
        // Ceiling division by columnCount: 10 days give 10/7 = 1 with remainder 3, so 2 pages; for
        // consecutive days the padded size is a multiple of 7 and the remainder is 0.
        int subNumber = courseCalendarDataList.size()/columnCount;
        if (courseCalendarDataList.size()%columnCount > 0) {
            subNumber += 1;
        }

        return subNumber;
    }

    public final List<CourseCalendarData> padCalendarData(List<CourseCalendarData> courseCalendarDataList) {
        // Day values are seconds since the epoch and are multiplied by 1000 for Calendar; an empty
        // list throws here.
        int startTimeStamp = courseCalendarDataList.get(0).getDay();
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTimeInMillis((long)startTimeStamp * 1000L);

        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. For a Wednesday first day (4) the
        // loop adds three days, each inserted at index 0, so the list starts Sunday, Monday,
        // Tuesday.
        int startDay = firstCalendar.get(Calendar.DAY_OF_WEEK);
        for(int i=1; i<startDay; i++) {
            CourseCalendarData courseCalendarData = new CourseCalendarData();
            // Steps back a whole 86400 seconds per padded day; status 10000 marks the entry as
            // padding.
            courseCalendarData.setDay(startTimeStamp - i * 24 * 60 * 60);
            courseCalendarData.setStatus(10000);

            courseCalendarDataList.add(0, courseCalendarData);
        }

        int endTimeStamp = courseCalendarDataList.get(courseCalendarDataList.size()-1).getDay();
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis((long)endTimeStamp * 1000L);

        // For a Thursday last day (5) the loop runs 7 - 5 = 2 times and appends Friday and
        // Saturday; a Saturday last day adds nothing.
        int endDay = lastCalendar.get(Calendar.DAY_OF_WEEK);
        for(int i=1; i<=(columnCount-endDay); i++) {
            CourseCalendarData courseCalendarData = new CourseCalendarData();
            courseCalendarData.setDay(endTimeStamp + i * 24 * 60 * 60);
            courseCalendarData.setStatus(10000);

            courseCalendarDataList.add(courseCalendarData);
        }

        // Scans the whole padded list, so when several entries match today the last one decides;
        // the page is the position divided by 7, so position 9 gives page 1.
        for(int i=0; i<courseCalendarDataList.size(); i++) {
            if (isToday(courseCalendarDataList.get(i).getDay())) {
                todayPageIndex = i / columnCount;
            }
        }

        return courseCalendarDataList;
    }

    public final List<List<CourseCalendarData>> splitIntoPages(int subNumber, List<CourseCalendarData> courseCalendarDataList) {
        List<List<CourseCalendarData>> lists = new ArrayList<>();
        for(int i=0; i<subNumber; i++) {
            // 从日历开头开始遍历,初始就是周日
            List<CourseCalendarData> subList;
            // The last page takes whatever remains, so an incomplete final week still gets its own
            // shorter page.
            if (i == (subNumber-1)) {
                subList = courseCalendarDataList.subList(columnCount*i, courseCalendarDataList.size());
            } else {
                subList = courseCalendarDataList.subList(columnCount*i, columnCount*(i+1));
            }
            lists.add(subList);
        }

        return lists;
    }

    public final boolean isToday(int timeStamp) {
        // Converts the seconds value to milliseconds before comparing it with the current time
        // through CalendarUtils.isSameDayMillis.
        return CalendarUtils.isSameDayMillis(System.currentTimeMillis(), (long)timeStamp * 1000L);
    }

    public final String getOrderText(CourseCalendarData courseCalendarData) {
        // Adds 1 to the stored order, so an order of 0 is shown as 1.
        return String.format(getString(R.string.second_train_order), courseCalendarData.getOrder() + 1);
    }

    public final String getDurationText(CourseCalendarData courseCalendarData) {
        // Integer division by 60 truncates, so a duration of 150 shows as 2.
        String duration = String.valueOf(courseCalendarData.getDuration() / 60);
        return String.format(getString(R.string.today_duration), duration);
    }

    public final String getDistanceText(CourseCalendarData courseCalendarData) {
        // The format string also passes through MileUtils.replaceKmUnit before the formatted meter
        // value is inserted.
        String kmDistance = MileUtils.getInstance().formatMeterDistance(courseCalendarData.getDistance(), false);
        return String.format(MileUtils.getInstance().replaceKmUnit(getString(R.string.first_train_mileage)), kmDistance);
    }

    public final String getAdditionalDurationText(CourseCalendarData courseCalendarData) {
        // Uses the same truncating division by 60 as the main duration, applied to the additional
        // values.
        String duration = String.valueOf(courseCalendarData.getAdditionalDuration() / 60);
        return String.format(getString(R.string.today_duration), duration);
    }

    public final String getAdditionalDistanceText(CourseCalendarData courseCalendarData) {
        String kmDistance = MileUtils.getInstance().formatMeterDistance(courseCalendarData.getAdditionalDistance(), false);
        return String.format(MileUtils.getInstance().replaceKmUnit(getString(R.string.first_train_mileage)), kmDistance);
    }

    public final boolean hasAdditionalData(CourseCalendarData courseCalendarData) {
        return courseCalendarData.getAdditionalDistance() > 0 && courseCalendarData.getAdditionalDuration() > 0;
    }
}
