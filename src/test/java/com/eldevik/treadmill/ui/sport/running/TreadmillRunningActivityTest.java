/*
 * Runs TreadmillRunningActivity against a real HWTreadMillController, created by the holder for
 * the HW model, and reads back the raw commands it queues. Data and state reports are pushed
 * through the holder's internal callback as if they came from the machine. sent() drains the
 * controller's send queue into hex strings, so each call shows only the commands queued since the
 * last call. The first test covers pause, resume and end, including the saved record and the
 * silence after the screen is gone. The second checks that a voice slow-down from a low speed
 * lands on 10 in both the run model and the controller.
 */
package com.eldevik.treadmill.ui.sport.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ble.treadmill.controller.HWTreadMillController;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.ui.finish.treadmill.TreadmillNewFinishActivity;
import com.eldevik.treadmill.utils.MileUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TreadmillRunningActivityTest {
    private final TreadmillControlHolder holder = TreadmillControlHolder.getInstance();
    private HWTreadMillController machine;

    @Before
    public void setUp() {
        RetrofitClient client = new RetrofitClient();
        client.retrofit = client.retrofit.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> { throw new IOException("offline test"); }).build()).build();
        RetrofitClient.instance = client;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Resets the shared MileUtils singleton, so unit state from earlier tests is not carried
        // in.
        MileUtils.getInstance().resetInstance();
        TreadmillDeviceInfoManager.getInstance().clearDeviceInfo();
        AppPreferenceManager.setStartRunTime(0);
        holder.device = null;
        holder.model = BleConstants.TREAD_MILL_MODEL.HW;
        // createController builds the controller for holder.model, so the model must be set first
        // for the HW cast below to hold.
        holder.createController();
        machine = (HWTreadMillController) holder.controller;
    }

    @After
    public void tearDown() {
        holder.externalInfoCallBack = null;
        holder.controller = null;
        holder.model = null;
        RxJavaPlugins.reset();
    }

    @Test
    public void pauseResumeAndEndCommandTheTreadmillAndSaveTheRun() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreadmillRunningActivity.class)
                .putExtra("KEY_START_PLAN_MODEL", new PlanModel(60, 0));
        ActivityController<TreadmillRunningActivity> screen = Robolectric.buildActivity(TreadmillRunningActivity.class, intent).setup();
        TreadmillRunningActivity activity = screen.get();
        // These figures are the run's last report; the distance of 400 comes back from the saved
        // record at the end.
        TreadmillDataInfo data = new TreadmillDataInfo();
        data.duration = 120;
        data.distance = 400;
        data.speed = 60;
        holder.internalInfoCallBack.onDataInfo(data);

        // Anything queued while the screen started up is dropped, so the next read holds only the
        // pause click's commands.
        machine.sendQueue.clear();
        activity.pauseImageView.performClick();
        idle();
        assertTrue(activity.getRunModel().isPaused());
        assertTrue(activity.pauseDialog.isAdded());
        // A two-byte command 0x08 0x02 reads as "0802"; only the first queued command is checked.
        assertEquals("0802", sent().get(0));

        activity.pauseDialog.resumeImageView.performClick();
        idle();
        // Resume is sent first; the plan's speed and slope follow it.
        assertEquals("07", sent().get(0));
        assertFalse(activity.pauseDialog.isAdded());

        // Paused again (as a voice "pause" does), then ended from the dialog.
        activity.showPauseDialog();
        idle();
        activity.pauseDialog.finishImageView.performClick();
        idle();
        // The end queues several commands; the test pins only the first and the last.
        List<String> commands = sent();
        assertEquals("0802", commands.get(0));
        assertEquals("0801", commands.get(commands.size() - 1));
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreadmillNewFinishActivity.class.getName(), finish.getComponent().getClassName());
        // The finish screen gets the record's time as its key, and selectByTime finds the run that
        // was just saved; a missing extra gives 0.
        int time = finish.getIntExtra("KEY_RUN_RECORD_INFO_TIME", 0);
        assertEquals(400, RecordInfoUtils.selectByTime(time).distance);
        assertTrue(activity.isFinishing());

        // The machine stops; once the screen is gone, its reports send no more stops.
        holder.internalInfoCallBack.onStateChanged(new TreadmillState(TreadmillState.STOP));
        idle();
        screen.destroy();
        // Ends within a second of the last are ignored, so the next report comes a second later.
        Thread.sleep(1100);
        // Drains anything queued during the wait, so the final check sees only what the speed-0
        // report causes.
        sent();
        data.speed = 0;
        holder.internalInfoCallBack.onDataInfo(data);
        idle();
        // An empty list means the destroyed screen's reports queued no further commands.
        assertEquals(new ArrayList<String>(), sent());
    }

    @Test
    public void aVoiceSlowDownAtLowSpeedStopsAtTheFloor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreadmillRunningActivity.class)
                .putExtra("KEY_START_PLAN_MODEL", new PlanModel(60, 0));
        TreadmillRunningActivity activity = Robolectric.buildActivity(TreadmillRunningActivity.class, intent).setup().get();
        TreadmillDataInfo data = new TreadmillDataInfo();
        data.speed = 15;
        holder.internalInfoCallBack.onDataInfo(data);

        // The callback is called directly, the same way a recognised voice command would reach the
        // activity.
        activity.voiceCallback.onSlowDown();
        assertEquals(10, activity.getRunModel().getRunData().speed);
        // The model and the controller's target must agree, or the next command would send a speed
        // other than the one shown.
        assertEquals(10, machine.dataInfo.targetSpeed);
    }

    private List<String> sent() {
        // Each command is written as two lowercase hex digits per byte, bytes in order; the queue
        // is cleared afterwards, so calls never return a command twice.
        List<String> commands = new ArrayList<>();
        for (byte[] command : machine.sendQueue) {
            StringBuilder hex = new StringBuilder();
            for (byte b : command) {
                hex.append(String.format("%02x", b));
            }
            commands.add(hex.toString());
        }
        machine.sendQueue.clear();
        return commands;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
