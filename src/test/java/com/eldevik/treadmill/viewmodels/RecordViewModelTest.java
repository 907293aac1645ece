/*
 * Checks that RecordViewModel fetches history pages from FakeBackend, which answers request paths
 * with canned JSON. Fetched records are mirrored into the local tables marked as uploaded. They
 * are then published as a newest-first list with one title item per month. Machine 0 uses the
 * treadmill endpoint, 1 the rowing one and 2 the elliptical one. The rowing case also shows a
 * failed fetch still listing the stored rows. After each load the main looper is idled so queued
 * work finishes before the assertions.
 */
package com.eldevik.treadmill.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordDBUtils;
import com.eldevik.treadmill.data.db.row.RowRecordDBUtils;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.record.HistoryItem;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordViewModelTest {
    // 15 and 10 March 2024, 15 February 2024, all at noon UTC (seconds)
    private static final int MAR15 = 1710504000, MAR10 = 1710072000, FEB15 = 1707998400;

    private FakeBackend backend;

    @After
    public void tearDown() throws Exception {
        // Removes the fake backend after each test so no later test sends requests to it.
        FakeBackend.uninstall();
    }

    @Test
    public void treadmillPageIsMirroredIntoRoomAndListedByMonth() throws Exception {
        // The request's userId query parameter must carry this value.
        UserInfoManager.setUserid("42");
        // Emptied so only the three fetched records are counted.
        RecordInfoUtils.deleteAll();
        backend = FakeBackend.install();
        backend.answers.put("home/my_record", "{\"resultCode\":\"000000\",\"data\":["
                + "{\"timestamp\":" + FEB15 + ",\"record_id\":5,\"distance\":1000,\"duration\":400,\"plan_type\":1},"
                + "{\"timestamp\":" + MAR15 + ",\"record_id\":7,\"distance\":3000,\"duration\":1200,\"plan_type\":1},"
                + "{\"timestamp\":" + MAR10 + ",\"record_id\":6,\"distance\":2000,\"duration\":800,\"plan_type\":1}]}");

        RecordViewModel model = new RecordViewModel();
        model.getTreadmillHistory();
        model.loadHistoryByMachine(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("/gfit-app-inf/app/home/my_record", backend.requests.get(0).url().encodedPath());
        assertEquals("42", backend.requests.get(0).url().queryParameter("userId"));
        // The first page is asked for with timestamp 0.
        assertEquals("0", backend.requests.get(0).url().queryParameter("timestamp"));
        assertEquals(3, RecordInfoUtils.selectAll().size());
        // isUpload 1 marks a row that came from the server.
        assertEquals(1, RecordInfoUtils.selectByTime(MAR15).isUpload);

        // newest first, one title per month carrying the month's distance
        List<HistoryItem> list = model.getTreadmillHistory().getValue();
        // Five items: the March title, two March records, the February title and one February
        // record; the March title's distance is 3000 + 2000.
        assertEquals(5, list.size());
        assertEquals(HistoryItem.TITLE, list.get(0).type);
        assertEquals(5000, list.get(0).distance);
        // MAR15 is listed first although the server sent the February record first.
        assertEquals(MAR15 * 1000L, list.get(1).timeStamp);
        assertEquals(7, list.get(1).recordId);
        assertEquals(MAR10 * 1000L, list.get(2).timeStamp);
        assertEquals(HistoryItem.TITLE, list.get(3).type);
        assertEquals(1000, list.get(3).distance);
    }

    @Test
    public void rowingAndEllipticalPagesAreMirroredAndAFailedFetchListsTheRoomCopy() throws Exception {
        RowRecordDBUtils.deleteAll();
        backend = FakeBackend.install();
        backend.answers.put("gfit-rowing-inf/app/record/my-records", "{\"resultCode\":\"000000\",\"data\":{\"data\":["
                + "{\"timestamp\":" + MAR15 + ",\"record_id\":9,\"distance\":1500.6,\"duration\":600}]}}");

        RecordViewModel model = new RecordViewModel();
        model.getNonTreadmillHistory();
        model.loadHistoryByMachine(1);
        shadowOf(Looper.getMainLooper()).idle();

        List<HistoryItem> list = model.getNonTreadmillHistory().getValue();
        assertEquals(2, list.size());
        assertEquals(HistoryItem.TITLE, list.get(0).type);
        // The server's 1500.6 m appears as 1500, dropping the fraction.
        assertEquals(1500, list.get(1).distance);
        assertEquals(9, list.get(1).recordId);
        assertEquals(1, RowRecordDBUtils.loadAll().get(0).is_upload);

        // the server is gone: the mirrored row is still listed
        backend.answers.clear();
        backend.requests.clear();
        model.loadHistoryByMachine(1);
        shadowOf(Looper.getMainLooper()).idle();

        list = model.getNonTreadmillHistory().getValue();
        assertEquals(2, list.size());
        assertTrue(backend.requests.get(0).url().encodedPath().contains("gfit-rowing-inf"));
        assertEquals(9, list.get(1).recordId);

        EllipticalRecordDBUtils.deleteAll();
        backend.answers.put("gfit-elliptical-inf/app/record/my-records", "{\"resultCode\":\"000000\",\"data\":{\"data\":["
                + "{\"timestamp\":" + MAR10 + ",\"record_id\":11,\"distance\":2500.0,\"duration\":900}]}}");
        // The non-treadmill list is shared, so after this load it holds only the elliptical month:
        // a title with 2500 and record 11.
        model.loadHistoryByMachine(2);
        shadowOf(Looper.getMainLooper()).idle();

        list = model.getNonTreadmillHistory().getValue();
        assertEquals(2, list.size());
        assertEquals(11, list.get(1).recordId);
        assertEquals(2500, list.get(0).distance);
        assertEquals(1, EllipticalRecordDBUtils.loadAll().get(0).isUpload);
    }
}
