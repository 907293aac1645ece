/*
 * Checks that the heart-rate control switch starts from the saved flag and writes each toggle
 * straight back to AppPreferenceManager. Teardown sets the flag back to false for other tests.
 */
package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldevik.treadmill.app.AppPreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeartControlActivityTest {
    @After
    public void tearDown() {
        AppPreferenceManager.setHeartRateWhiteList(false);
    }

    @Test
    public void heartRateSpeedControlSwitchIsSaved() {
        AppPreferenceManager.setHeartRateWhiteList(true);
        HeartControlActivity activity = Robolectric.buildActivity(HeartControlActivity.class).setup().get();
        // setup() ran with the flag already true, so the switch shows the saved state from
        // creation.
        assertTrue(activity.switchButton.isChecked());
        // Each click changes the stored flag at once, with no save step between taps.
        activity.switchButton.performClick();
        assertFalse(AppPreferenceManager.isHeartRateWhiteList());
        activity.switchButton.performClick();
        assertTrue(AppPreferenceManager.isHeartRateWhiteList());
    }
}
