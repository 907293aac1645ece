/*
 * Starts the home screen under Robolectric with canned replies for the home list and the advert,
 * then checks what the screen built from them. The backend is installed first and uninstalled
 * after the test. Preferences and NFC state are set before the activity is created. The main
 * looper is idled so queued replies and fragment work have run before anything is asserted, and
 * again after the pager moves to its last tab.
 */
package com.eldevik.treadmill.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppUserPreference;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.dialog.AdvertiseDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class HomepageActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void rowingHomeUsesBlePlanOneShowsThreeTabsAndTakesTheVipFlagFromHomeData() throws Exception {
        // Canned replies go into backend.answers under a path key, and last returns the request
        // recorded for that key, or null if none was sent.
        FakeBackend backend = FakeBackend.install();
        backend.answers.put("gfit-rowing-inf/app/home/list",
                "{\"resultCode\":\"000000\",\"data\":{\"person\":{\"userinfo\":{\"member\":1}},\"recommend_other\":[]}}");
        backend.answers.put("explorer/home-ad", "{\"resultCode\":\"000000\",\"data\":{\"id\":7,"
                + "\"image\":\"https://cdn.example/ad.png\",\"target_url\":\"https://app.example/ad\"}}");
        // The VIP flag starts false, so the isVip assertion below can only pass if the home list
        // reply's member value of 1 sets it.
        AppMachinePreference.setAppStatusType(1);
        AppUserPreference.setVip(false);
        // Android starts the manifest's providers (Picasso's, which the advert's image needs) before the screens
        FakeBackend.startProviders();
        // a phone with NFC switched on
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // The adapter is asked for only after both the feature and the hardware are reported, so
        // the next line has an adapter to enable.
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(nfc).setEnabled(true);

        HomepageActivity activity = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // setup runs create, start and resume; idling the main looper then runs the posted replies
        // and fragment transactions before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, BleControlManager.blePlan);
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        // Three tabs, so index 2, used further down, is the last of them.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertTrue(backend.last("gfit-rowing-inf/app/home/list") != null);
        assertTrue(AppUserPreference.isVip());
        assertTrue(backend.last("explorer/home-ad") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(AdvertiseDialogFragment.class.getName()) != null);
        // tags come back through foreground dispatch, whose intent the system fills in
        assertTrue((shadowOf(shadowOf(nfc).getIntent()).getFlags() & PendingIntent.FLAG_MUTABLE) != 0);
        // Mine names the rowing machine's records
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rowing records", ((TextView) activity.findViewById(R.id.tv_record_title)).getText().toString());
    }
}
