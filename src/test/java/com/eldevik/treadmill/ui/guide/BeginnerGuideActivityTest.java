/*
 * Walks BeginnerGuideActivity through its states, from searching for a treadmill to the start
 * step, and then skips. Robolectric switches the Bluetooth adapter on and FakeBackend catches the
 * network request. The test drives the presenter directly: it feeds one scan result into the scan
 * callback, clicks through the layouts, and advances the main looper by fixed durations so timed
 * steps run. Skipping from the start state must mark the login as succeeded, send a skip record
 * with step 4, open HomepageActivity and finish the activity.
 */
package com.eldevik.treadmill.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ui.guide.present.BeginnerGuidePresenter;
import com.eldevik.treadmill.ui.home.HomepageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BeginnerGuideActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void guideFindsOneTreadmillThenSkipFromStartLogsTheUserIn() throws Exception {
        FakeBackend backend = FakeBackend.install();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is switched on before the activity is built, so setup sees an enabled adapter.
        shadowOf(adapter).setEnabled(true);
        BeginnerGuideActivity activity = Robolectric.buildActivity(BeginnerGuideActivity.class).setup().get();
        // The cast relies on the activity's presenter being a BeginnerGuidePresenter, through
        // which the test reaches the scan callback and the selected device.
        BeginnerGuidePresenter presenter = (BeginnerGuidePresenter) activity.presenter;
        assertEquals(BeginnerGuideActivity.State.SEARCH_TREADMILL, activity.state);
        // the link opens the feedback form, the jump skips (its dialog on a panel of its own)
        assertEquals(activity.getString(R.string.feedback_text), activity.linkTextView.getText().toString());
        assertEquals(activity.getString(R.string.guide_skip), activity.jumpTextView.getText().toString());
        activity.showSkipDialog();
        assertNotNull(((View) activity.skipDialog.findViewById(R.id.skip_one_item_text_view).getParent()).getBackground());
        activity.skipDialog.dismiss();

        // A single found device, with RSSI -50 and an empty scan record, is what leads to the
        // ONE_TREADMILL search state checked below.
        BleDevice found = new BleDevice(adapter.getRemoteDevice("AA:BB:CC:DD:EE:01"), -50, new byte[0]);
        presenter.scanCallback.onScanning(found);
        activity.scanTreadmillLayout.performClick();
        // One second of fake time lets the delayed step after the click run before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BeginnerGuideActivity.State.BIND_TREADMILL, activity.state);
        assertEquals(BeginnerGuideActivity.SearchState.ONE_TREADMILL, presenter.getSearchState());
        assertEquals(found, presenter.selectedDevice);

        // The start sequence is called directly rather than through the UI, and two seconds of
        // fake time let it reach START.
        presenter.showStartSequence();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BeginnerGuideActivity.State.START, activity.state);

        activity.jumpLayout.performClick();
        assertEquals(AppEnum.LoginState.LOGIN_SUCCEED, AppPreferenceManager.getLoginState());
        // Index 0 means the skip record is the first request of this test.
        assertTrue(backend.volleyRequests.get(0).getUrl().contains("skip_data/insert"));
        JSONObject body = new JSONObject(new String(backend.volleyRequests.get(0).getBody(), "UTF-8"));
        assertEquals(4, body.getInt("step"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
