/*
 * Checks that a video-lesson EllipticalPlanModel carries its plan type and id into the record, and
 * maps a playback second to the current action, its state and the seconds left. It also checks
 * that a video ride keeps running while the rider stands still. Each test runs with network calls
 * failing, I/O inline, the TestScheduler clock installed and a controller created first.
 */
package com.eldevik.treadmill.data.model.elliptical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldevik.treadmill.ble.elliptical.EllipticalControlHolder;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalActionBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EllipticalPlanModelTest {
    private final TestScheduler clock = new TestScheduler();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        RetrofitClient client = new RetrofitClient();
        client.retrofit = client.retrofit.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> { throw new IOException("offline test"); }).build()).build();
        RetrofitClient.instance = client;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        UserInfoManager.setUserid("1001");
        EllipticalControlHolder.getInstance().createController();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void videoTimeStepsThroughTheLessonActions() {
        // Plan type 52, lesson id 9. The actions last 30, 60 and 30 s, so the lesson spans 0 to
        // 120 s with boundaries at 30 and 90.
        EllipticalPlanModel plan = new EllipticalPlanModel(52,
                Arrays.asList(action(30, 3), action(60, 8), action(30, 2)), 9, "Ride");
        EllipticalModel model = new EllipticalModel(new Callback(), plan);
        EllipticalRecordBean record = model.getRecord();
        assertEquals(52, record.plan_type);
        assertEquals(9, record.plan_id);

        for (int second : new int[]{10, 30, 89, 90, 120}) {
            // Each call formats the state, the reported action's resistance and the remaining
            // seconds into one string.
            plan.refreshAction(second, (action, state, remain) -> events.add(state + " " + action.resis + " " + remain));
        }
        // At 10 s the first action has 20 s left. At 30 it finishes, and the next action's
        // resistance 8 comes with its full 60 s. At 89, 1 s remains. At 90 the last action starts
        // with 30 s, and at 120 the lesson ends with 0.
        assertEquals(Arrays.asList("ACTION_NORMAL 3 20", "ACTION_FINISH 8 60", "ACTION_NORMAL 8 1",
                "ACTION_FINISH 2 30", "LESSON_FINISH 2 0"), events);

        // Standing still during a video ride does not pause it.
        events.clear();
        // Twelve still seconds is more than the nine that pause a free ride, yet duration keeps
        // counting here.
        clock.advanceTimeBy(12, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.running);
        assertEquals(12, record.duration);
        assertFalse(events.contains("idle"));
        model.finishRecord();
    }

    /**
     * Builds an action with only a duration in seconds and a resistance set.
     */
    private static EllipticalActionBean action(int duration, int resistance) {
        EllipticalActionBean action = new EllipticalActionBean();
        action.duration = duration;
        action.resis = resistance;
        return action;
    }

    private class Callback implements EllipticalModel.EllipticalModelCallBack {
        public void onRecordUpdated(EllipticalRecordBean record) {}
        public void onDataStalled() {}
        public void onHeartRate(int heart) {}
        public void onIdleTimeout() {
            events.add("idle");
        }
    }
}
