/*
 * Passes a runtime permission result to the OnPermissionResult stored in callbacks under the
 * request code written as a string, then removes that entry, so each callback fires at most once.
 * Codes with no entry are ignored. Access is serialised by locking on TAG.
 */
package com.eldevik.treadmill.utils;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class PermisstionUtilOld {
    public static final String TAG = PermisstionUtilOld.class.getName();
    public static HashMap<String, Object> callbacks = new HashMap<>();

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        synchronized (TAG) {
        OnPermissionResult callback = (OnPermissionResult) callbacks.get(String.valueOf(requestCode));
        if (callback != null) {
            List<String> permissionsDenied = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                // A single non-granted result makes the whole request denied; an empty result
                // array counts as granted.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) permissionsDenied.add(permissions[i]);
            }
            if (permissionsDenied.size() > 0) callback.onDenied(requestCode);
            else callback.onGranted(requestCode);

            callbacks.remove(String.valueOf(requestCode));
        }
        }
    }

    public abstract static class OnPermissionResult {
        public abstract void onGranted(int requestCode);

        public abstract void onDenied(int requestCode);
    }
}
