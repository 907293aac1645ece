/*
 * Checks how ScanDeviceHolder classifies Bluetooth devices from their advertisement bytes and
 * names. The scan test feeds results straight into FastBleManager's leScanCallback and expects the
 * same treadmills, in arrival order, in both the per-device callback and the finished list. One
 * beacon pattern counts as a treadmill even without a name. Names separate treadmills, rowing
 * machines, ellipticals and bands. The second test calls the classification methods directly on
 * BleDevice objects built from Robolectric remote devices.
 */
package com.eldevik.treadmill.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.FastBleManager;
import com.eldevik.treadmill.data.constant.BleConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanDeviceHolderTest {
    private static final byte[] HW_BEACON = {0x02, 0x01, 0x06, 0x08, (byte) 0xFF, 0x7D, 0x02, 0x01, 0x05, 0x00,
            (byte) 0xFF, (byte) 0xFF, 0x00, 0x00};
    private static final byte[] OTHER_BEACON = {0x02, 0x01, 0x06, 0x08, (byte) 0xFF, 0x57, 0x01, 0x00, 0x11, 0x22,
            0x33, 0x44, 0x00, 0x00};

    /**
     * Shared by the helpers below; each test assigns it before calling them.
     */
    private BluetoothAdapter adapter;

    @Test
    public void treadmillScanReportsOnlyTreadmills() {
        Application app = RuntimeEnvironment.getApplication();
        // The manager is initialised with the application and the shadow adapter switched on
        // before startScan is called.
        BleControlManager.getInstance().init(app);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        List<String> scanning = new ArrayList<>();
        List<String> finished = new ArrayList<>();
        ScanDeviceHolder.getInstance().startScan(BleConstants.DeviceType.TREADMILL, new BleScanCallback() {
            @Override public void onScanning(BleDevice device) { scanning.add(device.getMac()); }
            @Override public void onScanStateChanged(boolean scanning) { }
            @Override public void onScanFinished(List<BleDevice> list) { for (BleDevice d : list) finished.add(d.getMac()); }
        });
        // Of the five results, 01 (HW beacon, no name), 02 and 05 are treadmills, while 03 is a
        // rowing machine and 04 a band, so both are left out; 05 shows a name suffices even with
        // an empty record.
        advertise("00:00:00:00:00:01", null, HW_BEACON);
        advertise("00:00:00:00:00:02", "RunnerT-500", OTHER_BEACON);
        advertise("00:00:00:00:00:03", "Chitu-R1H", OTHER_BEACON);
        advertise("00:00:00:00:00:04", "Mi Band 4", OTHER_BEACON);
        advertise("00:00:00:00:00:05", "Chitu-A1", new byte[0]);
        // Stopping the scan is what delivers onScanFinished with the devices kept.
        ScanDeviceHolder.getInstance().stopScan();

        List<String> treadmills = List.of("00:00:00:00:00:01", "00:00:00:00:00:02", "00:00:00:00:00:05");
        assertEquals(treadmills, scanning);
        assertEquals(treadmills, finished);
    }

    @Test
    public void machineKindsAreToldApartByBeaconAndName() {
        adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        ScanDeviceHolder holder = ScanDeviceHolder.getInstance();
        BleDevice hw = device("00:00:00:00:00:11", "HW", HW_BEACON);
        BleDevice rower = device("00:00:00:00:00:12", "Chitu-R1H", OTHER_BEACON);
        BleDevice elliptical = device("00:00:00:00:00:13", "Chitu-E2", null);
        BleDevice band = device("00:00:00:00:00:14", null, OTHER_BEACON);
        BleConstants.DeviceType sport = BleConstants.DeviceType.SPORT_DEVICE;
        // SPORT_DEVICE accepts the HW beacon, a rower and an elliptical, but not a nameless device
        // carrying the other beacon.
        assertEquals(List.of(true, true, true, false), List.of(holder.isDeviceOfType(sport, hw),
                holder.isDeviceOfType(sport, rower), holder.isDeviceOfType(sport, elliptical), holder.isDeviceOfType(sport, band)));
        assertEquals(List.of(false, true, false), List.of(holder.isTreadmill(rower), holder.isRowingMachine(rower),
                holder.isEllipticalMachine(rower)));
        assertEquals(List.of(false, false, true), List.of(holder.isTreadmill(elliptical), holder.isRowingMachine(elliptical),
                holder.isEllipticalMachine(elliptical)));
    }

    /**
     * Builds a BleDevice from a remote device named through its shadow, with RSSI -70 and the
     * given record, which may be null.
     */
    private BleDevice device(String mac, String name, byte[] record) {
        BluetoothDevice remote = adapter.getRemoteDevice(mac);
        shadowOf(remote).setName(name);
        return new BleDevice(remote, -70, record);
    }

    private void advertise(String mac, String name, byte[] record) {
        BluetoothDevice remote = adapter.getRemoteDevice(mac);
        shadowOf(remote).setName(name);
        // ScanRecord.parseFromBytes turns the raw bytes into a record, and callback type 1 is
        // ScanSettings.CALLBACK_TYPE_ALL_MATCHES, passed straight to FastBleManager's scan
        // callback.
        ScanResult result = new ScanResult(remote, ScanRecord.parseFromBytes(record), -70, 0L);
        FastBleManager.getInstance().leScanCallback.onScanResult(1, result);
    }
}
