/*
 * Robolectric test of RunTogetherRunningPresenter's timed polling of the runners currently
 * running. setUp stops the app's Volley queue and sentRequests drains it, so each request the
 * presenter makes is captured and answered by the test. The fake View records each runner as
 * "nickname distance speed", each list of track positions, and "finished" when loading more ends.
 * The test checks the first GET and the mapping of the two-runner response, a single new request
 * after every ten seconds of main-looper time, stable positions across identical responses, and
 * that release stops the polling.
 */
package com.eldevik.treadmill.presenter.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.data.entity.lab.RunTogetherRunningData;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.fragment.lab.RunTogetherUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunTogetherRunningPresenterTest {
    /**
     * Two runners with offset 2; the presenter's dataManager must keep that offset.
     */
    private static final String RUNNERS = "{\"resultCode\":\"000000\",\"offset\":2,\"timestamp\":1700000000,\"data\":["
            + "{\"user_id\":5,\"nickname\":\"Ann\",\"distance\":1250,\"duration\":600,\"speed\":75},"
            + "{\"user_id\":6,\"nickname\":\"Bo\",\"distance\":300,\"duration\":120,\"speed\":90}]}";
    /**
     * Accumulates across refreshes, so its last entry reflects the most recent callback.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * One list per showPositions call: index 0 comes from the first response, index 1 from the
     * refresh.
     */
    private final List<List<RunTogetherUtils.Position>> positions = new ArrayList<>();

    @Before
    public void setUp() {
        // Requests stay in the app's queue and are answered by the test.
        AppRequest.getRequestQueue().stop();
        sentRequests();
    }

    @Test
    public void runnersArePlacedOnTheTrackAndRefreshedEveryTenSeconds() throws Exception {
        RunTogetherRunningPresenter presenter = new RunTogetherRunningPresenter(new View());
        presenter.start();
        List<CookieRequest> requests = sentRequests();
        assertEquals(1, requests.size());
        assertEquals(Request.Method.GET, requests.get(0).getMethod());
        assertTrue(requests.get(0).getUrl().endsWith("/app/run_together/doing_no_pagination"));

        requests.get(0).deliverResponse(new JSONObject(RUNNERS));
        // Each entry is built by View.showData, for example Ann with distance 1250 and speed 75
        // gives "Ann 1250 75".
        assertEquals("[Ann 1250 75, Bo 300 90]", shown.toString());
        assertEquals(2, presenter.dataManager.getOffset());
        assertEquals(5, positions.get(0).get(0).userId);

        // Ten seconds of looper time run the presenter's scheduled refresh, which must queue
        // exactly one request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        requests = sentRequests();
        assertEquals(1, requests.size());
        requests.get(0).deliverResponse(new JSONObject(RUNNERS));
        // A runner keeps its place on the lap between refreshes.
        for (int i = 0; i < 2; i++) {
            // The x and y values are compared with a tolerance of 0.0001.
            assertEquals(positions.get(0).get(i).x, positions.get(1).get(i).x, 0.0001);
            assertEquals(positions.get(0).get(i).y, positions.get(1).get(i).y, 0.0001);
        }

        // A failed load still retries, until the screen releases the presenter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The refresh is answered with a TimeoutError, and the view must then receive
        // showLoadMoreFinished.
        sentRequests().get(0).deliverError(new TimeoutError());
        assertEquals("finished", shown.get(shown.size() - 1));
        presenter.release();
        // After release, a further ten seconds must queue nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, sentRequests().size());
    }

    private static List<CookieRequest> sentRequests() {
        List<CookieRequest> requests = new ArrayList<>();
        // Every request is marked cancelled. The stopped queue keeps cancelled requests, so only
        // those not cancelled by an earlier drain are returned.
        AppRequest.getRequestQueue().cancelAll(request -> {
            if (!request.isCanceled()) {
                requests.add((CookieRequest) request);
            }
            return true;
        });
        return requests;
    }

    /**
     * An inner, non-static class, so its callbacks write into the test's shown and positions
     * lists.
     */
    private class View implements RunTogetherView.View {
        public void showData(List<BaseRunTogetherData> info) {
            for (BaseRunTogetherData runner : info) {
                // Speed exists only on RunTogetherRunningData, so any other runner type here
                // throws ClassCastException.
                shown.add(runner.getNickname() + " " + runner.getDistance() + " "
                        + ((RunTogetherRunningData) runner).getSpeed());
            }
        }

        public void appendData(List<BaseRunTogetherData> info) {}

        public void showPositions(List<RunTogetherUtils.Position> list) {
            positions.add(list);
        }

        public void showLoadMoreFinished(boolean refreshing) {
            shown.add("finished");
        }
    }
}
