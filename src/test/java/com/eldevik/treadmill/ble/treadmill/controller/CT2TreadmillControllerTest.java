/*
 * Exercises CT2TreadmillController: decoding coded replies into state and run data, the counter
 * that gates its command queue, the start frame resume() builds, the firmware revision check that
 * switches AES on or off, and the optical safety sensor reply. JUnit makes a new test instance per
 * method, so each test gets its own controller and event list. tearDown puts back what the tests
 * share: it releases the controller, cancels its timer, sets the AES preference back to true and
 * unregisters from EventBus.
 */
package com.eldevik.treadmill.ble.treadmill.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadMillInfoCallBack;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.event.OpticalSensorEvent;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CT2TreadmillControllerTest {
    private static final String RESPONSE = "E54EAA56-371B-476C-99A3-74D267E3EDAE";
    private final CT2TreadmillController controller = new CT2TreadmillController();
    private final List<Boolean> opticalEvents = new ArrayList<>();

    @After
    public void tearDown() {
        controller.release();
        controller.timer.cancel();
        // firmwareSixPointOneTurnsEncryptionOff leaves the stored preference as it last set it, so
        // it is reset to true for later tests.
        AppMachinePreference.setTreadmillAesEnabled(true);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public and named onEvent so the greenrobot EventBus, registered in the optical test,
     * delivers each OpticalSensorEvent here.
     */
    public void onEvent(OpticalSensorEvent event) {
        opticalEvents.add(event.isOpen);
    }

    @Test
    public void runStateReplyBecomesRunData() {
        List<String> states = new ArrayList<>();
        List<TreadmillDataInfo> data = new ArrayList<>();
        controller.addCallback(new TreadMillInfoCallBack() {
            @Override public void onStateChanged(TreadmillState state) { states.add("state " + state.getState()); }
            @Override public void onDataInfo(TreadmillDataInfo dataInfo) { data.add(dataInfo); }
            @Override public void onErrorInfo(TreadmillErrorInfo errorInfo) { }
        });
        // code 3: running, speed 6.0, target 6.5, slope 2, 1000 m, 300 s, 50 kcal, 400 steps, heart rate 120, counter 7
        controller.onDataReceived(RESPONSE, encode(3, 13, 2, 60, 65, 2, 0x03, 0xE8, 0x01, 0x2C, 0x00, 0x32, 0x01, 0x90, 120, 7), null);

        // The callback sees state 2, not the reply code 3.
        assertEquals(List.of("state 2"), states);
        TreadmillDataInfo info = data.get(0);
        assertEquals(60, info.speed);
        assertEquals(65, info.targetSpeed);
        assertEquals(2, info.slope);
        assertEquals(1000f, info.distance, 0f);
        assertEquals(300, info.duration);
        assertEquals(50000, info.energy);
        assertEquals(400, info.steps);
        assertEquals(120, info.heartRate);
        // resume() restarts at the speed the treadmill reported as its target
        assertEquals(65, controller.speed);
    }

    @Test
    public void speedCommandWaitsForTheReplyWithItsCounter() {
        // setSlope and setSpeed each queue a frame whose last byte is a counter, 0 then 1; the
        // first frame, queued before any speed was set, carries 0x0A in the speed place.
        controller.setSlope(2);
        controller.setSpeed(80);
        assertArrayEquals(new byte[]{0x03, 0x03, 0x04, 0x0A, 0x02, 0x00}, controller.pollCommand());
        assertArrayEquals(new byte[]{0x03, 0x03, 0x04, 0x50, 0x02, 0x01}, controller.commands.peek());

        // Sends the head of the queue, the frame with counter 1, and blocks further sends until a
        // reply echoes that counter.
        controller.sendNextCommand();
        assertFalse(controller.canSend);
        // A reply with counter 0 does not match, so sending stays blocked; the one with counter 1
        // reopens it.
        controller.onDataReceived(RESPONSE, encode(4, 2, 0, 0, 0), null);
        assertFalse(controller.canSend);
        controller.onDataReceived(RESPONSE, encode(4, 2, 0, 0, 1), null);
        assertTrue(controller.canSend);
    }

    @Test
    public void resumeRestartsAtTheChosenSpeedAndSlope() {
        controller.setSlope(2);
        controller.setSpeed(80);
        // Dropping the frames queued by the setters leaves resume()'s start frame at the head.
        controller.commands.clear();
        controller.resume();
        byte[] start = controller.pollCommand();
        // Speed sits at index 3 and slope at index 4, holding the values set before.
        assertEquals(80, start[3]);
        assertEquals(2, start[4]);
    }

    @Test
    public void firmwareSixPointOneTurnsEncryptionOff() {
        // 0x2A28 is the standard software revision string characteristic, so the version arrives
        // as plain text.
        controller.onDataReceived("00002a28-0000-1000-8000-00805f9b34fb", "6.1".getBytes(), null);
        assertFalse(controller.encrypted);
        assertFalse(AppMachinePreference.isTreadmillAesEnabled());
        // "6.10" switches encryption back on although it begins with "6.1", so the check is not a
        // prefix match.
        controller.onDataReceived("00002a28-0000-1000-8000-00805f9b34fb", "6.10".getBytes(), null);
        assertTrue(controller.encrypted);
        assertTrue(AppMachinePreference.isTreadmillAesEnabled());
    }

    @Test
    public void opticalSafetySensorReplyIsSavedAndAnnounced() {
        EventBus.getDefault().register(this);
        // Reply code 9; the value at index 3 decides the state: 2 stores the sensor as on and
        // posts an event with isOpen true, 3 stores it as off and posts false.
        controller.onDataReceived(RESPONSE, encode(9, 2, 0, 2, 0), null);
        assertTrue(AppPreferenceManager.isOpticalSafetySensorOn());
        controller.onDataReceived(RESPONSE, encode(9, 2, 0, 3, 0), null);
        assertFalse(AppPreferenceManager.isOpticalSafetySensorOn());
        assertEquals(List.of(true, false), opticalEvents);
    }

    /** The treadmill's byte coding, the inverse of BleInfoUtil.decodeByte. */
    private static byte[] encode(int... plain) {
        byte[] out = new byte[plain.length];
        for (int i = 0; i < plain.length; i++) {
            // Same coding as in the CT1 test; a large value wraps: 0xFF + 0x26 masks to 0x25, XOR
            // 0x02 gives 0x27, plus 0x25 gives 0x4C.
            out[i] = (byte) (((((plain[i] + 0x26) & 0xFF) ^ 0x02) + 0x25) & 0xFF);
        }
        return out;
    }
}
