/*
 * Holds the GPS track for a run. It screens raw fixes for plausibility, keeps the last accepted
 * point for its owner to update, collects track points and fits a map camera to the track's
 * bounding box. The owner calls isInvalidFix, then addPoint and setLastLocation in its own order;
 * fitCamera reads the collected points to choose the center and zoom.
 */
package com.eldevik.treadmill.data.process.outdoor;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationModel {

    public List<LatLng> trackPoints = new ArrayList<>();

    /**
     * Set only through setLastLocation. isInvalidFix uses it for the jump test, so it must hold
     * the previous accepted fix.
     */
    public LatLng lastLocation = null;

    // 判断是否是无效定位点
    public boolean isInvalidFix(AMapLocation location) {
        // Rejects accuracy above 20 m and near-zero accuracy values.
        if (location.getAccuracy() > 20 || location.getAccuracy() < 0.0001) {
            return true;
        }

        // Both coordinates within 0.0001° of zero count as no fix.
        if (Math.abs(location.getLatitude()) < 0.0001 && Math.abs(location.getLongitude()) < 0.0001) {
            return true;
        }

        LatLng oldLatLng = lastLocation;
        LatLng newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (oldLatLng != null) {
            float distance = AMapUtils.calculateLineDistance(oldLatLng, newLatLng);
            // A jump of more than 1e6 m (1000 km) from the last accepted point is rejected.
            if (distance > 1e6) {
                return true;
            }
        }
        return false;
    }

    public float calculateZoom(float width, float height) {
        int cameraWidth = ScreenUtils.getScreenWidth(AppHolder.getInstance());
        int cameraHeight = ScreenUtils.dp2px(AppHolder.getContext(), 255f);

        // Each axis uses 15.8 minus log2 of metres over camera pixels, and the height is scaled by
        // 1.5 against a 255 dp view. Example: 1000 m over a 1080 px width gives about 15.91, while
        // 1000 m of height over 765 px gives 15.8 − log2(1500/765) ≈ 14.83. The smaller zoom wins
        // so both spans fit.
        float widthZoom = (float)(15.8 - Math.log((width / cameraWidth)) / Math.log(2));
        float heightZoom = (float)(15.8 - Math.log((height * 1.5 / cameraHeight)) / Math.log(2));
        float zoom = widthZoom < heightZoom ? widthZoom : heightZoom;
        // Clamped to 3..20 so very large or very small tracks still get a usable zoom.
        if (zoom < 3) {
            zoom = 3;
        }

        if (zoom > 20) {
            zoom = 20;
        }
        return zoom;
    }

    public LatLng getTopPoint() {
        // Throws on an empty list; fitCamera calls these only when there are at least two points.
        LatLng top = trackPoints.get(0);
        for (LatLng latlng : trackPoints) {
            if (latlng.latitude > top.latitude) {
                top = latlng;
            }
        }
        return top;
    }

    public LatLng getBottomPoint() {
        LatLng bottom = trackPoints.get(0);
        for (LatLng latlng : trackPoints) {
            if (latlng.latitude < bottom.latitude) {
                bottom = latlng;
            }
        }
        return bottom;
    }

    public LatLng getLeftPoint() {
        LatLng left = trackPoints.get(0);
        for (LatLng latlng : trackPoints) {
            if (latlng.longitude < left.longitude) {
                left = latlng;
            }
        }
        return left;
    }

    public LatLng getRightPoint() {
        LatLng right = trackPoints.get(0);
        for (LatLng latlng : trackPoints) {
            if (latlng.longitude > right.longitude) {
                right = latlng;
            }
        }
        return right;
    }

    public void fitCamera(AMap aMap) {
        if (getPoints() == null || getPoints().size() < 2) {
            return;
        }

        LatLng top = getTopPoint();
        LatLng bottom = getBottomPoint();
        LatLng left = getLeftPoint();
        LatLng right = getRightPoint();

        // Width is measured along the left point's latitude, from its longitude to the right
        // point's; both spans get 20% padding before the zoom is computed.
        float widthDistance = AMapUtils.calculateLineDistance(left, new LatLng(left.latitude, right.longitude));
        widthDistance = 1.2f * widthDistance;

        float heightDistance = AMapUtils.calculateLineDistance(top, new LatLng(bottom.latitude, top.longitude));
        heightDistance = 1.2f * heightDistance;

        float zoom = calculateZoom(widthDistance, heightDistance);

        // The center is the midpoint of the bounding box, not the average of the points.
        double latitude = (bottom.latitude + top.latitude) / 2;
        double longtitude = (left.longitude + right.longitude) / 2;

        LatLng center = new LatLng(latitude, longtitude);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(center, zoom, 0, 0));
        // moveCamera changes the view without animation.
        aMap.moveCamera(cameraUpdate);
    }

    public List<LatLng> getPoints() {
        return trackPoints;
    }

    public LatLng getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(LatLng currentLatLng) {
        lastLocation = currentLatLng;
    }

    public void addPoint(LatLng latLng) {
        trackPoints.add(latLng);
    }
}
