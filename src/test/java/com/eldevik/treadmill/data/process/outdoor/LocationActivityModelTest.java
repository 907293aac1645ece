/*
 * Drives the outdoor location model with synthetic GPS fixes. It checks the distance the model
 * counts, the record row it keeps in the database, its kilometre splits and the route JSON, which
 * is split into paused and moving segments. A second test checks that the outdoor running screen
 * picks a timed mode from a duration extra. The fixes differ only in latitude, so each 0.001
 * degree is about 111 m.
 */
package com.eldevik.treadmill.data.process.outdoor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.ui.sport.running.OutdoorRunningActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityModelTest {

    @Test
    public void gpsFixesBuildDistanceRecordAndRouteWithPauseSegments() {
        // Distance mode with a 1000 m target; the no-op callback lets the model run without a
        // screen.
        LocationActivityModel model = new LocationActivityModel(new Callback(), SportMode.OUTDOOR_DISTANCE, 1000, 0);
        model.start();
        model.onLocationChanged(fix(31.0, 5));
        // Weak fixes (over 20 m) are dropped.
        model.onLocationChanged(fix(31.0020, 35));
        // 31.0 to 31.0045 is 0.0045 degrees, about 500 m, because the 35 m fix in between was
        // skipped.
        model.onLocationChanged(fix(31.0045, 5));
        assertEquals(500, model.getTotalDistance(), 5);
        RecordInfo row = RecordInfoUtils.selectByTime(model.getRecordInfo().time);
        assertEquals(500, row.distance, 5);
        // An outdoor distance run is stored with plan id 202 and plan type 5, and it stays
        // incomplete below the target.
        assertEquals(202, row.planId);
        assertEquals(5, row.planType);
        assertEquals(0, row.isCompleted);

        // Ground covered while paused is drawn but not counted.
        model.pause();
        model.onLocationChanged(fix(31.0063, 5));
        model.resume();
        // Counting resumes from the paused fix at 31.0063, so 0.0047 degrees (about 523 m) is
        // added to 500 m, giving about 1023 m and passing the 1000 m target.
        model.onLocationChanged(fix(31.0110, 5));
        assertEquals(1023, model.getTotalDistance(), 10);
        assertEquals(1, model.getRecordInfo().isCompleted);
        // The first kilometre split is noted at 1000 m.
        assertEquals(1, model.getDistanceNodes().getDistanceNodeList().size());
        assertEquals(1000, model.getDistanceNodes().getDistanceNodeList().get(0).distance_node);

        JsonArray segments = new JsonParser().parse(model.buildRouteJson()).getAsJsonObject()
                .getAsJsonArray("route_info");
        // The segments are: moving, with the fixes at 31.0 and 31.0045; paused, with 31.0063; and
        // moving again, with 31.0110. The dropped fix appears in none of them.
        assertEquals(3, segments.size());
        int[] paused = {0, 1, 0};
        int[] points = {2, 1, 1};
        for (int i = 0; i < 3; i++) {
            JsonObject segment = segments.get(i).getAsJsonObject();
            assertEquals(paused[i], segment.get("is_paused").getAsInt());
            assertEquals(points[i], segment.getAsJsonArray("locations").size());
        }
        model.release();
    }

    @Test
    public void aDurationTargetStartsATimedRun() {
        // what the start screen hands on for a 10-minute target
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutdoorRunningActivity.class)
                .putExtra("duration", 600);
        OutdoorRunningActivity activity = Robolectric.buildActivity(OutdoorRunningActivity.class, intent).create().get();
        // A duration extra of 600 s selects the timed outdoor mode rather than the distance mode.
        assertEquals(SportMode.OUTDOOR_TIME, activity.locationModel.sportMode);
        activity.locationModel.release();
    }

    /**
     * Builds a GPS fix at a fixed longitude, so the distance between fixes depends on latitude
     * alone.
     */
    private static AMapLocation fix(double latitude, float accuracy) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(121.0);
        location.setAccuracy(accuracy);
        return location;
    }

    private static class Callback implements LocationActivityModel.LocationActivityInterface {
        public void onDistanceUpdated(float distance) {}
        public void onFirstLocation(LatLng startPoint) {}
        public void onPathUpdated(LatLng from, LatLng to, boolean paused) {}
        public void onDurationUpdated(String time) {}
        public void onSpeedUpdated(float speed) {}
        public void onStopped(LatLng currentLocation) {}
        public void onLocationUpdating() {}
        public void onSegmentAdded(LatLng latLng) {}
        public void onAccuracyLevelChanged(int level) {}
        public void onCurrentLocationChanged(LatLng latLng) {}
    }
}
