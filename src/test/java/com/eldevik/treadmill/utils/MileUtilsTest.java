/*
 * Checks that MileUtils formats and converts distances in kilometres or miles according to the
 * saved unit flag. The flag is captured when an instance is created, so resetInstance must run
 * before a changed preference shows.
 */
package com.eldevik.treadmill.utils;

import static org.junit.Assert.assertEquals;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.app.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MileUtilsTest {
    @Before
    @After
    public void resetPreferences() {
        FakeBackend.resetAppState();
    }

    @Test
    public void distancesFollowTheSavedUnit() {
        // Drops any instance left by an earlier test so the default unit (0, kilometres) is read.
        MileUtils.getInstance().resetInstance();
        assertEquals("10.0 km", MileUtils.getInstance().formatKilometers(10f, false));
        assertEquals("isMile=0", MileUtils.getInstance().getMileParam());

        AppPreferences.putInt2("KEY_IS_MILE_TREADMILL", 1);
        // the unit is read once per instance
        assertEquals("10.0 km", MileUtils.getInstance().formatKilometers(10f, false));
        MileUtils.getInstance().resetInstance();
        MileUtils miles = MileUtils.getInstance();
        // 10 km is about 6.21 mi, shown with one decimal; formatMeters with true shows two, so
        // 2500 m gives 1.55 mi.
        assertEquals("6.2 mi", miles.formatKilometers(10f, false));
        assertEquals("1.55 mi", miles.formatMeters(2500f, true));
        // Compared with a 0.01 tolerance, since a float conversion need not come back to exactly
        // 10.
        assertEquals(10f, miles.toKilometer(6.2f), 0.01f);
        assertEquals("5 mile", miles.replaceKmUnit("5 km"));
        assertEquals("isMile=1", miles.getMileParam());
        // Clears the mile instance so the shared singleton does not carry the mile unit into other
        // tests.
        miles.resetInstance();
    }
}
