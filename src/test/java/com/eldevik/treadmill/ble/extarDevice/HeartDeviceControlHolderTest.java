/*
 * Connects heart rate devices through the HeartDeviceControlHolder singleton using Robolectric's
 * Bluetooth shadows. Each test drives the BLE manager's gatt callback by hand and marks the device
 * as GATT-connected in the shadow BluetoothManager. It then idles the main looper so the
 * controller's delayed commands run, and pushes notifications into the holder's infoCallback. The
 * tests cover a chest strap, a disconnect announced over EventBus, two band types and a Mi Band
 * rate read from advertisement bytes. The holder's instance, the saved device preferences and the
 * shadow manager are reset after each test.
 */
package com.eldevik.treadmill.ble.extarDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.extarDevice.controller.CTBandDeviceController;
import com.eldevik.treadmill.ble.extarDevice.controller.CTHeartDeviceController;
import com.eldevik.treadmill.ble.extarDevice.controller.HeartRateMonieorDeviceController;
import com.eldevik.treadmill.ble.extarDevice.controller.MiBandDeviceController;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.entity.event.BandBleConnectStateEvent;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothManager;

@RunWith(RobolectricTestRunner.class)
public class HeartDeviceControlHolderTest {
    /**
     * Every rate passed to the recorder's onValueChanged, in order; raw data arrays are ignored.
     */
    private final List<Integer> rates = new ArrayList<>();
    /**
     * Connection states from BandBleConnectStateEvent, collected only while this test object is
     * registered with EventBus.
     */
    private final List<Boolean> bandStates = new ArrayList<>();
    private final HeartDeviceInfoCallBack recorder = new HeartDeviceInfoCallBack() {
        @Override public void onValueChanged(int value) { rates.add(value); }
        @Override public void onDataArrived(int[] data) { }
    };

