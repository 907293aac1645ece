/*
 * Tests the run history list. FakeBackend answers requests from canned replies keyed by a URL
 * fragment, and the list puts a month title row above the runs. The first test taps a run to open
 * its finish screen with the run's timestamp, then long-presses and confirms to delete it on the
 * server and in the local database, which leaves only the title. The second test checks that an
 * empty history asks for no further page. Each test first clears the local records, so only the
 * served data fills the list.
 */
package com.eldevik.treadmill.activity.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.record.HistoryItem;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.ui.finish.treadmill.TreadmillNewFinishActivity;
import com.eldevik.treadmill.utils.LanguageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordSummaryActivityTest {
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
    }

    @Test
    public void tappingARunOpensItsFinishScreenAndAConfirmedLongPressDeletesIt() throws Exception {
        UserInfoManager.setUserid("42");
        // App status type 0 is set before the screen opens, so both tests start from the same
        // mode.
        AppMachinePreference.setAppStatusType(0);
        RecordInfoUtils.deleteAll();
        FakeBackend backend = FakeBackend.install();
        // The key holds the first page's timestamp=0 and the language from LanguageUtils, so it
        // answers the opening request.
        backend.answers.put("my_record?userId=42&lang=" + LanguageUtils.getLangShort() + "&timestamp=0&", "{\"resultCode\":\"000000\",\"data\":["
                + "{\"timestamp\":1710504000,\"record_id\":7,\"distance\":3000,\"duration\":1200,\"plan_type\":1}]}");
        // scrolling to the end asks for the page after the last run: there is none
        backend.answers.put("timestamp=1710504000", "{\"resultCode\":\"000000\",\"data\":[]}");
        // Gives the delete call a success answer, so the test can check the local removal that
        // follows.
        backend.answers.put("run_record/delete", "{\"resultCode\":\"000000\",\"data\":1}");
        RecordSummaryActivity activity = Robolectric.buildActivity(RecordSummaryActivity.class).setup().get();
        // Idling the main looper lets the backend's answers reach the list before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // row 0 is the month title, row 1 the run
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out the list at 1080x1920 creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, activity.historyItems.size());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreadmillNewFinishActivity.class.getName(), next.getComponent().getClassName());
        // The finish screen gets the run as its timestamp 1710504000, the value the server sent,
        // and not as its record_id.
        assertEquals(1710504000, next.getIntExtra("KEY_RUN_RECORD_INFO_TIME", 0));
        assertTrue(next.getBooleanExtra("KEY_TO_COMPLETE_ACTIVITY_IS_FROM_HISTORY", false));

        // A long press opens a confirmation dialog, and tapping its OK button sends the delete.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The server delete carries record_id 7 as id, while the local row is looked up by time,
        // so both are checked.
        assertTrue(backend.last("run_record/delete").url().toString().endsWith("id=7"));
        assertNull(RecordInfoUtils.selectByTime(1710504000));
        // One item is left after the run is gone, and it is the month title.
        assertEquals(1, activity.historyItems.size());
        assertEquals(HistoryItem.TITLE, activity.historyItems.get(0).type);
    }

    @Test
    public void reachingTheEndOfAnEmptyHistoryAsksForNoPage() throws Exception {
        UserInfoManager.setUserid("42");
        AppMachinePreference.setAppStatusType(0);
        RecordInfoUtils.deleteAll();
        FakeBackend backend = FakeBackend.install();
        backend.answers.put("my_record?userId=42", "{\"resultCode\":\"000000\",\"data\":[]}");
        RecordSummaryActivity activity = Robolectric.buildActivity(RecordSummaryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.historyItems.isEmpty());
        // The request count before and after loadMore shows whether it reached the backend.
        int asked = backend.requests.size();
        activity.loadMore();
        // With no runs there is no last timestamp to page from, so no request is added.
        assertEquals(asked, backend.requests.size());
    }
}
