/*
 * Robolectric test of lab feedback upload and of the reward dialog, run against the app's Volley
 * queue, which setUp stops so nothing is dispatched. The test builds the LabFeedbackNet request
 * and checks its JSON body. It then delivers a failed and a successful response straight to that
 * request. With the resulting Reward it shows RewardDialogFragment twice, checking the requests
 * that accepting and then declining put in the queue. sentRequests drains the queue, so each call
 * returns only what was added since the previous call.
 */
package com.eldevik.treadmill.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.feedback.Feedback;
import com.eldevik.treadmill.data.entity.feedback.Reward;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.feedback.LabFeedbackNet;
import com.eldevik.treadmill.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogFragmentTest {
    /**
     * Holds one entry per upload callback, in order: onFailure adds null, so index 0 comes from
     * the failed response and index 1 from the successful one.
     */
    private final List<Reward> rewards = new ArrayList<>();

    @Before
    public void setUp() {
        // Requests stay in the app's queue and are answered by the test.
        AppRequest.getRequestQueue().stop();
        // Drains anything already queued, so the counts asserted later start from zero.
        sentRequests();
        // The upload body's user_id is taken from this, as the later check for "1001" shows.
        UserInfoManager.setUserid("1001");
    }

    @Test
    public void labFeedbackEarnsARewardAndChoosingItAsksForThePrepay() throws Exception {
        Feedback feedback = new Feedback();
        feedback.setContent("more robots");
        feedback.setSystem(1);
        feedback.setAttitude(2);
        feedback.setProject_code(3);
        feedback.setProject_version(1);
        LabFeedbackNet net = new LabFeedbackNet(new LabFeedbackNet.UploadFeedbackInterface() {
            public void onSuccess(Reward result) {
                rewards.add(result);
            }

            public void onFailure() {
                rewards.add(null);
            }
        });
        // The request is only built, not queued, so the test can inspect it and call
        // deliverResponse on it directly.
        CookieRequest request = net.buildRequest(feedback);
        assertEquals(Request.Method.POST, request.getMethod());
        assertTrue(request.getUrl().endsWith("/app/lab_feedback/new_insert"));
        JSONObject body = body(request);
        assertEquals("1001", body.getString("user_id"));
        assertEquals("more robots", body.getString("content"));
        assertEquals(2, body.getInt("attitude"));
        assertEquals(3, body.getInt("project_code"));

        // A resultCode other than "000000" must reach the callback as a null entry.
        request.deliverResponse(new JSONObject("{\"resultCode\":\"400001\"}"));
        assertNull(rewards.get(0));
        // A success envelope with reward true and product_code R5 yields a Reward whose isReward
        // is true.
        request.deliverResponse(new JSONObject(
                "{\"resultCode\":\"000000\",\"data\":{\"reward\":true,\"product_code\":\"R5\",\"project_code\":3}}"));
        Reward reward = rewards.get(1);
        assertTrue(reward.isReward());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardDialogFragment dialog = RewardDialogFragment.newInstance(reward, null);
        DialogUtil.showDialogFragment(dialog, activity, "reward");
        // Lets the dialog's transaction commit so rewardTextView exists before it is clicked.
        idle();
        dialog.rewardTextView.performClick();
        idle();
        // Accepting queues two requests, the recorded choice and the payment prepay, found by URL
        // suffix, not by position.
        List<CookieRequest> requests = sentRequests();
        assertEquals(2, requests.size());
        CookieRequest choice = find(requests, "/app/lab_reward/insert");
        // An accepted reward is recorded with is_reward 1; the declined case below expects 0.
        assertEquals(1, body(choice).getInt("is_reward"));
        assertEquals(3, body(choice).getInt("project_code"));
        CookieRequest prepay = find(requests, "/app/wx/pay/prepay");
        assertEquals("R5", body(prepay).getString("product_code"));
        assertFalse(body(prepay).getString("sign").isEmpty());
        // A failed prepay closes the dialog.
        prepay.deliverError(new TimeoutError());
        // Runs the error handling on the main looper before the dialog's state is checked.
        idle();
        assertFalse(dialog.isAdded());

        // Declining records the choice and closes the dialog.
        RewardDialogFragment declined = RewardDialogFragment.newInstance(reward, null);
        DialogUtil.showDialogFragment(declined, activity, "reward");
        idle();
        declined.rewardCancelView.performClick();
        idle();
        requests = sentRequests();
        // Declining queues only the choice record, with no prepay request.
        assertEquals(1, requests.size());
        assertEquals(0, body(find(requests, "/app/lab_reward/insert")).getInt("is_reward"));
        assertFalse(declined.isAdded());
    }

    /**
     * Returns the first request whose URL ends with the given path, so a missing request fails the
     * test with the path in the message.
     */
    private static CookieRequest find(List<CookieRequest> requests, String path) {
        for (CookieRequest request : requests) {
            if (request.getUrl().endsWith(path)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    private static JSONObject body(CookieRequest request) throws Exception {
        // The body bytes are decoded as UTF-8 and parsed as a JSON object.
        return new JSONObject(new String(request.getBody(), "UTF-8"));
    }

    private static List<CookieRequest> sentRequests() {
        List<CookieRequest> requests = new ArrayList<>();
        // The filter returns true for every request, so all of them are marked cancelled. A
        // stopped queue never finishes them, so they stay in it; the isCanceled check skips those
        // taken by an earlier drain.
        AppRequest.getRequestQueue().cancelAll(request -> {
            if (!request.isCanceled()) {
                requests.add((CookieRequest) request);
            }
            return true;
        });
        return requests;
    }

    /**
     * Runs every task already due on the main looper, without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
