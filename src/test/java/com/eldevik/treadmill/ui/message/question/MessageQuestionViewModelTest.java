/*
 * Checks the help-desk question view model's requests and results. A VIP purchase complaint opens
 * a ticket with the complaint details in its body, and a refused feedback reaches the error live
 * data. answerCalls puts an OkHttp interceptor into OkHttpClientManager's static client field.
 * That interceptor records each request's path and body in bodies and answers every call with the
 * current answer string. tearDown resets the Rx scheduler hook, the Retrofit instance and the
 * client field.
 */
package com.eldevik.treadmill.ui.message.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldevik.treadmill.data.netRetrofit.OkHttpClientManager;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class MessageQuestionViewModelTest {
    /**
     * Each entry is the request's encoded path, one space, then the body text.
     */
    private final List<String> bodies = new ArrayList<>();
    /**
     * Read inside the interceptor at call time, so setting it after answerCalls or between calls
     * changes the next reply.
     */
    private String answer;

    /** Answers the app's REST calls in place of the server; nothing leaves the process. */
    private void answerCalls() throws Exception {
        Field field = OkHttpClientManager.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, null);
        OkHttpClient client = OkHttpClientManager.getClient().newBuilder().addInterceptor(chain -> {
            Buffer buffer = new Buffer();
            chain.request().body().writeTo(buffer);
            bodies.add(chain.request().url().encodedPath() + " " + buffer.readUtf8());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build();
        }).build();
        field.set(null, client);
        RetrofitClient.instance = null;
        // Rx io work runs on the calling thread through the trampoline scheduler, so the request
        // completes within the call and idling the main looper delivers the result.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        RetrofitClient.instance = null;
        Field field = OkHttpClientManager.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void aVipPurchaseComplaintOpensATicket() throws Exception {
        answerCalls();
        answer = "{\"resultCode\":\"000000\",\"data\":{\"msgs\":[{\"msg_id\":7,\"grp\":12,\"title\":\"VIP\"}]}}";
        MessageQuestionViewModel model = new MessageQuestionViewModel();
        model.submitVipPurchaseIssue("2024-05-01 10:00", 3, "alipay");
        shadowOf(Looper.getMainLooper()).idle();

        String sent = bodies.get(0);
        assertTrue(sent, sent.startsWith("/gfit-app-inf/app/notification/case-open "));
        // The body starts after the first space, the separator answerCalls puts after the path.
        JSONObject body = new JSONObject(sent.substring(sent.indexOf(' ') + 1));
        assertEquals(12, body.getInt("grp"));
        assertEquals(10, body.getJSONObject("complaint").getInt("type"));
        // params arrives as a JSON string inside complaint, so it is parsed a second time.
        JSONObject params = new JSONObject(body.getJSONObject("complaint").getString("params"));
        assertEquals(3, params.getInt("order_set"));
        assertEquals("alipay", params.getString("pay_method"));
        // msg_id 7 comes from the canned reply, read back through the feedback result live data.
        assertEquals(7, model.getFeedbackResult().getValue().msgs.get(0).msg_id);

        // A refusal from the help desk reaches the form as the server's message.
        answer = "{\"resultCode\":\"300001\",\"resultMsg\":\"Ticket already open\"}";
        model.submitFeedback(21, "close my account");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ticket already open", model.getErrorMessage().getValue());
    }
}
