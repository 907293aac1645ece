/*
 * Opens the phone-binding screen as if from settings, types a number and a code, taps bind, and
 * checks the JSON body of the bind request and that the screen then finishes. The bind reply is
 * canned on the backend. The main looper is idled after start and after the tap so the request and
 * its reply are handled before the checks.
 */
package com.eldevik.treadmill.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingPhoneActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void settingsEntryBindsTheNumberWithItsCodeAndCloses() throws Exception {
        FakeBackend backend = FakeBackend.install();
        // the fragment reads the service field that earlier screens' requests have filled
        RetrofitClient.getInstance().getApiService();
        backend.answers.put("user/mobile-bind", "{\"resultCode\":\"000000\",\"resultMsg\":\"\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingPhoneActivity.class)
                .putExtra("page_come_from", "setting_to_bind_phone");
        BindingPhoneActivity activity = Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.edt_input_phone)).setText("13812345678");
        ((EditText) activity.findViewById(R.id.edt_input_verification_code)).setText("4321");
        activity.findViewById(R.id.btn_bind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // bodies maps each recorded request to its body text, so the body of the last bind request
        // is parsed as JSON here.
        JSONObject body = new JSONObject(backend.bodies.get(backend.last("user/mobile-bind")));
        assertEquals("phone", body.getString("platform"));
        assertEquals("13812345678", body.getString("passport"));
        assertEquals("4321", body.getString("verifycode"));
        assertTrue(activity.isFinishing());
    }
}
