/*
 * Feeds raw characteristic values into HWEllipticalController and checks the
 * EllipticalOriginalInfo it reports. Frames that arrive before start are not reported, yet the lap
 * count afterwards is measured from the stride count seen then. A frame whose stride count jumps
 * too far leaves the lap count as it was. The second test checks that a refused MTU request is
 * retried only a bounded number of times on the main looper.
 */
package com.eldevik.treadmill.ble.elliptical.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.FastBleManager;
import com.eldevik.treadmill.data.entity.elliptical.EllipticalOriginalInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HWEllipticalControllerTest {
    /**
     * Standard Bluetooth 16-bit UUIDs on the base UUID; data frames arrive on the first and status
     * values on the second.
     */
    private static final String CROSS_TRAINER = "00002ace-0000-1000-8000-00805f9b34fb";
    private static final String STATUS = "00002ad3-0000-1000-8000-00805f9b34fb";

    /** Flags 0x0098 (speed, step rate, stride count, resistance); stride count in tenths. */
    private static byte[] frame(int strideTenths) {
        // strideTenths is written little-endian into bytes 9 and 10, so 450 becomes 0xC2, 0x01.
        return new byte[]{(byte) 0x98, 0x00, 0x00, 0x10, 0x00, 0x2D, 0x00, 0x20, 0x00,
                (byte) (strideTenths & 0xFF), (byte) (strideTenths >> 8), 0x06, 0x00};
    }

    @Test
    public void crossTrainerFrameCountsLapsFromTheStart() {
        HWEllipticalController controller = new HWEllipticalController();
        List<EllipticalOriginalInfo> shown = new ArrayList<>();
        controller.setInfoCallBack(shown::add);
        controller.onDataReceived(CROSS_TRAINER, frame(400));
        // Nothing is reported before start, but 40.0 strides from this frame later serves as the
        // starting point.
        assertTrue(shown.isEmpty());

        controller.start();
        controller.onDataReceived(CROSS_TRAINER, frame(450));
        EllipticalOriginalInfo info = shown.get(0);
        assertEquals(45, info.frequency);
        assertEquals(32, info.averageSpeed);
        // 450 tenths is 45.0 strides; minus the 40.0 seen before start, that gives 5 laps.
        assertEquals(5, info.loopNum);
        assertEquals(6, info.resistanceLevel);

        // a jump of 100 laps or more is taken as noise
        controller.onDataReceived(CROSS_TRAINER, frame(1600));
        // 1600 tenths is 160.0 strides, 115 above the last 45.0, so the frame is dropped and the
        // lap count stays 5.
        assertEquals(5, info.loopNum);
        controller.onDataReceived(STATUS, new byte[]{0x01, 0x02});
        assertEquals(2, info.status);
    }

    @Test
    public void aRefusedMtuIsAskedForOnlyAFewTimes() {
        // Plan 1 is set for the MTU path under test, and plan 2 is restored before the final
        // assert for the tests that follow.
        BleControlManager.getInstance().setBlePlan(1);
        BleDevice elliptical = new BleDevice(FastBleManager.getInstance().bluetoothAdapter.getRemoteDevice("AA:BB:CC:DD:EE:02"), -50, new byte[0]);
        // Not connected, so each request fails at once.
        BleControlManager.getInstance().setMtu(elliptical);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most ten queued tasks; if the retries kept going, the looper would still hold
        // work and the final assert would fail.
        for (int i = 0; i < 10 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        BleControlManager.getInstance().setBlePlan(2);
        assertTrue(looper.isIdle());
    }
}
