/*
 * Checks a rowing model that takes ready-made totals from the machine's rower data frames.
 * Strokes, distance and energy flow into the model and the saved record, a repeated stroke count
 * is ignored, and a discarded workout stays deleted when later frames arrive. The workout clock
 * runs differently for video and free rowing. A named shadow device is attached to the singleton
 * holder instead of a real connection, network calls fail at once and I/O runs inline, and only
 * the clock test installs a TestScheduler.
 */
package com.eldevik.treadmill.data.model.row.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.data.constant.RowPauseModelDataEvent;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.FastBleManager;
import com.eldevik.treadmill.data.db.row.RowRecordBean;
import com.eldevik.treadmill.data.db.row.RowRecordDBUtils;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.RowSportModel;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.utils.bus.RxBus;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HWRowingModelTest {
    /**
     * Rower data characteristic on the Bluetooth base UUID, used as the key under which frames
     * reach the holder's info listener.
     */
    private static final String DATA = "00002ad1-0000-1000-8000-00805f9b34fb";

    @Before
    public void setUp() {
        RetrofitClient client = new RetrofitClient();
        client.retrofit = client.retrofit.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> { throw new IOException("offline test"); }).build()).build();
        RetrofitClient.instance = client;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Database writes from stopRowing finish before the record is loaded.
        UserInfoManager.setUserid("1001");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void machineTotalsBecomeTheRowingRecord() {
        RowingMachineControlHolder holder = connectedRower();
        HWRowingModel model = new HWRowingModel(new RowPlanModel(RowSportModel.FREE_ROWING));

        // Flags 0x0104: strokes (rate 40, count 12), distance 150 m, energy 20 kcal.
        holder.infoListener.onNotify(DATA, new byte[]{0x04, 0x01, 40, 12, 0, (byte) 150, 0, 0, 20, 0, 0, 0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, model.rowCount);
        assertEquals(150f, model.rowDistance, 0f);
        // 20 kcal is held as 20000 in calorie, and the saved heat is the same 20000.
        assertEquals(20000f, model.calorie, 0f);

        // A repeated stroke count is not a new stroke.
        holder.infoListener.onNotify(DATA, new byte[]{0x04, 0x01, 40, 12, 0, (byte) 200, 0, 0, 25, 0, 0, 0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        // Distance stays at 150 although the frame says 200, because the stroke count is still 12.
        assertEquals(150f, model.rowDistance, 0f);

        // stopRowing returns true and stores the record with the user id set in setUp.
        assertTrue(model.stopRowing());
        RowRecordBean row = RowRecordDBUtils.loadByTimeStamp(model.timestamp);
        assertEquals(12, row.strokes);
        assertEquals(150f, row.distance, 0f);
        assertEquals(20000, row.heat);
        assertEquals(RowPlanModel.FREE_ROWING_PLAN_TYPE, row.plan_type);
        assertEquals(1001, row.user_id);
        // Ends the model's time task before the next test reuses the holder.
        model.cancelTimeTask();
    }

    @Test
    public void aDiscardedWorkoutTakesNoLaterStrokes() {
        RowingMachineControlHolder holder = connectedRower();
        HWRowingModel discarded = new HWRowingModel(new RowPlanModel(RowSportModel.FREE_ROWING));
        // With nothing rowed, stopRowing returns false and the workout is dropped.
        assertFalse(discarded.stopRowing());
        // Its screen closes; the strokes of the next workout leave its deleted record deleted.
        discarded.cancelTimeTask();
        holder.infoListener.onNotify(DATA, new byte[]{0x04, 0x01, 40, 12, 0, (byte) 150, 0, 0, 20, 0, 0, 0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        // There is still no row under the discarded timestamp, so the later frame did not recreate
        // it.
        assertNull(RowRecordDBUtils.loadByTimeStamp(discarded.timestamp));
    }

    @Test
    public void videoRowingClockRunsWithoutStrokesWhileFreeRowingPausesItself() {
        TestScheduler clock = new TestScheduler();
        // Only this test steps the computation timers by hand.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        connectedRower();
        HWRowingModel video = new HWRowingModel(new RowPlanModel(RowSportModel.VIDEO_COURSE_ROWING,
                new ArrayList<>(), 12, "Lake"));
        // Video rowing counts every second from the start, so 15 seconds without strokes give a
        // duration of 15.
        video.startRowingTimeTask(null);
        tick(clock, 15);
        assertEquals(15, video.rowDuration);
        video.cancelTimeTask();
        // The plan type is still in the record bean after the timer is cancelled.
        assertEquals(RowPlanModel.VIDEO_COURSE_ROWING_PLAN_TYPE, video.getRecordBean().plan_type);

        List<Object> pauses = new ArrayList<>();
        // Collects the pause events published on the shared bus.
        RxBus.getInstance().observeType(RowPauseModelDataEvent.class).subscribe(pauses::add);
        HWRowingModel free = new HWRowingModel(new RowPlanModel(RowSportModel.FREE_ROWING));
        free.startRowingTimeTask(null);
        // Before any stroke, the free-rowing clock stays at 0.
        tick(clock, 5);
        assertEquals(0, free.rowDuration);
        free.setRowing(true);
        // Ten seconds without a stroke stop the clock.
        tick(clock, 15);
        // After setRowing(true), ten seconds are counted and the clock then stops. The other five
        // seconds are not counted, and one pause event is published.
        assertEquals(10, free.rowDuration);
        assertFalse(free.isRowing());
        assertEquals(1, pauses.size());
        free.cancelTimeTask();
    }

    /**
     * Advances the given clock, then runs what the main looper has queued.
     */
    private static void tick(TestScheduler clock, int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the singleton holder a named shadow device and builds its controller. Each caller gets
     * the same holder instance back, reconfigured.
     */
    private static RowingMachineControlHolder connectedRower() {
        BluetoothDevice device = FastBleManager.getInstance().bluetoothAdapter.getRemoteDevice("C0:11:22:33:44:66");
        shadowOf(device).setName("Chitu-R1H-01");
        RowingMachineControlHolder holder = RowingMachineControlHolder.getInstance();
        holder.device = new BleDevice(device, -50, new byte[0]);
        holder.createController();
        return holder;
    }
}
