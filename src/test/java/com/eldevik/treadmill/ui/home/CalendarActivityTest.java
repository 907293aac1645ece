/*
 * Checks that CalendarActivity asks for the current week's calendar page, merges the downloaded
 * plan days into its 28-day grid and marks the menstrual cycle on them. RxJava's IO scheduler is
 * made immediate so the background work runs in line. FakeBackend captures the single request, and
 * the test answers it by hand before reading the day list of the adapter for page 10. Two helpers
 * build a date relative to the page's first day and the JSON for one day. The test ends with
 * layout checks on a day cell and on a run's row.
 */
package com.eldevik.treadmill.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.calendar.CalendarCourseStartItemAdapter;
import com.eldevik.treadmill.data.entity.calendar.DisplayedCalendarDay;
import com.eldevik.treadmill.data.entity.calendar.DisplayedCalendarDay.MenstrualCycleBackground;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.utils.CalendarUtils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    @After
    public void tearDown() throws Exception {
        // Restores RxJava's normal IO scheduler so other tests do not inherit the immediate one.
        RxJavaHooks.reset();
        FakeBackend.uninstall();
    }

    private static String day(long start, int i) {
        // Adds i whole days of 86400000 ms each to the start and formats the result as yyyy-MM-dd.
        // For example, i = 14 gives the date two weeks after the page's first day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(start + i * 86400000L);
    }

    private static String calendarDay(String date, int status, int order, int duration) {
        // Builds one day's JSON object with the date, status, jingqi_day_order and jingqi_duration
        // fields.
        return "{\"date\":\"" + date + "\",\"status\":" + status + ",\"jingqi_day_order\":" + order
                + ",\"jingqi_duration\":" + duration + "}";
    }

    @Test
    public void currentPageShowsTheDownloadedPlanWithTheMenstrualCycle() throws Exception {
        UserInfoManager.setUserid("42");
        FakeBackend backend = FakeBackend.install();
        // This must be set before the activity is built, so the load started during setup already
        // uses the immediate scheduler.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // page 10 is the current one; it starts on this week's Sunday. Days 14 to 18 are never today.
        long start = CalendarUtils.getStartOfWeekMillis();
        assertEquals(1, backend.volleyRequests.size());
        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        // The request must ask for data from the week's first day, with the user id set above.
        assertTrue(sent.getUrl(), sent.getUrl().contains("calendar/list?startDate=" + day(start, 0)));
        assertTrue(sent.getUrl().endsWith("userId=42"));

        // Days 14 to 16 carry orders 0, 1 and 2 of a duration of 3, and are expected as the start,
        // middle and end of one band. Day 17 has order -1 and duration 0.
        sent.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"current\":[],\"calendar\":["
                + calendarDay(day(start, 14), 5101, 0, 3) + "," + calendarDay(day(start, 15), 5103, 1, 3) + ","
                + calendarDay(day(start, 16), 5200, 2, 3) + "," + calendarDay(day(start, 17), 5301, -1, 0) + "]}}"));
        // 300 ms of fake time lets the updates posted after parsing reach the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        List<DisplayedCalendarDay> days = activity.adapters.get(10).days;
        // Four weeks of seven days make 28 cells, and index 0 is the start day of the page.
        assertEquals(28, days.size());
        assertEquals(5101, days.get(14).getStatus());
        assertEquals(MenstrualCycleBackground.MENSTRUAL_CYCLE_START, days.get(14).getMenstrualCycleBackground());
        assertEquals(MenstrualCycleBackground.MENSTRUAL_CYCLE_MIDDLE, days.get(15).getMenstrualCycleBackground());
        assertEquals(MenstrualCycleBackground.MENSTRUAL_CYCLE_END, days.get(16).getMenstrualCycleBackground());
        assertTrue(days.get(16).isMenstruation());
        // a finished plan day outside the cycle is green and carries no band
        assertEquals(5301, days.get(17).getStatus());
        assertFalse(days.get(17).isMenstruation());
        assertEquals(ContextCompat.getColor(activity, R.color.force_green), days.get(17).getTextColor());
        // a day the server did not send keeps the placeholder
        assertEquals(5100, days.get(18).getStatus());
        assertFalse(days.get(18).isMenstruation());
        // the day cells take room on the screen
        View cell = activity.findViewById(R.id.date_view);
        assertTrue(cell != null && cell.getHeight() > 0);
        // a run's row, inflated without a parent, gives its line its whole width
        View row = new CalendarCourseStartItemAdapter(null).onCreateViewHolder(null, 0).itemView;
        TextView info = row.findViewById(R.id.start_course_item_info_text);
        info.setText("0.12 km · 2 min 5 s, a line longer than the icon below it");
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertTrue(info.getMeasuredWidth() >= info.getPaint().measureText(info.getText().toString()));
    }
}
