package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private FakeBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = FakeBackend.install();
    }

    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boundWechatIsUnboundAfterConfirmAndTheRowOffersBindingAgain() {
        backend.answers.put("oauth_wechart/status", "{\"resultCode\":\"000000\",\"data\":{\"bind_status\":1}}");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        assertEquals(activity.getString(R.string.untied_wechat_account), activity.binding.bindingTypeTextView.getText().toString());

        activity.binding.treadmillLayoutBindingWeChat.performClick();
        idle();
        TwoBottomDialogFragment dialog = (TwoBottomDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TwoBottomDialogFragment.class.getName());
        backend.answers.put("oauth_wechart/del", "{\"resultCode\":\"000000\"}");
        backend.answers.put("oauth_wechart/status", "{\"resultCode\":\"000000\",\"data\":{\"bind_status\":0}}");
        dialog.mBinding.confirmText.performClick();
        idle();
        assertEquals("GET", backend.last("oauth_wechart/del").method());
        assertEquals(activity.getString(R.string.binding_wechat), activity.binding.bindingTypeTextView.getText().toString());
    }

    @Test
    public void confirmedLogoutCallsTheServerAndClosesWithTheLogoutResult() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        activity.binding.logoutLayout.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirmTextView).performClick();
        idle();
        CookieRequest logout = null;
        for (com.android.volley.Request<?> r : backend.volleyRequests) {
            if (r.getUrl().endsWith("passport/logout")) {
                logout = (CookieRequest) r;
            }
        }
        logout.deliverResponse(new JSONObject("{\"resultCode\":\"000000\"}"));
        assertEquals(1204, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
