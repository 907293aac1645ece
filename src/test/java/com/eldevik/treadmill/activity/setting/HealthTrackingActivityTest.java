/*
 * Walks the health tracking flow. The chart screen asks for the user's weight and body-fat
 * history, the test answers by hand, and the latest values fill the text views. The plus button
 * starts the weight picker for a result, with the picker set to the latest weight. OK uploads the
 * weight, sets the result code and finishes. When that result is handed back, the chart screen
 * asks for the history again, which becomes the third captured request.
 */
package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HealthTrackingActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void weightHistoryIsChartedAndANewWeightIsPickedUploadedAndReloaded() throws Exception {
        UserInfoManager.setUserid("42");
        FakeBackend backend = FakeBackend.install();
        HealthTrackingActivity health = Robolectric.buildActivity(HealthTrackingActivity.class).setup().get();

        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(sent.getUrl().endsWith("/app/user/health_trace?user_id=42"));
        sent.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{"
                + "\"weights\":[64.1,65.34],\"bfps\":[21.5,20.0]}}"));
        // The last entry of each list is shown with one decimal: 65.34 gives 65.3, and 20.0 stays
        // 20.0.
        assertEquals("65.3", health.weightText.getText().toString());
        assertEquals("20.0", health.bfpText.getText().toString());
        assertEquals(View.VISIBLE, health.bfpLayout.getVisibility());

        // no scale bound: the plus opens the picker with the latest weight
        health.findViewById(R.id.add_weight_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(health).getNextStartedActivityForResult();
        assertEquals(SelectWeightActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is started with request code 15000, and the result code checked later is
        // 10000.
        assertEquals(15000, pick.requestCode);

        SelectWeightActivity select = Robolectric.buildActivity(SelectWeightActivity.class, pick.intent).setup().get();
        // 65.3 kg is split across two wheels: 65 on the kilogram wheel and the remaining 0.3 kg as
        // 300 on the gram wheel.
        assertEquals("65kg", select.weightKgPickView.getLastSelect());
        assertEquals("300g", select.weightGPickView.getLastSelect());
        select.okButton.performClick();

        // Index 1 is the upload, which follows the history request at index 0.
        CookieRequest upload = (CookieRequest) backend.volleyRequests.get(1);
        assertTrue(upload.getUrl().endsWith("/app/user/weight/insert"));
        JSONObject body = new JSONObject(new String(upload.getBody(), "UTF-8"));
        // The wheels join back into 65.3, which is compared within 1e-4 because it is read as a
        // double.
        assertEquals(65.3, body.getDouble("weight"), 1e-4);
        assertEquals("42", body.getString("user_id"));
        // The picker sets result code 10000 and finishes itself once the upload is sent.
        assertEquals(10000, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());

        // back on the chart screen the history is asked for again
        shadowOf(health).receiveResult(pick.intent, 10000, null);
        // Feeding the intent back with code 10000 leads to a third request, again for user 42's
        // history.
        assertEquals(3, backend.volleyRequests.size());
        assertTrue(backend.volleyRequests.get(2).getUrl().endsWith("/app/user/health_trace?user_id=42"));
    }
}
