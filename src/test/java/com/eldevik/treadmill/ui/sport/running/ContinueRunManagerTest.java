/*
 * Checks resuming an interrupted run from a stored record. It covers which records
 * ContinueRunManager offers, how PlanModel restores the action the run stopped in, and how
 * RunModel adds new machine samples onto the stored totals. The stored start time in
 * AppPreferenceManager points at the record, and interrupted writes both. setUp routes network
 * calls to an interceptor that always fails and runs Rx io work on the calling thread. tearDown
 * resets the hook and the stored start.
 */
package com.eldevik.treadmill.ui.sport.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.process.sport.ActionModel;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.data.process.sport.RunModel;
import com.eldevik.treadmill.utils.MileUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContinueRunManagerTest {
    /**
     * Start of the stored run in Unix seconds, one hour before setUp ran.
     */
    private int start;

    @Before
    public void setUp() {
        RetrofitClient client = new RetrofitClient();
        // Any request through this client fails with an IOException, so nothing leaves the
        // process.
        client.retrofit = client.retrofit.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> { throw new IOException("offline test"); }).build()).build();
        RetrofitClient.instance = client;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MileUtils.getInstance().resetInstance();
        TreadmillDeviceInfoManager.getInstance().clearDeviceInfo();
        start = (int) (System.currentTimeMillis() / 1000) - 3600;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        AppPreferenceManager.setStartRunTime(0);
    }

    @Test
    public void interruptedCourseRunResumesAtItsActionWithItsTotals() {
        // A course run left ten minutes ago in its second action.
        RecordInfo stored = interrupted(1, 600);
        // The offered record is the one whose time equals the stored start.
        assertEquals(start, ContinueRunManager.getInstance().getRecordToContinue().time);

        PlanModel plan = new PlanModel(SportMode.COURSE);
        plan.actions = Arrays.asList(new ActionModel(0, 300, 40, 0), new ActionModel(0, 900, 90, 1),
                new ActionModel(0, 300, 50, 0));
        // restoreContinueState picks up the stored continue fields: index 1 selects the second
        // action with speed 90, and that action's start duration equals the record's stored
        // offset.
        plan.restoreContinueState();
        assertEquals(1, plan.getCurrentActionOrder());
        assertEquals(90, plan.getCurrentAction().getSpeed());
        assertEquals(stored.continue_run_offset_duration, plan.getCurrentActionStartDuration());

        RunModel model = new RunModel(plan, null, null);
        assertEquals(start, model.getRecordTime());
        // The duration offset is the stored continue_run_offset_duration, 500.
        assertEquals(500, model.getDurationOffset());
        // The machine counts from zero again; the run carries on from the stored totals.
        TreadmillDataInfo data = new TreadmillDataInfo();
        data.duration = 30;
        data.distance = 80;
        data.speed = 90;
        model.mergeData(data);
        // Worked: the stored totals of 2000 m and 600 s plus the machine's 80 m and 30 s give 2080
        // and 630.
        assertEquals(2080, (int) model.getRunData().distance);
        assertEquals(630, model.getRunData().duration);
        // The machine's next sample, 30 s and 80 m later, adds only what it ran since.
        data = new TreadmillDataInfo();
        data.duration = 60;
        data.distance = 160;
        model.mergeData(data);
        // Only the change since the previous sample is added, 160 minus 80 = 80 m and 60 minus 30
        // = 30 s, taking the totals to 2160 and 660.
        assertEquals(2160, (int) model.getRunData().distance);
        assertEquals(660, model.getRunData().duration);
        model.releaseResources();
        // After releaseResources, the row stored at start is marked as a continued run and carries
        // a timestamp after start.
        RecordInfo row = RecordInfoUtils.selectByTime(start);
        assertEquals(1, row.is_continue_run);
        assertTrue(row.continue_run_timestamp > start);
    }

    @Test
    public void onlyRecentResumableRecordsAreOffered() {
        // Free runs (type 4) are not resumed, and the stored start is cleared.
        interrupted(4, 600);
        assertNull(ContinueRunManager.getInstance().getRecordToContinue());
        assertEquals(0, AppPreferenceManager.getStartRunTime());

        // Older than 12 hours.
        interrupted(1, 13 * 3600);
        assertNull(ContinueRunManager.getInstance().getRecordToContinue());
        assertEquals(0, AppPreferenceManager.getStartRunTime());

        // No row for the stored start.
        AppPreferenceManager.setStartRunTime(start + 1);
        assertNull(ContinueRunManager.getInstance().getRecordToContinue());
        assertEquals(0, AppPreferenceManager.getStartRunTime());
    }

    private RecordInfo interrupted(int planType, int secondsAgo) {
        // Clearing the table first leaves this record as the only row.
        RecordInfoUtils.deleteAll();
        RecordInfo record = new RecordInfo(start, 7, "course", planType, 3, "L1", 0, 0);
        // The stored totals include the 600 s and 2000 m that the merge assertions build on.
        record.updateData(600, 2000, 90, 900, 700, 0);
        record.endTimestamp = (int) (System.currentTimeMillis() / 1000) - secondsAgo;
        record.continue_run_index = 1;
        record.continue_run_offset_duration = 500;
        record.current_action_start_duration = 300;
        RecordInfoUtils.insert(record);
        AppPreferenceManager.setStartRunTime(start);
        return record;
    }
}
