/*
 * Tests the menstruation settings screen and the cycle model behind its date picker. The first
 * test puts a request queue that is never started into AppRequest's static field, so requests from
 * MenstruationNetUtils stay queued. cancelAll with a filter that returns false then reads those
 * requests without cancelling them. The test checks that the stored state chooses which rows show,
 * that a cycle change is posted and its answer is stored and shown, and that tapping a status row
 * posts the status and hides the status page. The second test checks the picker's months and days
 * across a year end.
 */
package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.Menstruation;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.process.calendar.MenstruationNetUtils;
import com.eldevik.treadmill.data.process.recommend.MenstrualCycleModel;
import com.eldevik.treadmill.fragment.setting.MenstruationSettingFragment;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenstruationSettingActivityTest {

    @After
    public void dropTheIdleQueue() throws Exception {
        // After each test the static field is set back to null, so no later test finds this test's
        // queue in AppRequest.
        Field field = AppRequest.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void aCycleChangeIsSentStoredAndShown() throws Exception {
        // The queue has no cache and a real HTTP stack, but start is never called, so nothing it
        // holds is sent.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        Field field = AppRequest.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        // Reflection puts the queue into the private static field before any request is made, so
        // the requests below land in it.
        field.set(null, queue);
        UserInfoManager.setUserid("42");
        // Stored before the activity starts, so the fragment fills its rows from this state:
        // status 2, cycle 28 and day index 2.
        AppPreferenceManager.setMenstruation(new Gson().fromJson("{\"status\":2,\"menstruation_info\":"
                + "{\"cycle\":28,\"duration\":5,\"menstrual_days\":2,\"end_date\":0}}", Menstruation.class));

        MenstruationSettingActivity activity = Robolectric.buildActivity(MenstruationSettingActivity.class).setup().get();
        MenstruationSettingFragment setting = activity.settingFragment;
        // In menstruation: the day row is shown (stored zero-based, shown from 1), the end date is not.
        assertEquals(View.VISIBLE, setting.menstruationDayOfDurationLayout.getVisibility());
        assertEquals(View.GONE, setting.menstruationEndDateLayout.getVisibility());
        assertTrue(setting.menstruationDayOfDurationTextView.getText().toString().contains("3"));
        assertTrue(setting.menstruationPeriodTextView.getText().toString().contains("28"));
        // Each value sits in its row beside its label, so a row the status hides takes its value along.
        assertSame(setting.menstruationEndDateLayout, setting.menstruationEndDateTextView.getParent());
        assertSame(setting.menstruationDurationLayout, setting.menstruationDurationTextView.getParent());
        assertSame(setting.menstruationPeriodLayout, setting.menstruationPeriodTextView.getParent());
        assertSame(setting.menstruationDayOfDurationLayout, setting.menstruationDayOfDurationTextView.getParent());
        // The status page names each status in its row.
        activity.showStatusFragment();
        shadowOf(Looper.getMainLooper()).idle();
        // The pregnant icon's parent is the status row, and child 0 of that row holds the status
        // name.
        ViewGroup pregnant = (ViewGroup) activity.statusFragment.pregnantImageView.getParent();
        assertEquals("Pregnant", ((TextView) pregnant.getChildAt(0)).getText().toString());

        MenstruationNetUtils.updateCycle(30);
        List<Request<?>> queued = new ArrayList<>();
        // The filter records each request and returns false, so nothing is cancelled and the queue
        // stays unchanged.
        queue.cancelAll(request -> queued.add(request) && false);
        // The first queued request should be the cycle update, and the URL check below confirms
        // it.
        CookieRequest sent = (CookieRequest) queued.get(0);
        assertTrue(sent.getUrl().endsWith("user/menstruation/setting"));
        JSONObject body = new JSONObject(new String(sent.getBody(), "UTF-8"));
        assertEquals(30, body.getInt("cycle"));
        assertEquals("42", body.getString("user_id"));

        // The server answers with status 1 and cycle 30, and delivering it by hand applies it to
        // the stored state and the open page.
        sent.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"status\":1,"
                + "\"menstruation_info\":{\"cycle\":30,\"duration\":5,\"menstrual_days\":0,\"end_date\":0}}}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, AppPreferenceManager.getMenstruation().getMenstruation_info().getCycle());
        // The open page follows the server's answer: not come, so the end date row replaces the day row.
        assertEquals(View.VISIBLE, setting.menstruationEndDateLayout.getVisibility());
        assertEquals(View.GONE, setting.menstruationDayOfDurationLayout.getVisibility());
        assertTrue(setting.menstruationPeriodTextView.getText().toString().contains("30"));

        // A tap on another status's row (its mark is hidden) takes it: No period is sent at once.
        activity.showStatusFragment();
        shadowOf(Looper.getMainLooper()).idle();
        // (an earlier test's tap may have left ButterKnife's debounce down: its re-enable went with that test's looper)
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Setting the static flag to true lets the next click pass the debounce.
        debounce.set(null, true);
        // The click goes to the row, the icon's parent; performClick returns true only when a
        // click listener handled it.
        assertTrue(((View) activity.statusFragment.noMenstruationImageView.getParent()).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        queued.clear();
        // The cycle update is still in the never-started queue, so this filter keeps only requests
        // to the status URL.
        queue.cancelAll(request -> request.getUrl().endsWith("user/menstruation/status") && queued.add(request) && false);
        // No period is sent as status 4.
        assertEquals(4, new JSONObject(new String(queued.get(0).getBody(), "UTF-8")).getInt("status"));
        // Taking a status hides the status page.
        assertTrue(activity.statusFragment.isHidden());
    }

    @Test
    public void theBeginDatePickerSpansTheCycleAcrossTheYearEnd() {
        Calendar today = Calendar.getInstance();
        // A fixed day early in January makes the range cross the year end no matter what the real
        // date is.
        today.set(2021, Calendar.JANUARY, 5, 12, 0, 0);
        MenstrualCycleModel model = new MenstrualCycleModel();
        // Asks for the 40 days back from that day, so the range runs from late November to the
        // given day.
        model.buildCycleRange(today.getTime(), 40);
        // 40 days before 5 January is 26 November.
        assertEquals(Arrays.asList("11", "12", "1"), model.getMonths());
        // November starts at the range's first day and not at the 1st.
        assertEquals("26", model.getDaysOfMonth("11").get(0));
        // December lies wholly inside the range, so all 31 days are offered.
        assertEquals(31, model.getDaysOfMonth("12").size());
        // January stops at the given day: days 1 to 5, which with 5 November days and 31 December
        // days makes 41 entries.
        assertEquals(5, model.getDaysOfMonth("1").size());
    }
}
