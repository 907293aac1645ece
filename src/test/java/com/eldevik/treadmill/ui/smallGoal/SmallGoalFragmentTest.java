/*
 * Loads the small-goal page in a bare host activity and checks what it shows and sends. The first
 * test covers the reward share for an enrolled user, and the second the register, confirm and
 * payment-callback path. The first test answers calls through answerWith, an OkHttp interceptor
 * placed in OkHttpClientManager's static client field; the second uses FakeBackend with a reply
 * per path. tearDown undoes both: it resets the Rx scheduler hook, the Retrofit instance and the
 * client field, and uninstalls the backend. The fragment is added with commitNow and the main
 * looper is idled so its load finishes before any view is read.
 */
package com.eldevik.treadmill.ui.smallGoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.oldnet.login.wechat.WXCallbackActivity;
import com.eldevik.treadmill.data.netRetrofit.OkHttpClientManager;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class SmallGoalFragmentTest {
    /**
     * Full URL of every intercepted request, in the order sent.
     */
    private final List<String> sent = new ArrayList<>();

    /** Answers the app's REST calls in place of the server; nothing leaves the process. */
    private void answerWith(String goal) throws Exception {
        Field field = OkHttpClientManager.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, null);
        OkHttpClient client = OkHttpClientManager.getClient().newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().url().toString());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"),
                            "{\"resultCode\":\"000000\",\"data\":" + goal + "}")).build();
        }).build();
        field.set(null, client);
        RetrofitClient.instance = null;
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        RetrofitClient.instance = null;
        Field field = OkHttpClientManager.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, null);
        FakeBackend.uninstall();
    }

    @Test
    public void anEnrolledUserSeesTheRewardShareOfEachFinisher() throws Exception {
        // Unix seconds 86400 ahead, so the deliver time lies in the future.
        long tomorrow = System.currentTimeMillis() / 1000 + 86400;
        answerWith("{\"activity_current_id\":88,\"has_order\":1,\"bonus\":50000,\"complete_count\":4,"
                + "\"participant_count\":9,\"rules\":\"Run 3 times a week\",\"deliver_time\":" + tomorrow + ","
                + "\"order\":{\"order_status\":10},\"can_complete\":0,\"calendars\":[]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmallGoalFragment fragment = new SmallGoalFragment();
        // commitNow attaches the fragment synchronously, so its views exist once this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The first request must be the current-goal load with project_code 104; if not, the
        // failure message lists every URL sent.
        assertTrue(sent.toString(), sent.get(0).contains("small_goal/current?project_code=104"));
        // activity_current_id 88 from the reply is saved in preferences.
        assertEquals(88, AppPreferences.getInt("current_activity_id", 0));
        assertEquals("Run 3 times a week", fragment.rulesTextView.getText().toString());
        assertNull(fragment.notRegisterView);
        // 500 yuan in the pot, shared by 4 finishers.
        String hint = fragment.smallGoalHint.textView2.getText().toString();
        // Worked: a bonus of 50000 divided by 100 gives 500.0, and 500.0 shared by complete_count
        // 4 gives 125.00 each.
        assertTrue(hint, hint.contains("500.0") && hint.contains("125.00"));
        assertEquals("Register this goal", fragment.registerView.actionButton.getText().toString());
    }

    @Test
    public void aWeChatPaymentIsConfirmedByItsOrderAndTheGoalReloads() throws Exception {
        FakeBackend backend = FakeBackend.install();
        long tomorrow = System.currentTimeMillis() / 1000 + 86400;
        backend.answers.put("small_goal/current", "{\"resultCode\":\"000000\",\"data\":{\"has_order\":1,"
                + "\"deliver_time\":" + tomorrow + ",\"order\":{\"order_status\":10},\"calendars\":[],"
                + "\"wx_info\":{\"wecaht_status\":1,\"subscribe_status\":0}}}");
        backend.answers.put("small_goal/enroll", "{\"resultCode\":\"000000\",\"data\":{\"pay_order\":{\"outtradeno\":\"T-42\"}}}");
        backend.answers.put("wx/pay/order_status", "{\"resultCode\":\"000000\",\"data\":{}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmallGoalFragment fragment = new SmallGoalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.registerView.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The payment dialog is found by its class name used as the tag.
        SmallGoalDialogFragment pay = (SmallGoalDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(SmallGoalDialogFragment.class.getName());
        // its button and words have the room of a panel, not of a column of single words
        assertTrue(pay.confirmTextView.getWidth() > host.getWindow().getDecorView().getWidth() / 2);
        pay.confirmTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.last("small_goal/enroll") != null);

        // WeChat reports the payment to its callback screen.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The callback activity is built on its own and handed a successful PayResp, as the
        // payment SDK would deliver it.
        Robolectric.buildActivity(WXCallbackActivity.class).setup().get().onResp(paid);
        shadowOf(Looper.getMainLooper()).idle();
        // The order-status check carries the outtradeno T-42 taken from the enroll reply.
        assertEquals("T-42", backend.last("wx/pay/order_status").url().queryParameter("outtradeno"));
        int loads = 0;
        for (okhttp3.Request request : backend.requests) {
            loads += request.url().toString().contains("small_goal/current") ? 1 : 0;
        }
        // Two loads of the current goal: one when the fragment opened and one more after the
        // payment is confirmed.
        assertEquals(2, loads);
    }
}
