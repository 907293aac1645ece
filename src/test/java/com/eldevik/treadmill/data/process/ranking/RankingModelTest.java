/*
 * Checks that the ranking model fetches a leaderboard from the fake backend and hands the parsed
 * RankingInfo to its callback. It also checks that reopening a tab is answered from memory without
 * a new request, and that nothing is sent when the device has no active network. The shown list
 * collects every callback delivery, so the number of deliveries can be compared with the number of
 * requests.
 */
package com.eldevik.treadmill.data.process.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.ranking.RankingInfo;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.ranking.RankingNet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankingModelTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void weeklyRankingIsFetchedOnceThenServedFromMemoryAndNotRequestedOffline() throws Exception {
        UserInfoManager.setUserid("42");
        FakeBackend backend = FakeBackend.install();
        // Any saved weekly ranking file is removed, so the first load cannot be answered from disk
        // and must make the request.
        new File(FileConstants.RANKING_PATH, "weekly").delete();
        Application app = RuntimeEnvironment.getApplication();
        List<RankingInfo> shown = new ArrayList<>();
        RankingModel model = new RankingModel(new RankingNet.RankingInterface() {
            @Override
            public void onRankingLoaded(RankingInfo info) {
                shown.add(info);
            }

            @Override
            public void onFailure() {
            }
        }, app);

        // The tab index comes from the frequency name; the later step reopens the same tab as
        // index 1.
        model.loadRanking(model.indexOfFrequency("weekly"));
        assertEquals(1, backend.volleyRequests.size());
        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(sent.getUrl().endsWith("/app/ranking/info?userId=42&type=weekly"));
        sent.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{"
                + "\"ranking_info\":[{\"ranking\":1,\"nickname\":\"Ann\",\"user_id\":\"7\",\"distance\":42000}],"
                + "\"self_ranking_info\":{\"ranking\":12,\"nickname\":\"me\",\"user_id\":\"42\",\"distance\":9000}}}"));

        // The reply's ranking_info list becomes rankingList and self_ranking_info becomes
        // selfRanking, both tagged with the weekly frequency.
        assertEquals(1, shown.size());
        assertEquals("weekly", shown.get(0).frequency);
        assertEquals("Ann", shown.get(0).rankingList.get(0).nickname);
        assertEquals(12, shown.get(0).selfRanking.ranking);

        // the tab is opened again: no new request
        model.loadRanking(1);
        assertEquals(2, shown.size());
        assertEquals(1, backend.volleyRequests.size());

        // offline, the monthly tab asks nothing
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        model.loadRanking(2);
        // The monthly tab has not been loaded yet, and it still sends no request while offline.
        assertEquals(1, backend.volleyRequests.size());
    }
}
