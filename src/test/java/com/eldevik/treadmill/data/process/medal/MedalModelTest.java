/*
 * Tests the medal model against a fake backend that records outgoing Volley requests, so each test
 * can check a request's URL or body and then feed it a JSON reply. The tests cover three paths.
 * The user's owned medals are resolved from the bundled catalog. A shared run that earns a medal
 * is announced on the default EventBus and saved in preferences. The adapter's medal dialog takes
 * the award time from the stored user medal file.
 */
package com.eldevik.treadmill.data.process.medal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.adapter.medal.MedalAdapter;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.event.GetNewMedalEvent;
import com.eldevik.treadmill.data.entity.medal.Medal;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.record.OnShareRecordNet;
import com.eldevik.treadmill.dialog.MedalActivityDialog;
import com.eldevik.treadmill.utils.FileUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MedalModelTest {
    @After
    public void tearDown() throws Exception {
        // The backend is installed statically, so it is removed after every test to keep one
        // test's recorded requests out of the next.
        FakeBackend.uninstall();
    }

    @Test
    public void ownedMedalsAreTakenFromTheBundledCatalogInServerOrder() throws Exception {
        UserInfoManager.setUserid("42");
        FakeBackend backend = FakeBackend.install();
        List<Medal> owned = new ArrayList<>();
        // The callback appends whatever list the model delivers, so owned stays empty until the
        // reply below is delivered.
        MedalModel.fetchUserMedals(owned::addAll);

        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(sent.getUrl().endsWith("/app/user/medal/list?userId=42"));
        // 999 is not in medal.json and is left out
        sent.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":["
                + "{\"medal_id\":202},{\"medal_id\":999},{\"medal_id\":101}]}"));

        // Three ids came back and one is dropped, which leaves two in the server's order, 202 then
        // 101, not in catalog order.
        assertEquals(2, owned.size());
        assertEquals(202, owned.get(0).getId());
        assertEquals(101, owned.get(1).getId());
        List<Medal> all = MedalModel.loadAllMedals();
        // The full catalog holds eight medals, and three of them are in category 1.
        assertEquals(8, all.size());
        assertEquals(3, MedalModel.filterMedalsByCategory(all, 1).size());
    }

    /**
     * This EventBus version finds subscriber methods named onEvent by their parameter type, so the
     * class and the method are public; the field keeps the received event for the asserts.
     */
    public static class NewMedalListener {
        public GetNewMedalEvent event;

        public void onEvent(GetNewMedalEvent event) {
            this.event = event;
        }
    }

    @Test
    public void sharingARecordThatEarnsAMedalRaisesTheNewMedalEvent() throws Exception {
        UserInfoManager.setUserid("42");
        FakeBackend backend = FakeBackend.install();
        // what the finish screen queues when the run is shared to WeChat moments
        AppRequest.addRequest(new OnShareRecordNet().createShareRequest(1710504000, 1, 1));
        CookieRequest share = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(share.getUrl().endsWith("/app/run_record/share"));
        JSONObject body = new JSONObject(new String(share.getBody(), "UTF-8"));
        assertEquals(42, body.getInt("userId"));
        assertEquals(1710504000, body.getInt("recordTimestamp"));
        assertEquals(1, body.getInt("shareChannel"));

        NewMedalListener listener = new NewMedalListener();
        EventBus.getDefault().register(listener);
        // The listener is unregistered even if delivery throws, so the shared default bus keeps no
        // subscriber from this test.
        try {
            share.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"events\":["
                    + "{\"event_id\":1},{\"event_id\":2,\"new_medals\":[201],\"timestamp\":1710504000}]}}"));
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        // Of the two events in the reply, only the second carries new_medals, and the raised event
        // holds just that one entry.
        assertEquals(1, listener.event.getNewMedalResponse.size());
        assertArrayEquals(new int[]{201}, listener.event.getNewMedalResponse.get(0).new_medals);
        assertTrue(AppPreferences.getString("get_new_medal", "").contains("201"));
    }

    @Test
    public void aTappedMedalShowsTheTimeThatMedalWasAwarded() throws Exception {
        // what DownloadUserMedalNet keeps: the user's medals in the server's order
        FileUtils.writeFile(new File(FileConstants.USER_MEDAL_JSON_PATH),
                "[{\"medal_id\":202,\"timestamp\":1700000000},{\"medal_id\":101,\"timestamp\":1710504000}]");
        List<Medal> all = MedalModel.loadAllMedals();
        Medal medal101 = null;
        for (Medal medal : all) {
            if (medal.getId() == 101) medal101 = medal;
        }
        // Android starts the manifest's providers (Picasso's, which the badge needs) before the screens
        FakeBackend.startProviders();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The owned list holds only medal 101, and the dialog is opened at that medal's index in
        // the full catalog.
        MedalAdapter adapter = new MedalAdapter(activity, all, new ArrayList<>(List.of(medal101)));
        adapter.showMedalDialog(all.indexOf(medal101), true);
        // The file lists 202 first, so reading 1710504000 here shows the award time is matched by
        // medal id, not by position.
        assertEquals(1710504000, ((MedalActivityDialog) ShadowDialog.getLatestDialog()).timestamp);
    }
}
