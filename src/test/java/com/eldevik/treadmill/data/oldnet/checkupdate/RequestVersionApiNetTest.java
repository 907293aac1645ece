/*
 * Checks the app version request and how its answer is handled. The request is captured from a
 * Volley queue that is never started, and its response is delivered by hand. The test then checks
 * the stored release notes, how many background downloads are scheduled and how the update dialog
 * lays out. A second answer with a lower version clears the notes, and the private static request
 * queue is swapped in and out by reflection.
 */
package com.eldevik.treadmill.data.oldnet.checkupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.eldevik.treadmill.app.AppInit;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.dialog.UpdateDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestVersionApiNetTest {

    @After
    public void tearDown() throws Exception {
        // Restores the default AsyncTask executor and clears the injected queue, so the next test
        // builds its own.
        ShadowPausedAsyncTask.reset();
        Field field = AppRequest.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void theVersionAnswerKeepsTheReleaseNotesAndRefetchesTheVoiceList() throws Exception {
        // The queue is never started, so added requests stay pending for the test to collect.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        Field field = AppRequest.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        field.set(null, queue);
        // The resource downloads (OSS) that follow a version answer are kept from running.
        List<Runnable> downloads = new ArrayList<>();
        // Background tasks are recorded instead of run, and their count shows what was scheduled.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);

        AppInit.checkAppVersion();
        List<Request<?>> queued = new ArrayList<>();
        // cancelAll visits each pending request. The filter records it and returns false, so
        // nothing is cancelled.
        queue.cancelAll(request -> queued.add(request) && false);
        CookieRequest ask = (CookieRequest) queued.get(0);
        assertTrue(ask.getUrl().endsWith("app/version"));
        assertEquals(Request.Method.GET, ask.getMethod());

        // Version 99.0.0 counts as newer, so the English notes are kept under new_version_content.
        ask.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"android_version\":\"99.0.0\","
                + "\"android_version_content_en\":\"Faster sync\",\"android_version_content_cn\":\"cn\","
                + "\"medal_version\":\"0.0.0\",\"voice_version\":\"1.0.0\",\"resource_android_version\":0}}"));
        assertEquals("Faster sync", AppPreferences.getString("new_version_content", ""));
        // Only the voice list is fetched again; course data at version 0 is not.
        assertEquals(1, downloads.size());
        // The notes and buttons sit in a panel in the middle of the dimmed screen, not at its top left.
        UpdateDialog dialog = new UpdateDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get(),
                R.style.MyDialog, AppPreferences.getString("new_version_content", ""), () -> { });
        dialog.show();
        ShadowLooper.idleMainLooper();
        // The cancel button's parent is the panel that must have a background and an offset from
        // the top-left corner.
        View panel = (View) dialog.findViewById(R.id.update_cancel).getParent();
        assertNotNull(panel.getBackground());
        assertTrue(panel.getLeft() > 0 && panel.getTop() > 0);

        // The older version 0.0.1 clears the stored notes. The default "x" shows the key holds an
        // empty string rather than being absent.
        ask.deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"android_version\":\"0.0.1\","
                + "\"medal_version\":\"0.0.0\",\"voice_version\":\"1.0.0\",\"resource_android_version\":0}}"));
        assertEquals("", AppPreferences.getString("new_version_content", "x"));
    }
}
