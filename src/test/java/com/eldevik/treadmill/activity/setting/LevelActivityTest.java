/*
 * Checks the level screen. The total distance comes from the saved user info page and the level
 * journal from one server request answered by hand, and together they give the shown level, the
 * distance left to the next level and the list of levels. It also checks layout: list rows get a
 * height, a row's status line can take its full text width, and a locked level's medal resource is
 * an image file.
 */
package com.eldevik.treadmill.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.utils.ImageUtils;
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

        // The journal request carries user_id 42 from the setUserid call above.
        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(sent.getUrl().endsWith("/app/user/level/journal?user_id=42"));
        sent.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"level_journals\":["
                + "{\"level\":1,\"timestamp\":1700000000},{\"level\":2,\"timestamp\":1710000000}]}}"));

        // Lv2 agrees with both the journal's latest entry and the 120.7 km total.
        assertEquals("Lv2", activity.levelText.getText().toString());
        // 150 km minus 120.7 km is 29.3 km, shown rounded up as 30 together with the next level,
        // 3.
        assertEquals(String.format(activity.getString(R.string.upgrade_progress_message_with_next_level), 30, 3),
                activity.remainText.getText().toString());
        // 120.7 km minus the level's 50 km start gives 70.7 km into level 2.
        assertEquals(70.7f, activity.levelModel.getDistanceIntoLevel(), 1e-3);
        assertEquals("Beginner", activity.levelModel.getLevelText(2));
        assertEquals(6, activity.levelList.getAdapter().getItemCount());
        // Idling the main looper lets the list lay out, so its first child has a real height.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.levelList.getChildCount() > 0 && activity.levelList.getChildAt(0).getHeight() > 0);
        // a row (inflated without a parent) gives its date line its whole width
        View row = activity.levelList.getAdapter().onCreateViewHolder(activity.levelList, 0).itemView;
        TextView status = row.findViewById(R.id.levelStatusText);
        status.setText("2023/11/14 Activated, a line longer than the icon beside it");
        // The row is measured at most 1000 wide with no height limit, and the status text must get
        // at least the width its paint needs for the whole string.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertTrue(status.getMeasuredWidth() >= status.getPaint().measureText(status.getText().toString()));
        // Picasso loads a locked row's icon, so it is an image file, not an XML shape
        TypedValue icon = new TypedValue();
        // Resolving references puts the file path in icon.string, and its ending shows the file
        // type.
        activity.getResources().getValue(ImageUtils.getLevelMedalRes(3), icon, true);
        assertTrue(icon.string.toString().endsWith(".png"));
    }
}
