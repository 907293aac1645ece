/*
 * Walks the recommended plan questionnaire with its requests held in a Volley queue that is never
 * started, so each one can be picked out by path and answered by hand. Delivering the questions
 * builds the pages, and answering the first page stores the chosen answer id. Moving past the last
 * page submits the collected answers. The course response then opens the finish screen and closes
 * the questionnaire.
 */
package com.eldevik.treadmill.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.fragment.recommendPlan.RunGoalFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecommendPlanActivityTest {

    /**
     * AppRequest keeps its queue in a static field; resetting it to null after each test keeps
     * this unstarted queue and its collected requests out of later tests.
     */
    @After
    public void dropTheIdleQueue() throws Exception {
        Field field = AppRequest.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** A queue that is never started: requests are only collected, nothing goes out. */
    private static RequestQueue idleQueue() throws Exception {
        // NoCache and a HurlStack network only satisfy the constructor; start is never called, so
        // no dispatcher threads run and added requests stay in the queue.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        Field field = AppRequest.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        field.set(null, queue);
        return queue;
    }

    private static CookieRequest queued(RequestQueue queue, String path) {
        List<Request<?>> queued = new ArrayList<>();
        // cancelAll runs the filter over every queued request; the filter records each match and
        // always evaluates to false, so nothing is cancelled. The first match is returned, and no
        // match makes get(0) throw.
        queue.cancelAll(request -> request.getUrl().contains(path) && queued.add(request) && false);
        return (CookieRequest) queued.get(0);
    }

    @Test
    public void answersAreSubmittedAndTheRecommendedCourseOpens() throws Exception {
        RequestQueue queue = idleQueue();
        UserInfoManager.setUserid("42");
        // The sex set here decides which pages the activity builds once the questions arrive.
        UserInfoManager.setSex(1);
        RecommendPlanActivity activity = Robolectric.buildActivity(RecommendPlanActivity.class).setup().get();

        CookieRequest questions = queued(queue, "app/question/answer");
        questions.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"goal\":{\"question\":\"Why?\","
                + "\"answers\":[{\"id\":11,\"value\":\"a\"},{\"id\":12,\"value\":\"b\"},{\"id\":13,\"value\":\"c\"},"
                + "{\"id\":14,\"value\":\"d\"}]}}}"));
        shadowOf(Looper.getMainLooper()).idle();
        // A man gets the six general questions, no menstrual pages.
        assertEquals(6, activity.getFragments().size());

        RunGoalFragment goal = (RunGoalFragment) activity.getFragments().get(0);
        // The third radio button stands for the third delivered answer, id 13 of ids 11 to 14,
        // stored on the plan as the string "13".
        goal.radioButton3.setChecked(true);
        goal.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13", activity.getPlanModel().getRunGoal());
        assertEquals(1, activity.currentIndex);

        // Jumping to the last index makes showNextPage submit the answers instead of advancing to
        // another page.
        activity.currentIndex = activity.getFragments().size() - 1;
        activity.showNextPage();
        CookieRequest submit = queued(queue, "app/course/recommend");
        JSONObject body = new JSONObject(new String(submit.getBody(), "UTF-8"));
        // userId is sent as a number even though it was set as the string "42".
        assertEquals(42, body.getInt("userId"));
        assertEquals("13", body.getString("runGoal"));
        assertTrue(!body.has("isMenstrual"));

        submit.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"courseName\":\"Easy 5k\"}}"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommendFinishActivity.class.getName(), next.getComponent().getClassName());
        // The finish screen gets its origin through KEY_IS_FROM, and the plan activity must be
        // finishing after starting it.
        assertEquals(10000, next.getIntExtra("KEY_IS_FROM", 0));
        assertTrue(activity.isFinishing());
    }
}
