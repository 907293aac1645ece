package com.eldevik.treadmill.ui.heartdevice.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.app.AppUserPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    }
}
