/*
 * Opens VideoDetailActivity for lesson 7 with FakeBackend returning canned rowing lesson intro and
 * detail replies, then checks RowingVideoDetailFragment. The intro fills the name, time and heat
 * figures; the detail's six actions feed the list. The list shows three actions until the
 * find-more row is tapped, then all six.
 */
package com.eldevik.treadmill.ui.video.detail.rowing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.ui.video.detail.VideoDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RowingVideoDetailFragmentTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void aRowingLessonShowsItsFiguresHeadingsAndFirstThreeActionsThenAllOnFindMore() throws Exception {
        FakeBackend backend = FakeBackend.install();
        // Type 1 selects the rowing detail fragment and the rowing endpoints the answers are keyed
        // by.
        AppMachinePreference.setAppStatusType(1);
        // Duration 1800 shows as "30" (1800 / 60) and heat 150000 as "150" (150000 / 1000).
        backend.answers.put("gfit-rowing-inf/app/lesson/intro", "{\"resultCode\":\"000000\",\"data\":{\"name\":\"Pyramid\","
                + "\"level_desc\":\"Beginner\",\"duration\":1800,\"heat\":150000,\"max_rhythm\":28,\"instrument\":\"rowing\","
                + "\"desc\":\"Six rows\",\"coach\":{\"name\":\"Bo\"},\"comments\":[],\"body_parts\":[],\"specific_point\":[]}}");
        StringBuilder actions = new StringBuilder();
        // Builds six actions, ids and orders 1 to 6, with a comma before every item but the first,
        // so the JSON array stays valid.
        for (int i = 1; i <= 6; i++) {
            actions.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"order\":").append(i)
                    .append(",\"name\":\"Row ").append(i).append("\",\"duration\":60,\"rhythm\":20}");
        }
        backend.answers.put("gfit-rowing-inf/app/lesson/detail", "{\"resultCode\":\"000000\",\"data\":{\"plan_name\":\"Pyramid\","
                + "\"size\":6,\"action\":[" + actions + "]}}");

        Intent intent = new Intent().putExtra("KEY_VIDEO_RUN_LESSON_ID", 7);
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The lesson id from the intent must reach both requests as the lesson_id query.
        assertTrue(backend.last("lesson/intro?lesson_id=7") != null && backend.last("lesson/detail?lesson_id=7") != null);
        RowingVideoDetailFragment fragment = (RowingVideoDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container_fragment);

        assertTrue(fragment.binding.tvLessonNameLevel.getText().toString().contains("Pyramid"));
        assertEquals("30", fragment.binding.courseTime.getText().toString());
        assertEquals("150", fragment.binding.courseHeat.getText().toString());
        assertEquals(activity.getString(R.string.video_detail_actions),
                ((TextView) activity.findViewById(R.id.action_title5)).getText().toString());
        assertEquals(activity.getString(R.string.video_detail_points),
                ((TextView) activity.findViewById(R.id.action_title3)).getText().toString());

        assertEquals(3, fragment.binding.videoLessonRecyclerView.getAdapter().getItemCount());
        // A height above zero shows the find-more row was laid out and visible, not just present.
        assertTrue(fragment.binding.findMoreLayout.getHeight() > 0);
        fragment.binding.findMoreLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, fragment.binding.videoLessonRecyclerView.getAdapter().getItemCount());
    }
}
