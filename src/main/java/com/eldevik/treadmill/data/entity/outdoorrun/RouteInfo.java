/*
 * Records a stretch of an outdoor run: a start time taken from the system clock in epoch seconds,
 * an end time set later, a RUNNING or PAUSED state, and the points passed along the way. The
 * constructor stores its argument directly as that state. addLocation appends each LatLng as a
 * two-float array holding latitude and then longitude, in call order.
 */
package com.eldevik.treadmill.data.entity.outdoorrun;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteInfo {

    public static final int RUNNING = 0;
    public static final int PAUSED = 1;

    private int begin_stamp;
    private int end_stamp;
    private int is_paused; // RUNNING 或 PAUSED
    private List<float[]> locations = new ArrayList<>();

    public RouteInfo(int isPauseEnable) {
        // Dividing milliseconds by 1000 gives whole epoch seconds, which are then cast to int.
        begin_stamp = (int) (System.currentTimeMillis() /1000);
        is_paused = isPauseEnable;
    }

    public int getBegin_stamp() {
        return begin_stamp;
    }

    public void setBegin_stamp(int begin_stamp) {
        this.begin_stamp = begin_stamp;
    }

    public int getEnd_stamp() {
        return end_stamp;
    }

    public void setEnd_stamp(int end_stamp) {
        this.end_stamp = end_stamp;
    }

    public int getIs_paused() {
        return is_paused;
    }

    public void setIs_paused(int is_paused) {
        this.is_paused = is_paused;
    }

    public void addLocation(LatLng newLatLng) {
        // Narrowing each double to float keeps only about seven significant digits per coordinate.
        float[] location = new float[2];
        location[0] = (float) newLatLng.latitude;
        location[1] = (float) newLatLng.longitude;
        locations.add(location);
    }
}
