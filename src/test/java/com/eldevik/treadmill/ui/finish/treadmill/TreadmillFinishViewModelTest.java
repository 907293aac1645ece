/*
 * Drives TreadmillFinishViewModel from a saved RecordInfo through to what the finish screen and
 * the share card show. Each test inserts a run into the record database and installs FakeBackend
 * with canned JSON answers keyed by endpoint path. It then calls initFromBundle with the run's
 * timestamp and idles the main looper so the loading work and LiveData posts finish. Assertions
 * read the LiveData values, the record as saved again, and the request bodies the backend
 * captured.
 */
package com.eldevik.treadmill.ui.finish.treadmill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.finish.FinishActionDataBean;
import com.eldevik.treadmill.data.entity.finish.TreadmillFinishData;
import com.eldevik.treadmill.data.entity.finish.VideoLessonConfigBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.process.sport.VideoRunDataManager;
import com.eldevik.treadmill.dialog.ShareDialog;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TreadmillFinishViewModelTest {
    @After
    public void tearDown() throws Exception {
        // Removes the fake backend so requests in other tests are not answered with this test's
        // canned replies.
        FakeBackend.uninstall();
    }

    @Test
    public void finishedRunGetsComparisonsAndExtraHeatAndIsUploadedForSharing() throws Exception {
        // Sex 1, 70 kg and a birthday twenty years back make up the profile that the extra-heat
        // check below depends on. The year is taken from the current date, so the age stays 20
        // whenever the test runs.
        UserInfoManager.setUserid("42");
        UserInfoManager.setSex(1);
        UserInfoManager.setWeight(70f);
        UserInfoManager.setBirthday((Calendar.getInstance().get(Calendar.YEAR) - 20) + "-01-01");
        // Empties the record table so that selectByTime finds only this run.
        RecordInfoUtils.deleteAll();
        int time = 1710504000;
        RecordInfo run = new RecordInfo(time, 0, "free", 1, 0, "null", 0, 0);
        run.distance = 5000;
        run.duration = 1800;
        run.heat = 350000; // 350 kcal
        RecordInfoUtils.insert(run);
        FakeBackend backend = FakeBackend.install();
        // The reply's runDays, runTimes and imageUrl are expected to reach model.shareData, which
        // is checked further down.
        backend.answers.put("run_record/insert",
                "{\"resultCode\":\"000000\",\"data\":{\"runDays\":3,\"runTimes\":9,\"imageUrl\":\"img\"}}");

        TreadmillFinishViewModel model = new TreadmillFinishViewModel();
        Bundle bundle = new Bundle();
        // The view model finds its record by this key, so the value must equal the timestamp
        // inserted above.
        bundle.putInt("KEY_RUN_RECORD_INFO_TIME", time);
        model.initFromBundle(bundle);
        shadowOf(Looper.getMainLooper()).idle();

        TreadmillFinishData shown = model.finishDataLive.getValue();
        assertEquals("350", shown.heat);
        // 5000 m in 1800 s is 5 km in half an hour, which is 10 km/h and shows as "10.0".
        assertEquals("10.0", shown.avgSpeed);
        assertEquals("00:30:00", shown.duration);
        assertTrue(shown.symbolizeHeatText, shown.symbolizeHeatText.startsWith("≈1"));

        RecordInfo saved = RecordInfoUtils.selectByTime(time);
        // 30 minutes is the 30-60 min bucket of SymbolizeDuration.json
        assertTrue(saved.durationReferenceId == 7201 || saved.durationReferenceId == 7202);
        // 350 kcal is in the 300+ band: burger, cheesecake or cream cake, one of each
        assertTrue(saved.heatReferenceId >= 6301 && saved.heatReferenceId <= 6303);
        assertEquals(1, saved.heatReferenceQuantity);
        // the upload's flag is kept, so the run is not sent again
        assertEquals(1, saved.isUpload);
        // man under 30, 70 kg: (15.2 * 70 + 680) * 1000 basal, + 25 % for 10 km/h + 4 % for 5 km
        assertEquals(29, saved.basalMetabolismIncPromotion);
        // The basal value is (15.2 * 70 + 680) * 1000 = 1744000, and the 29 % increase with
        // integer division gives 1744000 * 29 / 100 = 505760.
        assertEquals(1744000 * 29 / 100, saved.extraHeat);

        // The upload body carries the run's timestamp, which ties the request to this record.
        assertTrue(backend.bodies.get(backend.last("run_record/insert")).contains("\"timestamp\":" + time));
        assertEquals(3, model.shareData.getRunDays());
        assertEquals(9, model.shareData.getRunTimes());
        assertEquals("10.0", model.shareData.getAvgSpeed());
        // The share distance must be exactly the finish screen's distance string.
        assertEquals(shown.distanceString, model.shareData.getDistance());

        // The share card downloads the picture at imageUrl; one that can't be fetched ("img" is
        // no URL) falls back to the bundled picture, so the card gets a picture to share.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialog dialog = new ShareDialog(activity, R.style.CommonDialog);
        dialog.show();
        dialog.bindData(model.shareData, model.shareData.getHeatReferenceId());
        View card = dialog.findViewById(R.id.card_image_view);
        // Polls up to 100 times, 20 ms apart, which allows about two seconds. The background is
        // set only after the download attempt ends, and each idle lets that result reach the view.
        for (int i = 0; i < 100 && card.getBackground() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(card.getBackground());
    }

    @Test
    public void videoLessonGetsItsSpeedBandAndListsTheActionsItReached() throws Exception {
        RecordInfoUtils.deleteAll();
        int time = 1710507600;
        // 2500 m in 1000 s: 9 km/h
        RecordInfo run = new RecordInfo(time, 9101, "video", 10, 0, "null", 0, 0);
        run.distance = 2500;
        run.duration = 1000;
        run.heat = 200000;
        RecordInfoUtils.insert(run);
        FakeBackend backend = FakeBackend.install();
        // The three actions last 600, 400 and 300 s, so they end at 600, 1000 and 1300 s into the
        // lesson.
        backend.answers.put("video_lesson/detail", "{\"resultCode\":\"000000\",\"data\":{\"action\":["
                + "{\"name\":\"warm up\",\"duration\":600},{\"name\":\"run\",\"duration\":400},"
                + "{\"name\":\"cool down\",\"duration\":300}]}}");
        // what the lesson's detail page saved: level 3, coach 7
        VideoRunDataManager.setSportLevel("3");
        // pickCoach below is expected to choose coach 7 because of this saved id.
        VideoRunDataManager.setCoachId(7);

        TreadmillFinishViewModel model = new TreadmillFinishViewModel();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_RUN_RECORD_INFO_TIME", time);
        model.initFromBundle(bundle);
        shadowOf(Looper.getMainLooper()).idle();

        // + 20 % for 9-10 km/h + 2 % for 2.5 km
        assertEquals(22, model.finishDataLive.getValue().proportion);
        // The lesson's 1000 s end with its second action.
        List<FinishActionDataBean> actions = model.finishActionsLive.getValue();
        // Warm up ends at 600 s and run ends at 1000 s, which is all of the run's duration. Cool
        // down would only start then, so just two actions are listed.
        assertEquals(2, actions.size());
        assertEquals("run", actions.get(1).action_name);
        // the finish screen shows the lesson's coach, once the coaches are known
        model.pickCoach(new Gson().fromJson("{\"coach_list\":[{\"coach_id\":3},{\"coach_id\":7}]}",
                VideoLessonConfigBean.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, model.coachDataLive.getValue().coach_id);
    }
}
