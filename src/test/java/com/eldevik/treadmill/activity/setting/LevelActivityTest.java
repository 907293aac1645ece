package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void levelJournalAndTotalDistanceGiveTheLevelAndTheDistanceToTheNext() throws Exception {
        UserInfoManager.setUserid("42");
        // 120.7 km run in total: inside level 2 (50-150 km of level.json), 30 km short of level 3
        AppPreferenceManager.setUserInfoPage(new Gson().fromJson(
                "{\"total_statistic\":{\"distance\":120700}}", UserInfoPage.class));
        FakeBackend backend = FakeBackend.install();
        // Android starts the manifest's providers (Picasso's, which the rows' icons need) before the screens
        FakeBackend.startProviders();
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();

        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(sent.getUrl().endsWith("/app/user/level/journal?user_id=42"));
        sent.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"level_journals\":["
                + "{\"level\":1,\"timestamp\":1700000000},{\"level\":2,\"timestamp\":1710000000}]}}"));

        assertEquals("Lv2", activity.levelText.getText().toString());
        assertEquals(String.format(activity.getString(R.string.upgrade_progress_message_with_next_level), 30, 3),
                activity.remainText.getText().toString());
        assertEquals(70.7f, activity.levelModel.getDistanceIntoLevel(), 1e-3);
        assertEquals("Beginner", activity.levelModel.getLevelText(2));
        assertEquals(6, activity.levelList.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.levelList.getChildCount() > 0 && activity.levelList.getChildAt(0).getHeight() > 0);
        // an unlocked row (inflated without a parent) shows its whole date; a locked one its icon, which Picasso decodes
        TextView status = activity.levelList.getChildAt(0).findViewById(R.id.levelStatusText);
        assertTrue(status.getWidth() >= status.getPaint().measureText(status.getText().toString()));
        ImageView locked = activity.levelList.getChildAt(2).findViewById(R.id.iv_icon_medal);
        for (int i = 0; i < 100 && locked.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(locked.getDrawable());
    }
}
