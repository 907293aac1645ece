/*
 * Covers the foot control screen. One test feeds raw pressure-mode replies to a CT_2 controller
 * while the screen is open and checks that the foot-control preference follows them. The other
 * test opens the screen from each of two entries on the device control view and checks the page
 * and the title it shows. Replies are built with encode so the controller can decode them back to
 * the plain values. Teardown uninstalls the backend, releases and clears the shared controller and
 * resets the preference.
 */
package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.ui.bind.DeviceControlView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FootControlActivityTest {
    /**
     * The source identifier handed to onDataReceived with each reply in this test.
     */
    private static final String PRESSURE = "E54EAA5C-371B-476C-99A3-74D267E3EDAE";

    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
        TreadmillControlHolder holder = TreadmillControlHolder.instance;
        if (holder != null && holder.controller != null) holder.controller.release();
        TreadmillControlHolder.instance = null;
        AppPreferenceManager.setFootControlEnabled(false);
    }

    @Test
    public void pressureModeReportedByTheTreadmillIsSaved() throws Exception {
        FakeBackend.install();
        TreadmillControlHolder holder = TreadmillControlHolder.getInstance();
        holder.model = BleConstants.TREAD_MILL_MODEL.CT_2;
        holder.createController();
        // The screen stays open while the replies arrive and is closed at the end through pause,
        // stop and destroy, in lifecycle order.
        ActivityController<FootControlActivity> screen = Robolectric.buildActivity(FootControlActivity.class).setup();

        // pressure-mode replies 08 02 02 <mode>, coded like every CT2 frame: 2 = automatic, 1 = manual
        holder.controller.onDataReceived(PRESSURE, encode(0x08, 0x02, 0x02, 0x02), null);
        // Mode 2 in the last byte turns the preference on.
        assertTrue(AppPreferenceManager.isFootControlEnabled());
        // Mode 1 turns it off again, so the preference follows each reply and not only the first.
        holder.controller.onDataReceived(PRESSURE, encode(0x08, 0x02, 0x02, 0x01), null);
        assertFalse(AppPreferenceManager.isFootControlEnabled());
        screen.pause().stop().destroy();
    }

    @Test
    public void footControlAndCorrectionEachOpenTheirOwnPageWithItsTitle() throws Exception {
        FakeBackend.install();
        TreadmillControlHolder holder = TreadmillControlHolder.getInstance();
        holder.model = BleConstants.TREAD_MILL_MODEL.CT_2;
        holder.createController();
        // A plain Activity hosts the DeviceControlView, so the launches it makes can be read from
        // that host's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceControlView controls = new DeviceControlView(host);
        View[] entries = {controls.binding.layoutFootFeelControl, controls.binding.layoutCorrectionControl};
        String[] titles = {host.getString(R.string.foot_control), host.getString(R.string.correction)};
        // Page 0 is foot control and page 1 is correction, the same order as in entries and
        // titles.
        for (int page = 0; page < 2; page++) {
            entries[page].performClick();
            // The screen is built from the very intent the entry started, so it sees exactly what
            // the entry sent.
            FootControlActivity screen = Robolectric.buildActivity(FootControlActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            assertEquals(page, screen.viewPager.getCurrentItem());
            assertEquals(titles[page], screen.titleTextView.getText().toString());
        }
    }

    /** The treadmill's byte coding, the inverse of BleInfoUtil.decodeByte. */
    private static byte[] encode(int... plain) {
        // Each plain value maps to one coded byte at the same index, and an empty input gives an
        // empty array.
        byte[] out = new byte[plain.length];
        for (int i = 0; i < plain.length; i++) {
            // Adds 0x26, keeps the low byte, XORs with 0x02, then adds 0x25 and keeps the low byte
            // again. For 0x08 this gives 0x2E, then 0x2C, then 0x51; for 0x02 it gives 0x4F and
            // for 0x01 it gives 0x4A.
            out[i] = (byte) (((((plain[i] + 0x26) & 0xFF) ^ 0x02) + 0x25) & 0xFF);
        }
        return out;
    }
}
