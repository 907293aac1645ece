/*
 * Shows a calendar as a pager of 21 four-week grids, with index 10 starting at the current week,
 * and downloads data for the page shown. setupPager builds all grid pages and their adapters on an
 * IO thread, then bindPagerAdapter installs them on the main thread and jumps to page 10. Each
 * page selection records the scroll direction and a 30-day window from the page's start, and
 * loadPage sends a download; on success refreshPage tells that page's adapter which cell to
 * select. EventBus events swap the detail view below the pager, update the title, launch a course
 * or close the screen.
 */
package com.eldevik.treadmill.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.calendar.CalendarAdapter;
import com.eldevik.treadmill.adapter.calendar.CalendarPagerAdapter;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.event.CalendarDateSelectedEvent;
import com.eldevik.treadmill.data.entity.event.OnCalendarDaySelectedEvent;
import com.eldevik.treadmill.data.entity.event.OutOfStackEvent;
import com.eldevik.treadmill.data.entity.event.StartCourseActivityEvent;
import com.eldevik.treadmill.data.oldnet.plan.CalendarNetDataManager;
import com.eldevik.treadmill.data.oldnet.plan.DownloadCalendarNet;
import com.eldevik.treadmill.data.process.calendar.CalendarMonthListGenerator;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.view.viewpager.CalendarViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalendarActivity extends BaseActivity {

    public CalendarViewPager viewPager;

    public TextView titleView;

    public LinearLayout container;

    public ImageView backView;

    /**
     * Grid cell index passed to the selected page's adapter. Rows have 7 columns, so index 7 is
     * the first cell of the second row.
     */
    public int gridOffset;

    /**
     * First day of page 0; page n starts n times 28 days later.
     */
    public Calendar startCalendar;

    /**
     * Captured when the activity is constructed, and only its day of week is read.
     */
    public Calendar todayCalendar;

    /**
     * Filled by buildPagerAdapter in page order, so an adapter's index equals its pager position.
     */
    public List<CalendarAdapter> adapters;

    /**
     * Set on each page selection and read when choosing that page's request timestamp and grid
     * offset.
     */
    public boolean scrollingBackward;

    public CalendarActivity() {
        startCalendar = Calendar.getInstance();
        todayCalendar = Calendar.getInstance();
        adapters = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.content_calendar_on_resume);
        setSwipeBackEnable(false);

        viewPager = findViewById(R.id.activity_calnder_vp);
        titleView = findViewById(R.id.tv_activity_theme_bar_title);
        container = findViewById(R.id.ll_added_description_view_container);

        setStatusBarDarkMode(getWindow(), false);
        backView = findViewById(R.id.tv_activity_theme_bar_iv_back);

        titleView.setText(CalendarUtils.formatMonthDay(System.currentTimeMillis()));
        container.setOrientation(LinearLayout.VERTICAL);
        backView.setOnClickListener(view -> finish());
        setupPager();
        MobclickAgent.onEvent(this, "umeng_1_1_1_65");
    }

    /**
     * Under greenrobot EventBus naming this runs on the main thread. The detail container is
     * always emptied and is refilled only when the event carries a view.
     */
    public void onEventMainThread(OnCalendarDaySelectedEvent event) {
        container.removeAllViews();
        if (event.getViews() != null) {
            container.addView(event.getViews(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }
    }

    /**
     * A zero timestamp leaves the title unchanged. Under EventBus's onEvent convention this runs
     * on the posting thread.
     */
    public void onEvent(CalendarDateSelectedEvent event) {
        if (event.getTimeStamp() != 0) {
            titleView.setText(CalendarUtils.formatMonthDay(event.getTimeStamp()));
        }
    }

    public void onEvent(StartCourseActivityEvent event) {
        CoreUtils.launchCourse(this, 1);
    }

    /**
     * The guard keeps a second event from calling finish on an activity that is already finishing.
     */
    public void onEvent(OutOfStackEvent event) {
        if (isFinishing()) {
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the views of a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public void setupPager() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). On a Wednesday (4) this gives 10, the
        // fourth cell of the second row. computeDayOffset recomputes the same value for page 10.
        this.gridOffset = todayCalendar.get(Calendar.DAY_OF_WEEK) + 6;
        // 40 weeks (280 days) before the start of the current week
        startCalendar.setTimeInMillis(CalendarUtils.getStartOfWeekMillis() - 24192000000L);

        // An empty adapter holds the pager until the built one arrives.
        viewPager.setAdapter(new CalendarPagerAdapter(new ArrayList<>()));
        // build the pages off the main thread, then bind them on the main thread
        Observable.just(null)
                .map(o -> buildPagerAdapter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindPagerAdapter);
    }

    public final void bindPagerAdapter(CalendarPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 because the pager is on page 0 when setCurrentItem(10) is called.
            public int lastPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Compares only with the previous page, so the jump from 0 to 10 counts as
                // forward.
                scrollingBackward = isScrollingBackward(lastPosition, position);
                lastPosition = position;

                // each page covers 28 days; the request spans 30 days from the page start
                long startTimeStamp = startCalendar.getTimeInMillis() + position * 28L * 86400L * 1000L;
                // 2592000000 ms is 30 days, so the window reaches two days past the page's 28-day
                // grid. For position 10 the window starts at the current week.
                long endTimeStamp = 2592000000L + startTimeStamp;

                loadPage(position, startTimeStamp, endTimeStamp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Moving from 0 to 10 fires onPageSelected, so the current page's data is requested right
        // after binding.
        viewPager.setCurrentItem(10);
    }

    public final void loadPage(int position, long startTimeStamp, long endTimeStamp) {
        // Shared data from the previously requested page is cleared before each new request.
        CalendarNetDataManager.getInstance().clear();
        int currentTimeStamp = computeRequestTimestamp(position, startTimeStamp, endTimeStamp);

        DownloadCalendarNet calendarNet = new DownloadCalendarNet(new DownloadCalendarNet.DownloadCalendarInterface() {
            @Override
            public void onSuccess() {
                refreshPage(position);
            }

            @Override
            public void onError(String warnInfo) {
                AppToast.showLongToast(warnInfo);
            }
        });
        // The request takes its times in whole seconds.
        AppRequest.addRequest(calendarNet.createRequest((int) (startTimeStamp / 1000),
                (int) (endTimeStamp / 1000), currentTimeStamp));
    }

    public final CalendarPagerAdapter buildPagerAdapter() {
        adapters.clear();
        List<View> views = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startCalendar.getTimeInMillis());

        // 21 pages of 28 days cover 588 days: 280 before the current week and 308 from it onward.
        for (int i = 0; i < 21; i++) {
            View view = getLayoutInflater().inflate(R.layout.content_calendar_on_resume_grid, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_calendar_on_create_update);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 7));

            // Each adapter gets the generated day list and the page start, both read before
            // calendar is advanced.
            CalendarAdapter adapter = new CalendarAdapter(this,
                    CalendarMonthListGenerator.getInstance().generateMonthDays(calendar.getTimeInMillis()),
                    calendar.getTimeInMillis());
            recyclerView.setAdapter(adapter);
            views.add(view);
            adapters.add(adapter);
            // advance by 28 days
            calendar.add(Calendar.DAY_OF_MONTH, 28);
        }

        return new CalendarPagerAdapter(views);
    }

    public boolean isScrollingBackward(int currentPage, int newPage) {
        return newPage < currentPage;
    }

    public final void refreshPage(final int position) {
        CalendarMonthListGenerator.reset();
        CalendarMonthListGenerator.getInstance();
        // The selection refresh runs 300 ms later on the looper of the thread calling refreshPage.
        // Position indexes adapters, which match pager positions.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapters.get(position).refreshSelection(computeDayOffset(position));
            }
        }, 300);
    }

    /**
     * Page 10 selects today's cell. Other pages select cell 34 (fifth row, last column) when
     * scrolling backward and cell 7 (second row, first column) when scrolling forward. These match
     * the window end or start chosen by computeRequestTimestamp.
     */
    public final int computeDayOffset(int position) {
        if (position == 10) {
            gridOffset = todayCalendar.get(Calendar.DAY_OF_WEEK) + 7 - 1;
        } else {
            if (scrollingBackward) {
                gridOffset = 34;
            } else {
                gridOffset = 7;
            }
        }
        return gridOffset;
    }

    /**
     * Page 10 requests around the current time. Other pages use the window end when scrolling
     * backward and the window start when scrolling forward, converted to seconds.
     */
    public final int computeRequestTimestamp(int position, long startTimeStamp, long endTimeStamp) {
        int requestTimestamp;
        if (position == 10) {
            requestTimestamp = (int) (System.currentTimeMillis() / 1000);
        } else {
            if (scrollingBackward) {
                requestTimestamp = (int) (endTimeStamp / 1000);
            } else {
                requestTimestamp = (int) (startTimeStamp / 1000);
            }
        }
        return requestTimestamp;
    }
}
