/*
 * Checks that the optical safety sensor screen starts its switch from the saved preference and
 * that each tap queues a mode frame on a CT_2 controller. The controller is built through the
 * shared holder before the screen opens, so the screen can reach it. Teardown releases the
 * controller and clears the holder and the preference, so later tests start fresh.
 */
package com.eldevik.treadmill.activity.course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ble.treadmill.controller.CT2TreadmillController;
import com.eldevik.treadmill.data.constant.BleConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpticalSafetySensorActivityTest {
    @After
    public void tearDown() {
        TreadmillControlHolder holder = TreadmillControlHolder.instance;
        // The controller is released before the shared instance is dropped, since after that no
        // reference to it is left here.
        if (holder != null && holder.controller != null) holder.controller.release();
        TreadmillControlHolder.instance = null;
        AppPreferenceManager.setOpticalSafetySensorOn(false);
    }

    @Test
    public void switchShowsTheSavedStateAndSendsTheModeToTheTreadmill() {
        TreadmillControlHolder holder = TreadmillControlHolder.getInstance();
        holder.model = BleConstants.TREAD_MILL_MODEL.CT_2;
        holder.createController();
        CT2TreadmillController controller = (CT2TreadmillController) holder.controller;
        AppPreferenceManager.setOpticalSafetySensorOn(true);

        // The switch must already show the saved true state, and opening the screen must queue no
        // command.
        OpticalSafetySensorActivity activity = Robolectric.buildActivity(OpticalSafetySensorActivity.class).setup().get();
        assertTrue(activity.binding.switchButton.isChecked());
        assertTrue(controller.commands.isEmpty());

        // The first tap turns the switch off and the second turns it on, so the off frame is
        // polled first and the last byte goes from 0 to 1.
        activity.binding.switchButton.performClick();
        activity.binding.switchButton.performClick();
        // pressure-model frames: 09 01 mode counter, 3 = sensor off, 2 = sensor on
        assertArrayEquals(new byte[]{0x09, 0x01, 0x03, 0x00}, controller.pollCommand());
        assertArrayEquals(new byte[]{0x09, 0x01, 0x02, 0x01}, controller.pollCommand());
    }
}
