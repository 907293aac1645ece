/*
 * Reports location availability and accuracy. The constructor registers a broadcast receiver for
 * provider changes, which passes isGpsEnabled to the callback on each change. startLocationUpdates
 * picks the best enabled provider and posts a LocationAccuracyEvent on the default EventBus, first
 * for the last known fix and then for each update. release undoes both registrations and clears
 * the fields.
 */
package com.eldevik.treadmill.utils;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.event.LocationAccuracyEvent;

import de.greenrobot.event.EventBus;

public class GPSHelper {

    /**
     * Used only for the permission check; the location manager and the receiver use the
     * application context from AppHolder.
     */
    public Context context;
    public GPSCallback callback;
    public LocationManager locationManager = (LocationManager) AppHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
    /**
     * Non-null between registration and release; release uses this to decide whether to
     * unregister.
     */
    public com.eldevik.treadmill.utils.GPSHelper.Receiver receiver;
    public LocationListener locationListener;

    public GPSHelper(Context context, com.eldevik.treadmill.utils.GPSHelper.GPSCallback callback) {
        this.context = context;
        this.callback = callback;

        registerProvidersReceiver();
    }

    /**
     * Either fine or coarse permission is enough. With neither permission, or with no enabled
     * provider, no updates start and no event is posted.
     */
    public void startLocationUpdates() {
        Criteria criteria = new Criteria();

        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_MEDIUM);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (locationManager == null)
            return;
        // The true flag limits the choice to enabled providers, so null means none of them is on.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider != null) {
            // Read before requesting updates so that an event goes out at once, with accuracy 0 if
            // the provider has no cached fix.
            Location location = locationManager.getLastKnownLocation(provider);
            // Updates come at most every 2000 ms and only after 10 m of movement. The listener is
            // kept in a field so release() can remove it.
            if (locationListener != null)
                locationManager.removeUpdates(locationListener);
            // Each update only forwards its accuracy; provider on and off changes reach the
            // callback through the receiver instead.
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    postAccuracyEvent(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };
            locationManager.requestLocationUpdates(provider, 2000, 10, locationListener);
            postAccuracyEvent(location);
        }

    }

    /**
     * Registered on the application context, so it stays active until release unregisters it;
     * final, so the constructor's call cannot be overridden.
     */
    public final void registerProvidersReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.location.PROVIDERS_CHANGED");

        receiver = new com.eldevik.treadmill.utils.GPSHelper.Receiver();
        AppHolder.getContext().registerReceiver(receiver, filter);
    }

    /**
     * Each step checks for null first, so a second call does nothing more; afterwards isGpsEnabled
     * returns false.
     */
    public void release() {
        if (receiver != null) {
            AppHolder.getContext().unregisterReceiver(receiver);
            receiver = null;
        }

        if (context != null) {
            context = null;
        }

        if (callback != null)
            callback = null;

        if (locationManager != null) {
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
                locationListener = null;
            }
            locationManager = null;
        }

    }

    public boolean isGpsEnabled() {
        if (locationManager == null)
            return false;

        // Either GPS or network counts as enabled, so a device with only network location turned
        // on reports true.
        boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (isGpsProviderEnabled || isNetworkProviderEnabled) {
            return true;
        } else {
            return false;
        }
    }

    public final void postAccuracyEvent(Location location) {
        // A null location still posts an event, with accuracy 0.
        float accuracy = 0;
        if (location != null) {
            accuracy = location.getAccuracy();
            EventBus.getDefault().post(new LocationAccuracyEvent(accuracy));
        } else {
            EventBus.getDefault().post(new LocationAccuracyEvent(accuracy));
        }
    }

    /**
     * A non-static inner class, so it reads the current callback field; after release the callback
     * is null and broadcasts are ignored.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared with String.matches, which treats the argument as a regular
            // expression over the whole string.
            if (intent.getAction() != null && intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                if (callback != null)
                    callback.onGpsStatusChanged(isGpsEnabled());
            }
        }
    }

    public interface GPSCallback {
        void onGpsStatusChanged(boolean isEnable);
    }
}
