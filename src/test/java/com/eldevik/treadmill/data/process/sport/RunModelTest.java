/*
 * Runs the treadmill run model offline, with network calls failing at once and io work running
 * inline. The tests feed it treadmill reports and advance the main looper clock. They check the
 * speed and slope it commands, the record row it keeps, its journal snapshots and kilometre
 * splits, and how plan actions follow each other. The first test sets the target through the start
 * screen's dialog, the second builds a plan by hand, and the third checks that the dialog keeps
 * its run type across recreation.
 */
package com.eldevik.treadmill.data.process.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.process.start.FreeRunViewModel;
import com.eldevik.treadmill.dialog.HomeTargetSelectDialog;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.utils.MileUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RunModelTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> commands = new ArrayList<>();

    @Before
    public void setUp() {
        // Requests fail in an interceptor before any host is looked up; io work runs inline.
        RetrofitClient client = new RetrofitClient();
        // Only the HTTP client is swapped; the rest of the Retrofit setup is rebuilt from the
        // existing instance.
        client.retrofit = client.retrofit.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> { throw new IOException("offline test"); }).build()).build();
        // The static instance is replaced so that code using the shared client picks up the
        // failing one.
        RetrofitClient.instance = client;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The unit setting, stored device info and saved start time are reset so no state from an
        // earlier test reaches the run.
        MileUtils.getInstance().resetInstance();
        TreadmillDeviceInfoManager.getInstance().clearDeviceInfo();
        AppPreferenceManager.setStartRunTime(0);
    }

    @After
    public void tearDown() {
        // Restores the default io scheduler so the inline scheduler does not carry into other
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void freeDistanceRunSavesTheRecordAndFinishesAtTheTarget() {
        // The target is set in the start screen's dialog: distance, 1.0 km, confirmed; the run takes
        // its plan from what the dialog saved, as the Start button does.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeTargetSelectDialog dialog = new HomeTargetSelectDialog(StartRunManager.RunType.Free, null);
        dialog.show(activity.getSupportFragmentManager(), "target");
        // Lets the dialog's view be created before its pickers are touched.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.typePickView.setSelected(HomeTargetSelectDialog.distanceType);
        dialog.detailPickView.setSelected(MileUtils.getInstance().formatKilometers(1f, false));
        dialog.getView().findViewById(R.id.dialog_start_enter).performClick();
        RunModel model = new RunModel(FreeRunViewModel.create(StartRunManager.RunType.Free).getPlanModel(), callback(), null);
        // Two seconds of looper time let the model's delayed start run.
        idle(2);
        // The plan's speed and slope are commanded once the belt is up.
        assertEquals(Arrays.asList("30/0"), commands);
        int time = model.getRecordTime();
        // The run's start time is saved as the current run, and it is cleared below once the
        // target is reached.
        assertEquals(time, AppPreferenceManager.getStartRunTime());

        feed(model, 60, 200, 12);
        RecordInfo row = RecordInfoUtils.selectByTime(time);
        assertEquals(200, row.distance);
        assertEquals(60, row.duration);
        assertEquals(12, row.heat);
        // A reported speed of 80 is stored as a max speed of 8000.
        assertEquals(8000, row.maxSpeed);
        assertEquals(102, row.planId);
        assertFalse(model.isLessonFinished());

        feed(model, 400, 1005, 70);
        // 1005 m passes the 1000 m target.
        assertTrue(model.isLessonFinished());
        assertEquals(0, AppPreferenceManager.getStartRunTime());

        model.saveFinalRecord(0);
        model.releaseResources();
        row = RecordInfoUtils.selectByTime(time);
        assertEquals(1005, row.distance);
        assertEquals(400, row.duration);
        assertEquals(1, row.isCompleted);
        assertTrue(row.endTimestamp >= time);
        // 5-minute snapshot, the first kilometre and the stop.
        assertEquals(3, model.recordManager.journals.size());
        assertEquals(1005, model.recordManager.journals.get(2).getDistance());
        assertEquals(1000, model.getDistanceNodes().getDistanceNodeList().get(0).distance_node);
        // The split takes the duration of the sample that crossed 1000 m, which is 400 s, with no
        // interpolation.
        assertEquals(400, model.getDistanceNodes().getDistanceNodeList().get(0).duration);
    }

    @Test
    public void planActionsDriveSpeedAndSlopeAsTheyFinish() {
        PlanModel plan = new PlanModel(SportMode.FREE_RUN_INTERVAL_BEGINNER);
        ActionModel coolDown = new ActionModel(0, 60, 50, 0);
        coolDown.type = 3;
        // As the commands and timings below show, each action's second argument is its length in
        // seconds, and its third and fourth are speed and slope. The plan is 60 s at 40, then 120
        // s at 90 with slope 3, then a 60 s cool-down marked by type 3.
        plan.actions = Arrays.asList(new ActionModel(0, 60, 40, 0), new ActionModel(0, 120, 90, 3), coolDown);
        plan.currentAction = plan.actions.get(0);
        RunModel model = new RunModel(plan, callback(), null);
        idle(2);
        assertEquals(Arrays.asList("40/0"), commands);
        assertEquals(PlanModel.ActionType.WARM_UP, plan.getActionType());

        feed(model, 59, 100, 5);
        idle(1);
        // At 59 s the 60 s warm-up is still running, so nothing new is commanded.
        assertEquals(1, commands.size());

        // The warm-up ends: the run action's speed and slope follow its cue.
        feed(model, 61, 110, 5);
        idle(1);
        // Once 60 s have passed, the run cue comes before the next action's speed and slope.
        assertEquals(Arrays.asList("40/0", "run", "90/3"), commands);
        assertEquals(PlanModel.ActionType.NORMAL, plan.getActionType());
        // The index of the action in progress is kept in the row.
        assertEquals(1, RecordInfoUtils.selectByTime(model.getRecordTime()).continue_run_index);
        assertEquals("Free run-Beginner intervals", RecordInfoUtils.selectByTime(model.getRecordTime()).planName);

        // Action time counts from the action's own start: 61 + 120.
        feed(model, 180, 400, 20);
        idle(1);
        // 180 s is still before 181, so the run action has not ended yet.
        assertEquals(3, commands.size());
        feed(model, 182, 410, 20);
        idle(1);
        assertEquals(Arrays.asList("40/0", "run", "90/3", "run", "50/0"), commands);
        assertEquals(PlanModel.ActionType.COOL_DOWN, plan.getActionType());
        model.releaseResources();
    }

    /** Four updates make one sample, as the model samples every fourth update. */
    private void feed(RunModel model, int duration, float distance, int energy) {
        for (int i = 0; i < 4; i++) {
            TreadmillDataInfo data = new TreadmillDataInfo();
            data.duration = duration;
            data.distance = distance;
            // Every report carries speed 80; only duration, distance and energy vary between
            // calls.
            data.speed = 80;
            data.energy = energy;
            model.mergeData(data);
        }
    }

    /**
     * Advances the main looper clock, so delayed tasks that fall due in that time run.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private RunModel.RunModelCallback callback() {
        return new RunModel.RunModelCallback() {
            public void onCountChanged(int count) {}
            public void onTimeChanged(int time) {}
            // Each command is recorded as speed/slope, for example 90/3, in the same list as the
            // run cues so their order can be asserted.
            public void onSpeedChanged(int speed, int slope) {
                commands.add(speed + "/" + slope);
            }
            public void onOffsetChanged(float offset) {}
            public void onNormalAction() {}
            public void onRunStart() {
                commands.add("run");
            }
            public void showActionTitle(String title) {}
            public void onAdditionalAction() {}
            public void onBandConnectionChanged(boolean isConnected) {}
            public void onFinished() {}
            public void onManualAdjustChanged(boolean isAdjusting) {}
        };
    }

    @Test
    public void theTargetDialogIsBuiltAgainWithItsRunTypeAfterARotation() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new HomeTargetSelectDialog(StartRunManager.RunType.Outdoor, null)
                .show(controller.get().getSupportFragmentManager(), "target");
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation destroys and rebuilds the activity, and the fragment manager restores the
        // dialog found below by its tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        HomeTargetSelectDialog dialog = (HomeTargetSelectDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag("target");
        assertEquals(StartRunManager.RunType.Outdoor, dialog.runType);
    }
}
