/*
 * Checks that CoreUtils.logoutUser clears the login state, account and token, leaves the
 * weight-tracking red-dot flag as it was, resets the mile unit and starts MainActivity. tearDown
 * restores app state through FakeBackend so the stored preferences do not leak into other tests.
 */
package com.eldevik.treadmill.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.ui.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {
    @After
    public void tearDown() {
        FakeBackend.resetAppState();
    }

    @Test
    public void logoutClearsTheUserButKeepsTheRedDotFlagAndRestartsTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferenceManager.setAccessToken("tok-1");
        AppPreferenceManager.setLoginState(AppEnum.LoginState.LOGIN_SUCCEED);
        UserInfoManager.setLoginPlatForm("mail");
        UserInfoManager.setAccount("ann@mail.com");
        AppPreferences.putBoolean2("isWeightTrackingRedDotNeeded", false);
        AppPreferences.putInt2("KEY_IS_MILE_TREADMILL", 1);
        // Resetting makes MileUtils read the stored value, so the mile check below proves the
        // preference took effect before logout.
        MileUtils.getInstance().resetInstance();
        assertTrue(MileUtils.getInstance().isMile());

        CoreUtils.logoutUser(app);

        assertEquals(AppEnum.LoginState.NOT_LOGIN, AppPreferenceManager.getLoginState());
        assertEquals("", UserInfoManager.getAccount());
        assertEquals("", AppPreferenceManager.getAccessToken());
        // The default passed is true, so reading false means the stored flag survived the logout.
        assertFalse(AppPreferences.getBoolean("isWeightTrackingRedDotNeeded", true));
        // Logout resets the mile unit that was set above.
        assertFalse(MileUtils.getInstance().isMile());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
