package com.eldevik.treadmill.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppUserPreference;
import com.eldevik.treadmill.ctble.common.BleControlManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomepageActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void rowingHomeUsesBlePlanOneShowsThreeTabsAndTakesTheVipFlagFromHomeData() throws Exception {
        FakeBackend backend = FakeBackend.install();
        backend.answers.put("gfit-rowing-inf/app/home/list",
                "{\"resultCode\":\"000000\",\"data\":{\"person\":{\"userinfo\":{\"member\":1}},\"recommend_other\":[]}}");
        AppMachinePreference.setAppStatusType(1);
        AppUserPreference.setVip(false);

        HomepageActivity activity = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, BleControlManager.blePlan);
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertTrue(backend.last("gfit-rowing-inf/app/home/list") != null);
        assertTrue(AppUserPreference.isVip());
    }
}