    @After
    public void tearDown() {
        // Nulling the singleton makes the next getInstance build a fresh holder, so connection
        // state from one test cannot reach another.
        HeartDeviceControlHolder.instance = null;
        AppPreferenceManager.setExtraDeviceMac("");
        AppPreferenceManager.setExtraDeviceType(BleConstants.HeartDeviceType.MI_BAND);
        ShadowBluetoothManager.reset();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This EventBus calls public methods named onEvent by convention, matched on the event type.
     */
    public void onEvent(BandBleConnectStateEvent event) {
        bandStates.add(event.isConnected());
    }

    @Test
    public void chestStrapHeartRateReachesTheListener() {
        BleControlManager.getInstance().init(RuntimeEnvironment.getApplication());
        BleControlManager.getInstance().setBlePlan(2);
        BleDevice strap = device("C0:11:22:33:44:01", "HRM DUAL V13");
        HeartDeviceControlHolder holder = HeartDeviceControlHolder.getInstance();
        // deviceType is set directly so that isDeviceOfType checks the strap's name against the
        // heart rate monitor type.
        holder.deviceType = BleConstants.HeartDeviceType.HEAR_RATE_MONITOR;
        assertTrue(holder.isDeviceOfType(strap));

        holder.connect(strap, BleConstants.HeartDeviceType.HEAR_RATE_MONITOR, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Status 0 reports a successful connection; linkUp then lists the device as GATT-connected
        // in the shadow so later connection checks see it.
        BleControlManager.getInstance().gattCallback.onConnectSuccess(strap, 0);
        linkUp(strap);
        // saved by HeartDeviceBindFragment once the strap is bound
        AppPreferenceManager.setExtraDeviceMac(strap.getMac());
        // The saved mac and type match the connected strap before the listener is attached.
        AppPreferenceManager.setExtraDeviceType(BleConstants.HeartDeviceType.HEAR_RATE_MONITOR);
        holder.attachInfoCallback(recorder);
        assertTrue(holder.connected);
        assertTrue(holder.controller instanceof HeartRateMonieorDeviceController);
        // the strap's heart rate notifications are switched on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // 0x2A37 values: flags 0x00 = 8-bit rate, flags 0x01 = 16-bit little-endian rate
        holder.infoCallback.onNotify("00002a37-0000-1000-8000-00805f9b34fb", new byte[]{0x00, 72});
        // The same UUID in upper case must match as well; with flags 0x01 the bytes 0x9B, 0x00 are
        // read little-endian as 155.
        holder.infoCallback.onNotify("00002A37-0000-1000-8000-00805F9B34FB", new byte[]{0x01, (byte) 0x9B, 0x00});
        assertEquals(List.of(72, 155), rates);
    }

    @Test
    public void aStrapThatDropsIsAnnouncedDisconnected() {
        EventBus.getDefault().register(this);
        BleControlManager.getInstance().init(RuntimeEnvironment.getApplication());
        BleControlManager.getInstance().setBlePlan(2);
        BleDevice strap = device("C0:11:22:33:44:04", "HRM DUAL V13");
        HeartDeviceControlHolder holder = HeartDeviceControlHolder.getInstance();
        holder.connect(strap, BleConstants.HeartDeviceType.HEAR_RATE_MONITOR, null);
        shadowOf(Looper.getMainLooper()).idle();
        BleControlManager.getInstance().gattCallback.onConnectSuccess(strap, 0);

        // Dropping the link after the connect success must clear connected and post a second
        // event, so the recorded states are true then false.
        BleControlManager.getInstance().gattCallback.onDisconnected(false, strap, 0);
        assertFalse(holder.connected);
        assertEquals(List.of(true, false), bandStates);
    }

    @Test
    public void gfitBandsStartAndTheHeartRateBandReportsItsRate() {
        BleControlManager.getInstance().init(RuntimeEnvironment.getApplication());
        BleControlManager.getInstance().setBlePlan(2);
        HeartDeviceControlHolder holder = HeartDeviceControlHolder.getInstance();
        BleDevice band = device("C0:11:22:33:44:02", "Chitu ba");
        holder.connect(band, BleConstants.HeartDeviceType.GFIT_HEART_RATE_BAND, null);
        shadowOf(Looper.getMainLooper()).idle();
        BleControlManager.getInstance().gattCallback.onConnectSuccess(band, 0);
        linkUp(band);
        // The recorder is attached to the controller itself, not to the holder.
        holder.controller.setCallback(recorder);
        // the band's commands: notifications, run mode, time, heart rate notifications
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // After 12 seconds of looper time the band's delayed commands have run, and an 8-bit
        // notification of 88 reaches the recorder unchanged.
        holder.infoCallback.onNotify("00002a37-0000-1000-8000-00805f9b34fb", new byte[]{0x00, 88});
        assertEquals(List.of(88), rates);

        BleDevice gfitBand = device("C0:11:22:33:44:03", "Connect_in_Gfit_App");
        holder.connect(gfitBand, BleConstants.HeartDeviceType.GFIT_BAND, null);
        shadowOf(Looper.getMainLooper()).idle();
        BleControlManager.getInstance().gattCallback.onConnectSuccess(gfitBand, 0);
        linkUp(gfitBand);
        // 1600 ms gives the Gfit band's start-up commands time to run before the controller type
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(holder.controller instanceof CTBandDeviceController);
        // a 12-byte 0x0E frame, too short for the fields read, is let pass without a crash
        byte[] shortFrame = new byte[12];
        shortFrame[1] = 0x0E;
        // The frame arrives on a characteristic other than 0x2A37, so it is routed to the band
        // controller; the test passes as long as nothing throws.
        holder.infoCallback.onNotify("00000002-0000-1000-8000-00805f9b34fb", shortFrame);

        // a heart rate band that never reported stops repeating its commands once it is dropped
        new CTHeartDeviceController().startDevice(band);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 seconds no task is left on the main looper, which the shadow reports as a next
        // scheduled time of zero.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void miBandHeartRateIsReadFromItsAdvertisement() {
        MiBandDeviceController controller = new MiBandDeviceController();
        // The callback is set straight on the controller, and parseBeacon reports the rate through
        // it without any connection.
        controller.callback = recorder;
        // Mi Band 3: service data (type 0x16, length 8) ending in the rate
        controller.parseBeacon(new byte[]{0x02, 0x01, 0x06, 0x08, 0x16, (byte) 0xE0, (byte) 0xFE, 0x00, 0x00, 0x00, 0x00,
                0x48, 0x00});
        assertEquals(List.of(72), rates);
    }

    /**
     * Adds the device to the shadow BluetoothManager's list of connected GATT devices.
     */
    private static void linkUp(BleDevice device) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class))
                .addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device.getDevice());
    }

    /**
     * Builds a named BleDevice with RSSI -60 and an empty advertisement record.
     */
    private static BleDevice device(String mac, String name) {
        BluetoothDevice remote = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class)
                .getAdapter().getRemoteDevice(mac);
        shadowOf(remote).setName(name);
        return new BleDevice(remote, -60, new byte[0]);
    }
}
