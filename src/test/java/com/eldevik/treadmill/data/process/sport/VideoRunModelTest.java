/*
 * Checks the video lesson run model. Treadmill reports create a record row tagged with the lesson.
 * Video playback time moves through the plan's actions, reporting each change as up or down in
 * speed, saving the playback point and ending the lesson once. A second test checks that the
 * destroyed video screen clears its treadmill report callback. Setup matches the treadmill run
 * tests: network calls fail in an interceptor, io work runs inline, and shared run state is reset.
 */
package com.eldevik.treadmill.data.process.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.ui.sport.running.videoRun.ExoPlayerVideoRunActivity;
import com.eldevik.treadmill.utils.MileUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoRunModelTest {

    @Before
    public void setUp() {
        RetrofitClient client = new RetrofitClient();
        client.retrofit = client.retrofit.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> { throw new IOException("offline test"); }).build()).build();
        RetrofitClient.instance = client;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MileUtils.getInstance().resetInstance();
        TreadmillDeviceInfoManager.getInstance().clearDeviceInfo();
        AppPreferenceManager.setStartRunTime(0);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void videoTimeDrivesTheActionsAndEndsTheLessonOnce() {
        VideoLesson lesson = new VideoLesson();
        lesson.plan_name = "Hill lesson";
        // The lesson's name and saved id are read when the record row is written, giving plan id
        // 77 and that name.
        VideoRunDataManager.setCurrentLesson(lesson);
        VideoRunDataManager.setSavedLessonId(77);
        PlanModel plan = new PlanModel(SportMode.VIDEO_LESSON_RUN);
        // Three 60 s actions: speed 50, then speed 90 with slope 2, then speed 60.
        plan.actions = Arrays.asList(new ActionModel(0, 60, 50, 0), new ActionModel(0, 60, 90, 2),
                new ActionModel(0, 60, 60, 0));
        plan.currentAction = plan.actions.get(0);
        List<String> events = new ArrayList<>();
        VideoRunModel model = new VideoRunModel(plan, new VideoRunModel.VideoRunModelCallback() {
            public void onLessonEnd() {
                events.add("end");
            }

            public void onActionChanged(ActionModel action, boolean isSpeedUp) {
                events.add(action.getSpeed() + "/" + action.getSlope() + (isSpeedUp ? " up" : " down"));
            }
        });
        TreadmillDataInfo data = new TreadmillDataInfo();
        data.duration = 55;
        data.distance = 120;
        data.speed = 50;
        // The first report creates the row, and its time is the key used to read the row back.
        model.mergeData(data);
        RecordInfo row = RecordInfoUtils.selectByTime(model.getRecordTime());
        assertEquals(77, row.planId);
        assertEquals("Hill lesson", row.planName);
        // A video lesson run is stored as plan type 10.
        assertEquals(10, row.planType);

        model.onDurationChanged(60);
        // 60 s does not end the first action but 61 s does, and the change from 50 to 90 is
        // reported as up.
        model.onDurationChanged(61);
        assertEquals(Arrays.asList("90/2 up"), events);
        row = RecordInfoUtils.selectByTime(model.getRecordTime());
        // The playback point is kept so an interrupted lesson can resume there.
        assertEquals(1, row.continue_run_index);
        assertEquals(61, row.continue_run_offset_duration);

        // At 121 s the second action ends, and the drop from 90 to 60 is reported as down.
        model.onDurationChanged(121);
        model.onDurationChanged(181);
        model.onDurationChanged(182);
        // The calls at 181 and 182 together add a single end event.
        assertEquals(Arrays.asList("90/2 up", "60/0 down", "end"), events);
        assertEquals(1, RecordInfoUtils.selectByTime(model.getRecordTime()).isCompleted);
        // Ending the lesson marks the row complete and clears the saved start time.
        assertEquals(0, AppPreferenceManager.getStartRunTime());
    }

    @Test
    public void theClosedVideoScreenNoLongerTakesTreadmillReports() {
        VideoRunDataManager.setCurrentLesson(new VideoLesson());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoPlayerVideoRunActivity.class)
                .putExtra("KEY_START_PLAN_MODEL", new PlanModel(60, 0));
        // The screen is set up and destroyed at once, so only its teardown matters here.
        Robolectric.buildActivity(ExoPlayerVideoRunActivity.class, intent).setup().destroy();
        // After destroy, the treadmill holder no longer points at the screen's callback.
        assertNull(TreadmillControlHolder.getInstance().externalInfoCallBack);
    }
}
