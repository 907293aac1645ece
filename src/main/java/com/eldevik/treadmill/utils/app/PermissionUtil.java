/*
 * Holds the runtime permissions the app asks for at start, checks whether they are granted, and
 * requests them through RxPermissions as observables. A separate check reports whether any
 * location provider is switched on.
 */
package com.eldevik.treadmill.utils.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * 运行时权限：启动时需要的权限列表、检查与申请。
 */
public class PermissionUtil {

    /**
     * 启动时需要的权限：定位（蓝牙扫描）和存储（计划、语音、视频文件）
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean hasPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED counts as missing.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first missing permission. An empty array returns true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Emits true only when every permission is granted.
     */
    public static Observable<Boolean> requestPermission(Activity activity, String... permissions) {
        // The cast requires a FragmentActivity; any other Activity throws ClassCastException.
        // RxPermissions makes the request only when the returned observable is subscribed.
        return new RxPermissions((FragmentActivity) activity).request(permissions);
    }

    /**
     * Emits one result per permission, so the caller can tell a permanent denial apart.
     */
    public static Observable<Permission> requestPermissions(Activity activity, String[] permissions) {
        // Same cast requirement and subscribe-to-request behaviour as requestPermission, but emits
        // one Permission per entry.
        return new RxPermissions((FragmentActivity) activity).requestEach(permissions);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being on is enough. A missing
        // LocationManager yields false.
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
