/*
 * Checks that the points journal model pages through the point list from the fake backend and
 * labels each entry from the bundled point definitions. It skips unknown events and inserts a date
 * title whenever the day changes. When a new page continues the same day, no second title is
 * added.
 */
package com.eldevik.treadmill.data.process.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GPointActivityModelTest {
    /**
     * Counts onLoaded calls, one for each delivered page.
     */
    private int loaded;

    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void pointJournalsAreLabelledFromPointJsonAndGroupedByDayAcrossPages() throws Exception {
        UserInfoManager.setUserid("42");
        FakeBackend backend = FakeBackend.install();
        GPointActivityModel model = new GPointActivityModel(new GPointActivityModel.Callback() {
            @Override
            public void onLoaded() {
                loaded++;
            }

            @Override
            public void dismiss() {
            }
        });

        // Building the model sends the first page request at once, with timestamp and offset both
        // 0.
        CookieRequest first = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(first.getUrl(), first.getUrl().endsWith("/app/point/list?userId=42&lang=en&timestamp=0&offset=0"));
        // 15 Mar 2024 12:00 and 11:00 UTC, 10 Mar 12:00 UTC; event 99 is not in point.json
        first.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"point\":120,\"offset\":4,\"data\":["
                + "{\"timestamp\":1710504000,\"event_id\":1,\"param\":2500},"
                + "{\"timestamp\":1710500400,\"event_id\":2},"
                + "{\"timestamp\":1710072000,\"event_id\":99},"
                + "{\"timestamp\":1710072000,\"event_id\":3}]}"));

        List<Map<String, Object>> items = model.getItems();
        assertEquals(120, model.getTotalPoint());
        // Four entries minus the unknown one, plus a title for each of the two days, give five
        // items.
        assertEquals(5, items.size());
        assertEquals("2024-03-15", items.get(0).get("date"));
        String run = String.format(Locale.CHINA,
                AppHolder.getContext().getString(R.string.gained_g_points_from_action), "2.5", "跑步");
        // The run entry's param of 2500 is shown as 2.5 in the localized sentence.
        assertEquals(run, items.get(1).get("text"));
        assertEquals(2, items.get(1).get("gPoint"));
        assertEquals(10, items.get(2).get("gPoint"));
        assertEquals("2024-03-10", items.get(3).get("date"));
        assertEquals(5, items.get(4).get("gPoint"));

        // the next page continues from the last entry; the same day gets no second title
        model.loadMore();
        CookieRequest next = (CookieRequest) backend.volleyRequests.get(1);
        // The next request carries the last entry's timestamp and the offset the server returned.
        assertTrue(next.getUrl(), next.getUrl().endsWith("&timestamp=1710072000&offset=4"));
        next.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"point\":120,\"offset\":5,\"data\":["
                + "{\"timestamp\":1710064800,\"event_id\":2}]}"));
        assertEquals(6, items.size());
        // 10 Mar 10:00 UTC falls on the same day as the last title, so only the entry is added, as
        // type 102.
        assertEquals(102, items.get(5).get("type"));
        assertEquals(2, loaded);
    }
}
