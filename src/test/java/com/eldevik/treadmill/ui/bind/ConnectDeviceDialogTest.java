/*
 * Robolectric tests of device binding. The first test installs FakeBackend, enables the shadow
 * Bluetooth adapter and shows ConnectDeviceDialog. It then calls FastBleManager's scan callback
 * and BleControlManager's gatt callback directly with a scanned treadmill and a connect success.
 * It checks the label, the connect callback, TreadmillControlHolder's connected state, and the
 * bodies of the bind and scan-result uploads that FakeBackend recorded. The second test checks the
 * texts on the unpair confirmation dialog. tearDown uninstalls the backend and releases and clears
 * the shared holder.
 */
package com.eldevik.treadmill.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.FastBleManager;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectDeviceDialogTest {
    /**
     * The last two octets, 20:51, are what the dialog's label shows for this device.
     */
    private static final String MAC = "C8:47:8C:10:20:51";

    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
        TreadmillControlHolder holder = TreadmillControlHolder.instance;
        // The controller is released before the static instance is dropped, and the null checks
        // cover a test that never connected.
        if (holder != null && holder.controller != null) holder.controller.release();
        TreadmillControlHolder.instance = null;
    }

    @Test
    public void scannedTreadmillIsListedConnectedAndReportedAsBound() throws Exception {
        FakeBackend backend = FakeBackend.install();
        UserInfoManager.setUserid("42");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BleControlManager.getInstance().init(host.getApplication());
        BluetoothAdapter adapter = host.getSystemService(BluetoothManager.class).getAdapter();
        // The shadow adapter reports Bluetooth as enabled.
        shadowOf(adapter).setEnabled(true);
        List<String> results = new ArrayList<>();
        ConnectDeviceDialog dialog = ConnectDeviceDialog.newSportInstance(BleConstants.DeviceType.SPORT_DEVICE,
                new ConnectDeviceDialog.BindDeviceCallback() {
                    @Override public void onDevicesFound(Boolean noDeviceFound) { }
                    @Override public void onConnectResult(boolean isConnect, BleDevice device) { results.add(isConnect + " " + device.getMac()); }
                });
        dialog.show(host.getSupportFragmentManager(), "connect");
        shadowOf(Looper.getMainLooper()).idle();
        // nothing found yet: no empty picker to draw (its item 0) and no button
        assertEquals(View.GONE, dialog.binding.pickerView.getVisibility());
        assertEquals(View.GONE, dialog.binding.connectButton.getVisibility());

        BluetoothDevice remote = adapter.getRemoteDevice(MAC);
        shadowOf(remote).setName("HW-T1");
        shadowOf(remote).setBluetoothClass(new BluetoothClass(0));
        byte[] record = {0x02, 0x01, 0x06, 0x08, (byte) 0xFF, 0x7D, 0x02, 0x01, 0x05, 0x00, (byte) 0xFF, (byte) 0xFF, 0x00, 0x00};
        // The scan callback is called directly with raw advertisement bytes parsed by ScanRecord,
        // so the device is listed without a real scan.
        FastBleManager.getInstance().leScanCallback.onScanResult(1, new ScanResult(remote, ScanRecord.parseFromBytes(record), -60, 0L));
        // The label is checked right after the callback, before any idle, so the dialog updates
        // deviceLabels synchronously.
        assertEquals("跑步机：   ID:20:51", dialog.deviceLabels.get(0));
        // Runs the posted layout so the picker has a measured width.
        shadowOf(Looper.getMainLooper()).idle();
        // the dialog is not shrunk to its title: the label has the room of most of the screen
        assertTrue(dialog.binding.pickerView.getWidth() > host.getWindow().getDecorView().getWidth() / 2);

        dialog.binding.connectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BleDevice picked = dialog.scannedDevices.get(0);
        // Simulates a successful connection to the first scanned device, the one the connect
        // button acted on.
        BleControlManager.getInstance().gattCallback.onConnectSuccess(picked, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one connect callback, with true and the scanned MAC.
        assertEquals(List.of("true " + MAC), results);
        assertTrue(TreadmillControlHolder.getInstance().isConnected());
        // Parses the body of the latest save_bind call recorded by FakeBackend, which must report
        // isBound as 1.
        JsonObject bind = JsonParser.parseString(backend.bodies.get(backend.last("/bluetooth/save_bind"))).getAsJsonObject();
        assertEquals(1, bind.get("isBound").getAsInt());
        JsonObject scan = JsonParser.parseString(backend.bodies.get(backend.last("/bluetooth/save_scan_result"))).getAsJsonObject();
        // The scan-result upload lists the MAC as the first item's bluetoothMac.
        assertEquals(MAC, scan.getAsJsonArray("items").get(0).getAsJsonObject().get("bluetoothMac").getAsString());
    }

    @Test
    public void unpairAsksFirstWithConfirmOnTheButtonThatUnpairs() throws Exception {
        FakeBackend.install();
        BindDeviceActivity screen = Robolectric.buildActivity(BindDeviceActivity.class).setup().get();
        screen.binding.tvUnpair.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is looked up under the tag that equals TwoBottomDialogFragment's simple
        // class name.
        TwoBottomDialogFragment dialog = (TwoBottomDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(TwoBottomDialogFragment.class.getSimpleName());
        assertEquals(screen.getString(R.string.confirm), dialog.mBinding.confirmText.getText().toString());
        assertEquals(screen.getString(R.string.cancel), dialog.mBinding.cancelText.getText().toString());
    }
}
