/*
 * Checks how weight-scale data flows from Bluetooth notifications to the screen and to the
 * backend. The first test connects a scale through WeightScaleControlHolder and BleControlManager,
 * feeds a built body-fat frame into the holder's notify callback, then reads the values the
 * fragment shows and the upload body FakeBackend captured. The second test feeds raw frames
 * straight into a WeightScallControl with a recording callback, to check which frame layouts yield
 * a weight and how often. Because the holder is a shared singleton, the teardown clears it along
 * with the fake backend and the Bluetooth shadow.
 */
package com.eldevik.treadmill.ui.heartdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.ble.extarDevice.WeightScaleControlHolder;
import com.eldevik.treadmill.ble.extarDevice.controller.WeightScallControl;
import com.eldevik.treadmill.data.entity.weight.WeightItem;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothManager;

@RunWith(RobolectricTestRunner.class)
public class WeightScaleUseFragmentTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
        // Clears the shared holder so the scale and scale type chosen here do not remain for other
        // tests.
        WeightScaleControlHolder.instance = null;
        ShadowBluetoothManager.reset();
    }

    @Test
    public void bodyFatFrameIsShownAndUploaded() throws Exception {
        FakeBackend backend = FakeBackend.install();
        UserInfoManager.setUserid("42");
        // The manager is set up with the application before any connection is attempted through
        // the holder.
        BleControlManager.getInstance().init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeightScaleUseFragment fragment = new WeightScaleUseFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        BluetoothDevice remote = host.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("C0:11:22:33:44:21");
        shadowOf(remote).setName("WeightScale");
        BleDevice scale = new BleDevice(remote, -60, new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, 0x0A, 0x18, 0x00});
        WeightScaleControlHolder holder = WeightScaleControlHolder.getInstance();
        holder.connectScale(scale);
        shadowOf(Looper.getMainLooper()).idle();
        // Reports the GATT connection as successful directly. The shadow manager is then told that
        // the device is connected on the GATT profile.
        BleControlManager.getInstance().gattCallback.onConnectSuccess(scale, 0);
        shadowOf(host.getSystemService(BluetoothManager.class)).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, remote);
        // the scale's notifications are switched on and the user's frame is written
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // full body-fat frame (byte 3 = 1): weight 72.5, fat 18.5 %, water 55.0 %, muscle 32.5 %, bmr 1650,
        // visceral 8.0, bone 2.5, closed by the XOR of bytes 1..17
        byte[] frame = {(byte) 0xCA, 0x10, 0x00, 0x01, 0x01, 0x02, (byte) 0xD5, 0x00, (byte) 0xB9, 0x02, 0x26,
                0x01, 0x45, 0x06, 0x72, 0x00, 0x50, 0x19, 0x00};
        byte xor = 0;
        // The checksum over bytes 1 to 17 is computed here rather than written into the array, so
        // the other bytes of the frame can change freely.
        for (int i = 1; i < 18; i++) xor ^= frame[i];
        frame[18] = xor;
        holder.infoCallback.onNotify("f000efe3-0451-4000-0000-00000000b000", frame);

        assertEquals("72.5", fragment.binding.weightValueText.getText().toString());
        assertEquals("18.5", fragment.binding.bodyFatValueText.getText().toString());
        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(sent.getUrl().endsWith("app/user/weight/insert"));
        JSONObject body = new JSONObject(new String(sent.getBody(), "UTF-8"));
        assertEquals(72.5, body.getDouble("weight"), 0.001);
        // Ratios are sent as integers times 100: 18.5 % becomes 1850, 55.0 % becomes 5500, 32.5 %
        // becomes 3250, visceral 8.0 becomes 800 and bone 2.5 becomes 250. bmr 1650 is sent as it
        // is.
        assertEquals(1850, body.getInt("bfp"));
        assertEquals(5500, body.getInt("water"));
        assertEquals(3250, body.getInt("muscle"));
        assertEquals(1650, body.getInt("bmr"));
        assertEquals(800, body.getInt("visceral_fat"));
        assertEquals(250, body.getInt("bone"));
        assertEquals("42", body.getString("user_id"));
    }

    @Test
    public void typeCFramesReportOnceEachAndXingHaiFramesAreReportedFromTheirCharacteristic() {
        List<Float> weights = new ArrayList<>();
        WeightScallControl control = new WeightScallControl();
        control.callback = new WeightScaleControlHolder.WeightScaleInfoCallBack() {
            @Override public void onConnectFail() { }
            @Override public void onConnectSuccess() { }
            @Override public void onWeightReceived(WeightItem item) { weights.add(item.getWeight()); }
        };
        // type C (byte 3 = 18, 20 bytes): weight 72.5 in bytes 15..16; two frames of one weighing
        byte[] typeC = new byte[20];
        typeC[3] = 18;
        typeC[15] = 0x02;
        // 0x02 then 0xD5 read big-endian is 725 tenths, which is 72.5.
        typeC[16] = (byte) 0xD5;
        control.onDataReceived("f000efe3-0451-4000-0000-00000000b000", typeC);
        control.onDataReceived("f000efe3-0451-4000-0000-00000000b000", typeC);
        // Six seconds of fake time let any delayed report run. Both frames must still be reported,
        // one weight each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of(72.5f, 72.5f), weights);

        // XingHai: weight 72.5 little-endian in bytes 11..12, notified on FFF4
        WeightScaleControlHolder.getInstance().setScaleType(WeightScaleControlHolder.ScaleType.XingHai_3);
        byte[] xingHai = new byte[13];
        xingHai[11] = (byte) 0xD5;
        // 0xD5 then 0x02 read little-endian is 0x02D5, which is 725 tenths or 72.5. The frame
        // arrives on the FFF4 characteristic's UUID instead of the one the type C frames used.
        xingHai[12] = 0x02;
        weights.clear();
        control.onDataReceived("0000fff4-0000-1000-8000-00805f9b34fb", xingHai);
        assertEquals(List.of(72.5f), weights);
    }
}
