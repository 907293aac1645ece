/*
 * Checks WalletActivity's balance display and withdraw button against an in-process OkHttp
 * interceptor. answerWalletCalls swaps OkHttpClientManager's static client, by reflection, for one
 * that logs each URL and answers by path: the balance from the balance field, withdrawals from
 * withdrawReply, anything else with an empty list. Fields read at answer time let a test change
 * replies between activities, and tearDown clears the client so later tests build their own.
 */
package com.eldevik.treadmill.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.eldevik.treadmill.data.netRetrofit.OkHttpClientManager;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    /**
     * Every URL requested, in order, kept across all activities in a test.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Balance in cents, read when each info request is answered.
     */
    private int balance;
    private String withdrawReply = "{\"resultCode\":\"000000\",\"data\":{\"result_code\":0,\"result_msg\":\"done\"}}";

    /** Answers the app's REST calls in place of the server; nothing leaves the process. */
    private void answerWalletCalls() throws Exception {
        Field field = OkHttpClientManager.class.getDeclaredField("client");
        field.setAccessible(true);
        // Clearing the static client makes getClient build a new one, which then gets the
        // interceptor.
        field.set(null, null);
        OkHttpClient client = OkHttpClientManager.getClient().newBuilder().addInterceptor(chain -> {
            String url = chain.request().url().toString();
            sent.add(url);
            String body;
            // The info check comes first; any other URL containing "withdraw" gets the withdraw
            // reply.
            if (url.contains("wallet/info")) {
                body = "{\"resultCode\":\"000000\",\"data\":{\"money\":" + balance + ",\"wx_status\":{\"wecaht_status\":1}}}";
            } else if (url.contains("withdraw")) {
                body = withdrawReply;
            } else {
                body = "{\"resultCode\":\"000000\",\"data\":[]}";
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        }).build();
        field.set(null, client);
        // Cleared together with the client, since the test relies on the next requests reaching
        // the new interceptor.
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
    }

    private long withdrawals() {
        // Counts across every activity opened in the test, not just the last one.
        return sent.stream().filter(url -> url.contains("app/withdraw")).count();
    }

    @Test
    public void theWholeBalanceIsWithdrawnFromOneYuanOn() throws Exception {
        answerWalletCalls();
        balance = 250;
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 250 cents shows as "2.5".
        assertEquals("2.5", wallet.walletMoneyTextView.getText().toString());
        // No journal entries yet: the empty note replaces the list.
        assertEquals(View.VISIBLE, wallet.noRecordTextView.getVisibility());

        wallet.withdrawCashTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The whole balance is sent in cents, 250, not a typed amount.
        assertTrue(sent.toString(), sent.stream().anyMatch(url -> url.contains("app/withdraw?money=250")));
        // After the withdrawal the balance is asked for again.
        assertEquals(2, sent.stream().filter(url -> url.contains("wallet/info")).count());

        // Below 100 cents the button does not withdraw.
        balance = 99;
        WalletActivity poor = Robolectric.buildActivity(WalletActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        poor.withdrawCashTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count is still 1 from the first wallet: opening a second wallet with 99 cents and
        // tapping added no withdrawal.
        assertEquals(1, withdrawals());
    }

    @Test
    public void aRefusedWithdrawalShowsTheServersReason() throws Exception {
        answerWalletCalls();
        balance = 250;
        // A non-success resultCode with a resultMsg; the toast must show that message unchanged.
        withdrawReply = "{\"resultCode\":\"300001\",\"resultMsg\":\"Daily limit reached\"}";
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        wallet.withdrawCashTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Daily limit reached", ShadowToast.getTextOfLatestToast());
    }
}
