/*
 * Feeds a sensor-based rowing model a pattern of slide intervals through the rowing holder's info
 * listener, with a TestScheduler stepping 10 ms between notifications. The test checks strokes,
 * pull forces, work, distance, calories and the saved record. A workout under 50 m is not kept, so
 * the test rows on past 50 m and then reads the record back by its timestamp. Network calls fail
 * at once and I/O runs inline.
 */
package com.eldevik.treadmill.data.model.row.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;

import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.FastBleManager;
import com.eldevik.treadmill.data.db.row.RowRecordBean;
import com.eldevik.treadmill.data.db.row.RowRecordDBUtils;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.RowSportModel;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CTRowingModelTest {
    /** Sensor intervals (ms) of one stroke: the drive speeds the slide up, the recovery slows it. */
    private static final int[] STROKE = {100, 80, 60, 50, 45, 40, 40, 40, 40, 40, 40, 40, 45, 50, 60, 80};
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RetrofitClient client = new RetrofitClient();
        client.retrofit = client.retrofit.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> { throw new IOException("offline test"); }).build()).build();
        RetrofitClient.instance = client;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        UserInfoManager.setUserid("1001");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void sensorIntervalsBecomeStrokesPullDistanceAndTheRecord() {
        // The holder is given a named shadow device directly instead of connecting, and then
        // builds its controller.
        BluetoothDevice device = FastBleManager.getInstance().bluetoothAdapter.getRemoteDevice("C0:11:22:33:44:77");
        shadowOf(device).setName("Chitu-R1");
        RowingMachineControlHolder holder = RowingMachineControlHolder.getInstance();
        holder.device = new BleDevice(device, -50, new byte[0]);
        holder.createController();
        CTRowingModel model = new CTRowingModel(new RowPlanModel(RowSportModel.FREE_ROWING));
        // Reading starts before the first stroke is fed.
        model.startTimeTaskReadData();

        row(holder);
        // The 300 ms of silence after the sixteenth interval closes exactly one stroke.
        assertEquals(1, model.rowCount);
        // One pull per interval after the first two.
        assertEquals(STROKE.length - 2, model.getPullList().size());
        assertTrue(model.maxPull >= model.averagePull);
        assertTrue(model.averagePull > 80);
        // Work over the 16 intervals' 96 cm; distance and calories follow from the work.
        assertEquals(model.averagePull * 0.96f, model.workPerPulp, 0.01f);
        // Distance is work × 0.0225 and calories are work × 2.4, so all three scale with the
        // average pull.
        assertEquals(model.workPerPulp * 0.0225f, model.rowDistance, 0.001f);
        assertEquals(model.workPerPulp * 2.4f, model.calorie, 0.1f);

        // Under 50 m nothing is kept.
        assertFalse(model.stopRowing());
        // Rows whole strokes until 50 m is passed. The cap of 100 strokes keeps the loop finite if
        // distance stalls.
        for (int stroke = 0; stroke < 100 && model.rowDistance < 50; stroke++) {
            row(holder);
        }
        // Now past 50 m, stopRowing keeps the workout and saves it.
        assertTrue(model.stopRowing());
        model.cancelTimeTask();
        RowRecordBean record = RowRecordDBUtils.loadByTimeStamp(model.timestamp);
        // The saved row matches the model's totals, with heat as the whole part of calorie.
        assertEquals(model.rowCount, record.strokes);
        assertEquals(model.rowDistance, record.distance, 0f);
        assertEquals((int) model.calorie, record.heat);
        assertEquals(RowPlanModel.FREE_ROWING_PLAN_TYPE, record.plan_type);
    }

    /**
     * Sends one notification per interval, with byte 3 holding the interval in ms, and moves the
     * clock 10 ms after each one.
     */
    private void row(RowingMachineControlHolder holder) {
        for (int interval : STROKE) {
            holder.infoListener.onNotify("e54eaa5d-371b-476c-99a3-74d267e3edae",
                    new byte[]{1, 5, 0x0D, (byte) interval, 0});
            clock.advanceTimeBy(10, TimeUnit.MILLISECONDS);
        }
        // Silence after the recovery ends the stroke.
        clock.advanceTimeBy(300, TimeUnit.MILLISECONDS);
    }
}
