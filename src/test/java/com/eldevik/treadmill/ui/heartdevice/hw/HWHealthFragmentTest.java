package com.eldevik.treadmill.ui.heartdevice.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.app.AppUserPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HWHealthFragmentTest {
    @After
    public void tearDown() {
        FakeBackend.resetAppState();
    }

    @Test
    public void aStaleBindingIsDroppedWhenTheAccountCheckFails() {
        // Bound earlier; with no Huawei account service on the device the check on entry fails.
        AppUserPreference.setHwHealthBound(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HWHealthFragment fragment = new HWHealthFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(fragment.isAuthorized);
        assertFalse(AppUserPreference.isHwHealthBound());
        assertEquals("立即授权", fragment.binding.bindButton.getText().toString());
        // The code paints the button red; its words are white on it.
        assertEquals(Color.WHITE, fragment.binding.bindButton.getCurrentTextColor());
    }

    @Test
    public void theSignInScreenAnswersToTheFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HWHealthFragment fragment = new HWHealthFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The silent sign-in fails, so the Huawei sign-in screen opens; when it closes the
        // fragment checks the account again and, still signed out, says so.
        fragment.binding.bindButton.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        int toasts = ShadowToast.shownToastCount();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
