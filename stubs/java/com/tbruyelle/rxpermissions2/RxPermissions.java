/*
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2, not served), on RxJava 2. It asks
 * the activity for the permissions through a headless fragment, as the library does, and emits
 * one Permission per name with its grant state.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    static final int REQUEST_CODE = 42;

    private final Activity activity;
    private final RequestFragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragment = findOrAddFragment(activity);
    }

    /**
     * Emits one value: true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /**
     * Emits one Permission per name, in the order given. Granted ones are answered at once; the
     * others after the user answers the system dialog.
     */
    public Observable<Permission> requestEach(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.requestEach requires at least one input permission");
        }
        return Observable.defer(() -> requestImplementation(permissions));
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            PublishSubject<Permission> subject = fragment.subjects.get(permission);
            // A name already being asked for waits on the pending answer instead of asking twice.
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.subjects.put(permission, subject);
                unrequested.add(permission);
            }
            answers.add(subject);
        }
        if (!unrequested.isEmpty()) {
            String[] toRequest = unrequested.toArray(new String[0]);
            activity.runOnUiThread(() -> fragment.requestPermissions(toRequest, REQUEST_CODE));
        }
        return Observable.concat(answers);
    }

    private static RequestFragment findOrAddFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Headless fragment that receives the activity's permission results.
     */
    public static class RequestFragment extends Fragment {
        final Map<String, PublishSubject<Permission>> subjects = new ConcurrentHashMap<>();

        public RequestFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
