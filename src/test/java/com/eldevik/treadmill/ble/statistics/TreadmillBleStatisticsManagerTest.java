/*
 * Checks what TreadmillBleStatisticsManager posts to the backend through a FakeBackend that
 * records each okhttp request and its body. Setting speed and slope through TreadmillControlHolder
 * must produce save_ins instruction reports, and run data must reach save_running_status with at
 * most one request per minute. Both tests set the user id, install the fake, act, then idle the
 * main looper so posted work runs before the recorded requests are read.
 */
package com.eldevik.treadmill.ble.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TreadmillBleStatisticsManagerTest {
    /**
     * Runs both before and after each test, so each starts and ends with no fake backend installed
     * and both singletons cleared; the next getInstance() call builds fresh ones.
     */
    @Before
    @After
    public void tearDown() throws Exception {
        FakeBackend.uninstall();
        TreadmillControlHolder.instance = null;
        TreadmillBleStatisticsManager.instance = null;
    }

    @Test
    public void speedAndSlopeChangesAreReportedAsInstructions() throws Exception {
        UserInfoManager.setUserid("42");
        FakeBackend backend = FakeBackend.install();
        TreadmillControlHolder.getInstance().setSpeedAndSlope(60, 2);
        // Drains the main looper so reports posted there are sent before the recorded requests are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> sent = new ArrayList<>();
        for (okhttp3.Request request : backend.requests) {
            // Every recorded request must target save_ins; the assertion message carries the full
            // URL so an unexpected request shows where it went.
            assertTrue(request.url().toString(), request.url().encodedPath().endsWith("/bluetooth/save_ins"));
            JsonObject body = JsonParser.parseString(backend.bodies.get(request)).getAsJsonObject();
            assertEquals("42", body.get("userId").getAsString());
            // Each report is flattened to "instruction:speed:gradient" so all of them can be
            // compared as one ordered list.
            sent.add(body.get("instruction").getAsInt() + ":" + body.get("speed").getAsInt() + ":" + body.get("gradient").getAsInt());
        }
        // One speed-and-slope call yields three reports in this order: instruction 3 with speed
        // only, 4 with gradient only, then 34 with both.
        assertEquals(List.of("3:60:0", "4:0:2", "34:60:2"), sent);
    }

    @Test
    public void runDataIsReportedAtMostOncePerMinute() throws Exception {
        UserInfoManager.setUserid("42");
        FakeBackend backend = FakeBackend.install();
        TreadmillDataInfo first = new TreadmillDataInfo();
        first.speed = 85;
        first.heartRate = 128;
        first.distance = 150;
        TreadmillBleStatisticsManager manager = TreadmillBleStatisticsManager.getInstance();
        manager.reportDataInfo(first);
        // Sent within the same minute as the first, so it makes no second request; the null report
        // that follows adds none either.
        manager.reportDataInfo(new TreadmillDataInfo());
        manager.reportDataInfo(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, backend.requests.size());
        okhttp3.Request request = backend.last("/bluetooth/save_running_status");
        JsonObject body = JsonParser.parseString(backend.bodies.get(request)).getAsJsonObject();
        // The body carries the first report's values under snake_case keys.
        assertEquals(85, body.get("speed").getAsInt());
        assertEquals(128, body.get("heart_rate").getAsInt());
        assertEquals(150, body.get("distance").getAsInt());
    }
}
