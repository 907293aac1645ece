/*
 * Tests HWTreadMillController, which uses the standard Fitness Machine Service here, both behind
 * TreadmillControlHolder and on its own. The unlock test runs a full Robolectric connection:
 * device name and scan record, GATT service discovery, connection state, then a stored lock key
 * and handleHwFunction(), and checks the writes in order. The other tests feed a treadmill data
 * frame, queue speed and slope commands, and send optical sensor replies straight to a new
 * controller. tearDown releases whatever controller the holder singleton kept and clears it.
 */
package com.eldevik.treadmill.ble.treadmill.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadMillInfoCallBack;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.callback.BleInfoCallBack;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HWTreadMillControllerTest {
    private static final String MAC = "C8:47:8C:10:20:31";
    /**
     * Standard GATT UUIDs: 0x1826 is the Fitness Machine service and 0x2AD9 its control point;
     * LOCK is a vendor characteristic that the unlock test adds to the same service.
     */
    private static final String FTMS = "00001826-0000-1000-8000-00805f9b34fb";
    private static final String CONTROL_POINT = "00002ad9-0000-1000-8000-00805f9b34fb";
    private static final String LOCK = "d18d2c10-c44c-11e8-a355-529269fb1459";
    // flags/AD type 0x06, then the 8-byte manufacturer entry that marks the HW treadmill, then padding
    private static final byte[] HW_RECORD = {0x02, 0x01, 0x06, 0x08, (byte) 0xFF, 0x7D, 0x02, 0x01, 0x05, 0x00,
            (byte) 0xFF, (byte) 0xFF, 0x00, 0x00};

    @After
    public void tearDown() {
        TreadmillControlHolder holder = TreadmillControlHolder.instance;
        if (holder != null && holder.controller != null) holder.controller.release();
        TreadmillControlHolder.instance = null;
    }

    @Test
    public void aScannedKeyUnlocksTheConnectedTreadmill() {
        Application app = RuntimeEnvironment.getApplication();
        BleControlManager.getInstance().init(app);
        BluetoothManager manager = app.getSystemService(BluetoothManager.class);
        BluetoothDevice remote = manager.getAdapter().getRemoteDevice(MAC);
        shadowOf(remote).setName("HW-T1");
        BleDevice device = new BleDevice(remote, -60, HW_RECORD);
        TreadmillControlHolder holder = TreadmillControlHolder.getInstance();
        holder.connectDevice(device);
        // Idling lets the posted connect run, so a BluetoothGatt exists to fetch next.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records each GATT client opened on the shadow device; the first one is the
        // holder's.
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(FTMS), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String uuid : new String[]{CONTROL_POINT, LOCK}) {
            // Both characteristics are writable so the control point and lock writes can be
            // observed.
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(uuid),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        shadowOf(gatt).addDiscoverableService(service);
        // The device is listed as connected in the manager, then a successful connection change is
        // simulated; idling six seconds lets discovery and any delayed setup after it run.
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, remote);
        shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(holder.isConnected());
        assertTrue(holder.controller instanceof HWTreadMillController);

        List<String> writes = new ArrayList<>();
        // Registered only after connection setup, so just the writes caused by the unlock are
        // collected.
        BleControlManager.getInstance().addInfoCallback(device, new BleInfoCallBack() {
            @Override public void onRead(String uuid, byte[] data) { }
            @Override public void onNotify(String uuid, byte[] data) { }
            @Override public void onWrite(String uuid, byte[] data) { writes.add(uuid + " " + hex(data)); }
        });
        // what ScanCodeActivity stores for "...&k=12ab56" before asking the holder to unlock
        AppPreferenceManager.setHwLockKey(MAC, "12ab56");
        holder.handleHwFunction();
        // Idling 600 ms lets delayed writes from the unlock run before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The control point gets 0x00, the standard request-control opcode; the lock
        // characteristic then gets 01 00 followed by one byte per hex digit of the key, so
        // "12ab56" becomes 01 02 0a 0b 05 06.
        assertEquals(Arrays.asList(CONTROL_POINT + " 00", LOCK + " 010001020a0b0506"), writes);
    }

    @Test
    public void treadmillDataFrameBecomesRunData() {
        HWTreadMillController controller = new HWTreadMillController();
        List<TreadmillDataInfo> data = new ArrayList<>();
        controller.addCallback(new TreadMillInfoCallBack() {
            @Override public void onStateChanged(TreadmillState state) { }
            @Override public void onDataInfo(TreadmillDataInfo dataInfo) { data.add(dataInfo); }
            @Override public void onErrorInfo(TreadmillErrorInfo errorInfo) { }
        });
        // flags 0x058C: distance, incline, energy, heart rate, elapsed time; speed 8.50 km/h
        byte[] frame = {(byte) 0x8C, 0x05, 0x52, 0x03, (byte) 0x96, 0x00, 0x00, 0x14, 0x00, 0x00, 0x00,
                0x05, 0x00, 0x00, 0x00, 0x00, (byte) 0x80, 0x3C, 0x00};
        // 0x2ACD is the standard treadmill data characteristic; after the flags come speed 0x0352
        // = 850 hundredths of km/h, expected as 85; distance 0x000096 = 150 in three bytes;
        // inclination 0x0014 = 20 tenths, slope 2, then a zero ramp angle; energy 0x0005, expected
        // as 5000, then three zero bytes; heart rate 0x80 = 128; elapsed time 0x003C = 60 s.
        controller.onDataReceived("00002ACD-0000-1000-8000-00805f9b34fb", frame, null);

        TreadmillDataInfo info = data.get(0);
        assertEquals(85, info.speed);
        assertEquals(2, info.slope);
        assertEquals(128, info.heartRate);
        // read from the parsed record: the dispatched copy (copy constructor, start time 0) filters them
        assertEquals(150f, controller.dataInfo.distance, 0f);
        assertEquals(5000, controller.dataInfo.energy);
        assertEquals(60, controller.dataInfo.duration);
    }

    @Test
    public void speedAndSlopeCommandsAreQueuedAsControlPointFrames() {
        HWTreadMillController controller = new HWTreadMillController();
        controller.setSpeed(60);
        controller.setSlope(3);
        // Idling half a second lets any delayed queueing by the setters finish before polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Opcode 0x02 sets target speed, little-endian 0x0258 = 600 hundredths of km/h for the 60
        // passed in tenths; opcode 0x03 sets target inclination, 0x001E = 30 tenths of a percent
        // for slope 3.
        assertArrayEquals(new byte[]{0x02, 0x58, 0x02}, controller.poll());
        assertArrayEquals(new byte[]{0x03, 0x1E, 0x00}, controller.poll());
    }

    @Test
    public void opticalSafetySensorReplyIsSaved() {
        HWTreadMillController controller = new HWTreadMillController();
        String response = "E54EAA56-371B-476C-99A3-74D267E3EDAE";
        // Unlike with the CT2 controller, these replies go in uncoded; index 3 set to 2 stores the
        // sensor as on, 3 as off.
        controller.onDataReceived(response, new byte[]{0x09, 0x01, 0x06, 0x02}, null);
        assertTrue(AppPreferenceManager.isOpticalSafetySensorOn());
        controller.onDataReceived(response, new byte[]{0x09, 0x01, 0x06, 0x03}, null);
        assertFalse(AppPreferenceManager.isOpticalSafetySensorOn());
    }

    /**
     * Two lowercase hex digits per byte; Formatter adds 256 to a negative Byte, so (byte) 0xFF
     * prints as ff.
     */
    private static String hex(byte[] data) {
        StringBuilder s = new StringBuilder();
        for (byte b : data) s.append(String.format("%02x", b));
        return s.toString();
    }
}
