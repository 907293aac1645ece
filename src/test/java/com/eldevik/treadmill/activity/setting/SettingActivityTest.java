/*
 * Drives the settings screen and the voice download screen with FakeBackend, whose answers map is
 * keyed by request path and whose captured requests are inspected afterwards. The WeChat tests
 * seed a bind_status of 1 so the row offers unbinding, then reach the TwoBottomDialogFragment by
 * its class-name tag. The logout test completes the captured logout request by hand and checks the
 * activity's result. The voice test writes a catalog file, starts two downloads, finishes one, and
 * checks that the stored version belongs to that voice.
 */
package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.event.VoiceZipDownloadSuccessEvent;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.voice.LocalVoice;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Installed fresh in setUp for each test and removed in tearDown, so answers put in one test
     * never reach another.
     */
    private FakeBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = FakeBackend.install();
    }

    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    /**
     * Runs every task already queued on the main looper; called after builds and clicks so posted
     * work and delivered answers take effect before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boundWechatIsUnboundAfterConfirmAndTheRowOffersBindingAgain() {
        // A bind_status of 1 in the status answer makes the row show the unbind text.
        backend.answers.put("oauth_wechart/status", "{\"resultCode\":\"000000\",\"data\":{\"bind_status\":1}}");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        assertEquals(activity.getString(R.string.untied_wechat_account), activity.binding.bindingTypeTextView.getText().toString());

        activity.binding.treadmillLayoutBindingWeChat.performClick();
        idle();
        TwoBottomDialogFragment dialog = (TwoBottomDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TwoBottomDialogFragment.class.getName());
        // Both answers are swapped in before confirming: the delete succeeds, and the status
        // refresh that follows reports unbound, so the row turns back to binding.
        backend.answers.put("oauth_wechart/del", "{\"resultCode\":\"000000\"}");
        backend.answers.put("oauth_wechart/status", "{\"resultCode\":\"000000\",\"data\":{\"bind_status\":0}}");
        dialog.mBinding.confirmText.performClick();
        idle();
        // last returns the most recent captured call to that path; the unbind must be sent as a
        // GET.
        assertEquals("GET", backend.last("oauth_wechart/del").method());
        assertEquals(activity.getString(R.string.binding_wechat), activity.binding.bindingTypeTextView.getText().toString());
    }

    @Test
    public void theUnbindDialogKeepsItsTextsWhenTheScreenIsBuiltAgain() {
        backend.answers.put("oauth_wechart/status", "{\"resultCode\":\"000000\",\"data\":{\"bind_status\":1}}");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        idle();
        controller.get().binding.treadmillLayoutBindingWeChat.performClick();
        idle();
        // recreate rebuilds the activity as after a configuration change; the fragment manager
        // restores the dialog, and its title must still hold the unbind text.
        controller.recreate();
        idle();
        TwoBottomDialogFragment dialog = (TwoBottomDialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(TwoBottomDialogFragment.class.getName());
        assertEquals(controller.get().getString(R.string.untied_wechat_account1), dialog.mBinding.titleText.getText().toString());
    }

    @Test
    public void confirmedLogoutCallsTheServerAndClosesWithTheLogoutResult() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        activity.binding.logoutLayout.performClick();
        // The logout confirmation is a PopupWindow rather than a dialog, so it is found through
        // the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirmTextView).performClick();
        idle();
        CookieRequest logout = null;
        // Scans all captured requests; if several hit passport/logout the last is kept, and none
        // leaves logout null so the test fails.
        for (com.android.volley.Request<?> r : backend.volleyRequests) {
            if (r.getUrl().endsWith("passport/logout")) {
                logout = (CookieRequest) r;
            }
        }
        // deliverResponse calls the request's success listener directly with this JSON, with no
        // network involved.
        logout.deliverResponse(new JSONObject("{\"resultCode\":\"000000\"}"));
        assertEquals(1204, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFinishedVoiceDownloadKeepsTheVersionOfThatVoice() throws Exception {
        // The catalog lists two voices with different versions; the parent directories are created
        // first because Files.write does not create them.
        File catalog = new File(FileConstants.VOICE_FILE_PATH);
        catalog.getParentFile().mkdirs();
        Files.write(catalog.toPath(), ("{\"version\":\"1\",\"voices\":[{\"id\":1001,\"name\":\"Anna\",\"version\":\"2.0.1\"},"
                + "{\"id\":1002,\"name\":\"Ben\",\"version\":\"2.0.2\"}]}").getBytes(StandardCharsets.UTF_8));
        // Voice 1001 is set as the chosen directory before the screen loads the catalog.
        AppPreferenceManager.setVoiceDirectoryName("1001");
        VoiceDownloadActivity activity = Robolectric.buildActivity(VoiceDownloadActivity.class).setup().get();
        // Downloads are requested for 1001 and then 1002, each found by id because list positions
        // follow the screen's own ordering.
        for (int id : new int[]{1001, 1002}) {
            for (int i = 0; i < activity.voiceItems.size(); i++) {
                if (activity.voiceItems.get(i).getId() == id) activity.onDownloadRequested(i);
            }
        }
        idle();
        // The download started first ends first.
        EventBus.getDefault().post(new VoiceZipDownloadSuccessEvent(1001));
        // Only 1001's success is posted, so the stored LocalVoice must map 1001 to its own version
        // 2.0.1 and hold nothing from 1002, which started later.
        LocalVoice saved = new Gson().fromJson(AppPreferences.getPreferences().getString("KEY_LOCAL_VOICE", ""), LocalVoice.class);
        assertEquals(Map.of(1001, "2.0.1"), saved.getVersion());
        catalog.delete();
    }
}
