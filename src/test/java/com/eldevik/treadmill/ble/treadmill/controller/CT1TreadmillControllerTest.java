/*
 * Drives CT1TreadmillController with replies on the response characteristic, byte-coded by the
 * local encode helper, and checks what reaches a registered TreadMillInfoCallBack and
 * TreadmillDeviceInfoManager; it also checks the check bytes buildCommand appends. Reply fields
 * sit in fixed places, two-byte values high byte first, with the reply code in the last byte. The
 * events and data lists belong to the test instance, so the callbacks from controller() append to
 * lists that start empty in each test.
 */
package com.eldevik.treadmill.ble.treadmill.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.eldevik.treadmill.ble.treadmill.TreadMillInfoCallBack;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.device.TreadmillDeviceInfoManager;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDeviceInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CT1TreadmillControllerTest {
    private static final String RESPONSE = "E54EAA56-371B-476C-99A3-74D267E3EDAE";
    /**
     * State changes and errors share one list so their relative order is checked too.
     */
    private final List<String> events = new ArrayList<>();
    private final List<TreadmillDataInfo> data = new ArrayList<>();

    /**
     * Builds a controller whose callback records states as "state n", errors as "error n" and
     * keeps each data record.
     */
    private CT1TreadmillController controller() {
        CT1TreadmillController controller = new CT1TreadmillController();
        controller.addCallback(new TreadMillInfoCallBack() {
            @Override public void onStateChanged(TreadmillState state) { events.add("state " + state.getState()); }
            @Override public void onDataInfo(TreadmillDataInfo dataInfo) { data.add(dataInfo); }
            @Override public void onErrorInfo(TreadmillErrorInfo errorInfo) { events.add("error " + errorInfo.errorCode); }
        });
        return controller;
    }

    @Test
    public void encodedRunReplyBecomesRunData() {
        CT1TreadmillController controller = controller();
        // state 4, speed 6.0, 300 s, 1000 m, 50 kcal, heart rate 120, slope 3, target 6.0, reply code 0
        controller.onDataReceived(RESPONSE, encode(4, 60, 0x01, 0x2C, 0x03, 0xE8, 0x00, 0x32, 120, 3, 60, 0), null);

        assertEquals(List.of("state 4"), events);
        TreadmillDataInfo info = data.get(0);
        assertEquals(60, info.speed);
        assertEquals(300, info.duration);
        assertEquals(1000f, info.distance, 0f);
        assertEquals(50000, info.energy);
        assertEquals(120, info.heartRate);
        assertEquals(3, info.slope);
        assertEquals(60, info.targetSpeed);
    }

    @Test
    public void errorStateIsReportedOnceAndDeviceInfoIsSaved() {
        CT1TreadmillController controller = controller();
        // The same error reply sent twice yields one state event and one error event, its code 5
        // taken from the byte at index 1.
        controller.onDataReceived(RESPONSE, encode(7, 5, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0), null);
        controller.onDataReceived(RESPONSE, encode(7, 5, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0), null);
        assertEquals(List.of("state 7", "error 5"), events);

        // device-info reply (code 8): min speed 1.0, max speed 12.0, max slope 12
        controller.onDataReceived(RESPONSE, encode(0, 2, 0x00, 0x10, 0x00, 0x64, 10, 120, 0, 12, 0, 8), null);
        // The model comes from indexes 2 and 3, 0x0010 = 16; min and max speed from indexes 6 and
        // 7 and max slope from index 9, while 0x0064 at indexes 4 and 5 is not checked.
        TreadmillDeviceInfo saved = TreadmillDeviceInfoManager.getInstance().getDeviceInfo();
        assertEquals(10, saved.minSpeed);
        assertEquals(120, saved.maxSpeed);
        assertEquals(12, saved.maxSlope);
        assertEquals(16, saved.treadmillModel);
    }

    @Test
    public void speedAndSlopeCommandsCarryTheirCheckBytes() {
        CT1TreadmillController controller = new CT1TreadmillController();
        // The arguments are command, speed and slope, placed in the first three bytes; the two
        // trailing check bytes here are ((3 + 10) ^ 0) + 0x25 = 0x32 and (3 ^ 10) + 0 + 2 = 0x0B.
        assertArrayEquals(new byte[]{0x03, 0x0A, 0x00, 0x00, 0x00, 0x32, 0x0B}, controller.buildCommand(3, 10, 0));
        // ((4 + 0) ^ 5) + 0x25 = 0x26, (4 ^ 0) + 5 + 2 = 0x0B
        assertArrayEquals(new byte[]{0x04, 0x00, 0x05, 0x00, 0x00, 0x26, 0x0B}, controller.buildCommand(4, 0, 5));
    }

    /** The treadmill's byte coding, the inverse of BleInfoUtil.decodeByte. */
    private static byte[] encode(int... plain) {
        // Each value is coded on its own, so the output has one byte per input value.
        byte[] out = new byte[plain.length];
        for (int i = 0; i < plain.length; i++) {
            // Add 0x26, XOR 0x02, add 0x25, masking to a byte after each addition; plain 4 goes
            // 0x2A, 0x28, then 0x4D.
            out[i] = (byte) (((((plain[i] + 0x26) & 0xFF) ^ 0x02) + 0x25) & 0xFF);
        }
        return out;
    }
}
