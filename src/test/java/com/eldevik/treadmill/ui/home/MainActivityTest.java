/*
 * Drives the launch screen through its routes. With no login it must start the login screen. With
 * a login state stored in preferences it must start the home screen or, when the first-login flag
 * and the guide state are set, the beginner guide. Each run idles the main looper for one second
 * of virtual time so delayed posts fire, then reads the next started activity from the shadow.
 */
package com.eldevik.treadmill.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.ui.guide.BeginnerGuideActivity;
import com.eldevik.treadmill.ui.login.LoginActivity;
import com.eldevik.treadmill.utils.app.PermissionUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void startWithoutLoginOpensTheLoginScreen() throws Exception {
        // Stored app state is cleared before the backend goes in, so state left by another test
        // does not decide the route.
        FakeBackend.resetAppState();
        FakeBackend.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionUtil.PERMISSIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesHomeAndAFirstLoginWithTheGuidePendingOpensTheGuide() throws Exception {
        FakeBackend backend = FakeBackend.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        AppPreferences.putBoolean2("is_first_login", false);
        // The largest int is stored as the saved version code, so no real version code can be
        // greater than it.
        AppPreferences.putInt2("saved_version_code", Integer.MAX_VALUE);
        AppPreferenceManager.setLoginState(AppEnum.LoginState.LOGIN_SUCCEED);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomepageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The status call must be a POST, checked on the last recorded request for that path.
        assertEquals("POST", backend.last("app/status2").method());

        AppPreferences.putBoolean2("is_first_login", true);
        AppMachinePreference.setAppStatusType(0);
        AppPreferenceManager.setLoginState(AppEnum.LoginState.NEED_BEGINNER_GUIDE);
        MainActivity guide = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the first login unpacks local data on a worker thread before moving on
        for (int i = 0; i < 300 && !guide.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BeginnerGuideActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The default of true means an absent key fails too; only a stored false passes.
        assertEquals(false, AppPreferences.getBoolean("is_first_login", true));
    }
}
