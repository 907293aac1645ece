/*
 * Drives the page that shows another user's profile. The activity gets the viewed user's id as a
 * string extra and sends one cookie request for that user's home data, which the test answers by
 * hand before checking the views. The first test follows the medal strip from adapter items to a
 * drawn icon and then the click into that user's medal list. The second feeds a week whose only
 * record has zero distance and draws the histogram. FakeBackend captures the Volley requests and
 * is uninstalled after each test.
 */
package com.eldevik.treadmill.activity.otherUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ImageView;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class OtherUserActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void anotherUsersPageShowsTheirTotalsLevelAndOpensTheirMedals() throws Exception {
        // The signed-in user is 42 but the page is for user 77, so the request is checked for 77.
        UserInfoManager.setUserid("42");
        FakeBackend backend = FakeBackend.install();
        // Providers are started before the screen opens, so the image loader can fill the medal
        // icon later in this test.
        FakeBackend.startProviders();
        // medal 101's picture is downloaded, as a 1x1 PNG
        File medal = new File(FileConstants.MEDAL_IMAGE_FOLDER_PATH + "public/medal/img/android/medal_101_0_1.png");
        // Creates the folders under the medal image folder so that writing the file below does not
        // fail on a missing directory.
        medal.getParentFile().mkdirs();
        Files.write(medal.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class)
                .putExtra("KEY_TO_OTHER_ACTIVITY", "77");
        // The id goes in as the string "77", and the medal intent later carries it as the int 77.
        OtherUserActivity activity = Robolectric.buildActivity(OtherUserActivity.class, intent).setup().get();

        // Index 0 is the first Volley request the activity queued, its home-data call; nothing is
        // answered until deliverResponse below.
        CookieRequest sent = (CookieRequest) backend.volleyRequests.get(0);
        assertTrue(sent.getUrl().endsWith("/app/home/other?userId=77&lang=en"));
        // The answer is handed straight to the request, so the views below show it with no network
        // round trip.
        sent.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"point\":35,\"level\":2,"
                + "\"sex\":0,\"nickname\":\"Ann\",\"last_medals\":[101,202],"
                + "\"total_statistic\":{\"heat\":1,\"distance\":120700,\"duration\":36000,\"days\":12,\"count\":30},"
                + "\"last_daily_records\":[{\"timestamp\":1710504000,\"heat\":300,\"distance\":5000,\"duration\":1800}]}}"));

        assertEquals("Ann", activity.mNicknameTextView.getText().toString());
        assertEquals("12", activity.mTotalDayTextView.getText().toString());
        assertEquals("30", activity.mTotalCountTextView.getText().toString());
        // With sex 0 in the answer, the content line uses the "her" wording.
        assertEquals(activity.getString(R.string.other_user_her), activity.mContentTextView.getText().toString());
        // Level 2 fills the level format with the number and the level's name, here "Beginner".
        assertEquals(String.format(activity.getString(R.string.otheruser_level), 2, "Beginner"),
                activity.mLevelTextView.getText().toString());
        // The two ids in last_medals give two adapter items before any row is laid out.
        assertEquals(2, activity.mRecyclerView.getAdapter().getItemCount());
        // the medal strip draws its icons
        shadowOf(Looper.getMainLooper()).idle();
        // Both rows are attached as children only after the main looper runs its pending layout
        // work.
        assertEquals(2, activity.mRecyclerView.getChildCount());
        // Picasso decodes the downloaded file on its own thread
        ImageView icon = activity.mRecyclerView.getChildAt(0).findViewById(R.id.medal_image_icon);
        // Polls at most 200 times at 10 ms each, about two seconds in total. Each pass sleeps the
        // real thread for the decoder and advances the main looper so the decoded image can be
        // posted to the view.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNotNull("the medal's picture was not loaded", icon.getDrawable());

        // Tapping the medal area must start OthersMedalActivity with the viewed user's id as an
        // int extra.
        activity.mOtherMedalLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OthersMedalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("KEY_USER_ID", 0));
    }

    @Test
    public void aWeekWithNoDistanceDrawsItsChart() throws Exception {
        UserInfoManager.setUserid("42");
        FakeBackend backend = FakeBackend.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class)
                .putExtra("KEY_TO_OTHER_ACTIVITY", "77");
        OtherUserActivity activity = Robolectric.buildActivity(OtherUserActivity.class, intent).setup().get();
        ((CookieRequest) backend.volleyRequests.get(0)).deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{"
                + "\"point\":0,\"level\":1,\"sex\":1,\"nickname\":\"Bo\",\"last_medals\":[],"
                + "\"total_statistic\":{\"heat\":0,\"distance\":0,\"duration\":0,\"days\":1,\"count\":1},"
                + "\"last_daily_records\":[{\"timestamp\":1710504000,\"heat\":20,\"distance\":0,\"duration\":600}]}}"));

        // the bars are scaled by the week's longest distance, here 0
        activity.mHistogramView.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        // Reaching this line shows that drawing with a longest distance of 0 finished without
        // throwing, and the nickname shows the answer was applied.
        assertEquals("Bo", activity.mNicknameTextView.getText().toString());
    }
}
