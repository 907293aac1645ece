/*
 * Drives EllipticalModel through the elliptical control holder's data callback and a fake clock.
 * The tests check how cross-trainer frames become distance, speed, power and a saved record, how a
 * spoken resistance is written over a shadowed GATT connection, and when free riding pauses for
 * standing still. Network calls fail at once, I/O work runs inline, and computation timers move
 * only when the TestScheduler is advanced, so each tick(n) is n seconds of model time. The shared
 * BLE plan is put back after each test.
 */
package com.eldevik.treadmill.data.model.elliptical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.ble.elliptical.EllipticalControlHolder;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.FastBleManager;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordDBUtils;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.process.voice.EllipticalVoiceController;
import com.iflytek.cloud.RecognizerResult;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EllipticalModelTest {
    private static final String MAC = "C0:11:22:33:44:88";
    /**
     * Standard cross-trainer data characteristic on the Bluetooth base UUID, used as the key under
     * which frames are fed to the data callback.
     */
    private static final String CROSS_TRAINER_DATA = "00002ace-0000-1000-8000-00805f9b34fb";
    /**
     * Installed as the computation scheduler in setUp, so the model's timers advance only through
     * advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    private final EllipticalControlHolder holder = EllipticalControlHolder.getInstance();
    private final List<String> events = new ArrayList<>();
    /**
     * Captured when the test instance is built, before any test connects, and restored in
     * tearDown.
     */
    private final int blePlan = BleControlManager.blePlan;

    @Before
    public void setUp() {
        RetrofitClient client = new RetrofitClient();
        // Every HTTP call on the shared client fails with an IOException, which keeps uploads and
        // lookups offline and deterministic.
        client.retrofit = client.retrofit.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> { throw new IOException("offline test"); }).build()).build();
        RetrofitClient.instance = client;
        // I/O work runs synchronously on the calling thread, so database writes are done before
        // the asserts read them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Saved records carry this user id.
        UserInfoManager.setUserid("1001");
    }

    @After
    public void tearDown() {
        // Connecting an elliptical switches the shared BLE plan; other machines expect theirs.
        BleControlManager.blePlan = blePlan;
        RxJavaPlugins.reset();
    }

    @Test
    public void machineLapsBecomeDistanceSpeedAndTheSavedRecord() {
        holder.createController();
        EllipticalModel model = new EllipticalModel(new Callback(events), new EllipticalPlanModel(51));
        // Two seconds pass before the first frame, and they count toward the 3 s duration checked
        // at the end.
        tick(2);
        // Cadence 60, 99 laps (990 tenths), resistance 50.
        holder.dataCallback.onNotify(CROSS_TRAINER_DATA, frame(990));
        EllipticalRecordBean record = model.getRecord();
        // The expected figures fit 1.57 m per lap: 99 laps × 1.57 = 155.43 m, and 60 per minute ×
        // 1.57 m × 60 / 1000 = 5.652 km/h. The resistance byte 50 reads as level 5.
        assertEquals(155.43f, record.distance, 0.01f);
        assertEquals(5.652f, record.speed, 0.001f);
        assertEquals(5, record.resistanceLevel);
        assertEquals(60, record.frequency);

        // At 150 laps, 150 × 1.57 = 235.5 m, so distance follows the machine's lap total instead
        // of adding it to the earlier 155.43.
        holder.dataCallback.onNotify(CROSS_TRAINER_DATA, frame(1500));
        assertEquals(235.5f, record.distance, 0.01f);
        // Power is expected as resistance level times the model's powerFactor, and heat as the
        // whole part of work.
        assertEquals(5 * model.powerFactor, record.power, 0.001f);
        assertTrue(record.heat > 0);
        assertEquals((int) record.work, record.heat);

        // One more second makes 3 s of riding, which is the duration finishRecord must store.
        tick(1);
        // finishRecord returns true when the record is kept, and the stored row is then found by
        // the record's timestamp.
        assertTrue(model.finishRecord());
        EllipticalRecordBean row = EllipticalRecordDBUtils.loadByTimeStamp(record.timestamp);
        assertEquals(235.5f, row.distance, 0.01f);
        assertEquals(3, row.duration);
        assertEquals(record.heat, row.heat);
        assertEquals(51, row.plan_type);
    }

    @Test
    public void spokenResistanceIsWrittenToTheMachine() {
        // A full connection is needed so that setResistance ends in a GATT write the shadow can
        // report.
        BluetoothGatt gatt = connect();
        EllipticalModel model = new EllipticalModel(new Callback(events), new EllipticalPlanModel(51));
        // As FreeEllipticalActivity wires it.
        EllipticalVoiceController voice = new EllipticalVoiceController(AppHolder.getContext(),
                new EllipticalVoiceController.EllipticalVoiceCallBack() {
                    public void onTypeCommand(int type) {
                        model.setResistance(type);
                    }

                    public void onPause() {}

                    public void onResume() {}
                });
        // The recognizer JSON carries the spoken command word followed by 12.
        voice.onResult(new RecognizerResult("{\"sn\":1,\"ws\":[{\"cw\":[{\"w\":\"阻力\"}]},{\"cw\":[{\"w\":\"12\"}]}]}"), false);
        // The write is opcode 0x04 with the level scaled by ten, so 12 becomes 120.
        assertArrayEquals(new byte[]{0x04, 120}, shadowOf(gatt).getLatestWrittenBytes());
        // The singleton holder outlives the test, so the workout is finished and the link dropped
        // here.
        model.finishRecord();
        holder.disconnect();
    }

    @Test
    public void freeRideStandingStillPausesAfterNineSeconds() {
        holder.createController();
        EllipticalModel model = new EllipticalModel(new Callback(events), new EllipticalPlanModel(51));
        // Eight still seconds keep the ride going. The ninth pauses it and reports onIdleTimeout
        // once.
        clock.advanceTimeBy(8, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.running);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(model.running);
        assertEquals(Arrays.asList("idle"), events);
        // Paused seconds are not workout time.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Duration stops at 9, and the five paused seconds are counted by getIdleTicks instead.
        assertEquals(9, model.getRecord().duration);
        assertEquals(5, model.getIdleTicks());
        model.finishRecord();
    }

    @Test
    public void pedallingBetweenShortStopsStartsTheIdleCountAgain() {
        holder.createController();
        EllipticalModel model = new EllipticalModel(new Callback(events), new EllipticalPlanModel(51));
        // The sequence is six still seconds, then a pedalling frame that resets the count, one
        // pedalled second, a cadence-0 frame and three more still seconds.
        tick(6);
        holder.dataCallback.onNotify(CROSS_TRAINER_DATA, frame(990));
        tick(1);
        byte[] still = frame(990);
        still[3] = 0; // cadence 0
        holder.dataCallback.onNotify(CROSS_TRAINER_DATA, still);
        tick(3);
        // Nine still seconds in all, but never nine in a row.
        assertTrue(model.running);
        assertEquals(Arrays.asList(), events);
        model.finishRecord();
    }

    /**
     * Connects the holder to a shadowed device. The adapter is enabled, the holder starts the
     * connection, the manager reports the device connected, and the GATT gets a fitness machine
     * service with a writable control point. The connection is then announced and the main looper
     * is idled to run the queued callbacks.
     */
    private BluetoothGatt connect() {
        FastBleManager ble = FastBleManager.getInstance();
        shadowOf(ble.bluetoothAdapter).setEnabled(true);
        BluetoothDevice device = ble.bluetoothAdapter.getRemoteDevice(MAC);
        holder.connectDevice(new BleDevice(device, -50, new byte[0]));
        shadowOf(ble.bluetoothManager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        BluetoothGatt gatt = ble.connections.get(MAC).gatt;
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("00001826-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00002ad9-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(MAC);
        shadowOf(Looper.getMainLooper()).idle();
        return gatt;
    }

    /**
     * Advances model time, then runs anything the timers posted to the main looper.
     */
    private void tick(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Cross-trainer data with cadence and speed, the lap counter (tenths) and the resistance. */
    private static byte[] frame(int lapTenths) {
        // Byte 3 is the cadence, which the idle test zeroes. The lap count in tenths goes low byte
        // first at indexes 7 and 8 (990 becomes 0xDE, 0x03), so only its low 16 bits are sent.
        // Byte 9 is the resistance 50.
        return new byte[]{(byte) 0x99, 0, 0, 60, 0, (byte) 0xF4, 0x01,
                (byte) lapTenths, (byte) (lapTenths >> 8), 50, 0};
    }

    /**
     * Records only idle timeouts, as strings in the events list the tests compare.
     */
    private static class Callback implements EllipticalModel.EllipticalModelCallBack {
        private final List<String> events;

        Callback(List<String> events) {
            this.events = events;
        }

        public void onRecordUpdated(EllipticalRecordBean record) {}
        public void onDataStalled() {}
        public void onHeartRate(int heart) {}
        public void onIdleTimeout() {
            events.add("idle");
        }
    }
}
