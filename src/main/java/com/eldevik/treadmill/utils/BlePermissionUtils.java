/*
 * Requests coarse and fine location permission through RxPermissions and reports the outcome
 * through a callback. requestCount is static and shared by all calls, rising by one for each
 * granted permission. Once it reaches 2, or on devices below Android 6.0, no request is made and
 * onComplete fires at once. Permissions denied in a call are collected in that call's list, and
 * the callback fires on completion or error, after which the stored subscription is disposed.
 */
package com.eldevik.treadmill.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BlePermissionUtils {
    /**
     * Holds the subscription of the latest request so onError and onComplete can dispose it; each
     * new request replaces it.
     */
    public static Disposable permissionDisposable;
    /**
     * Counts granted results across all calls; the shown code never lowers or resets it.
     */
    public static int requestCount = 0;
    public static Disposable getPermissionDisposable() {
        return permissionDisposable;
    }

    public static void setPermissionDisposable(Disposable permissionDisposable) {
        BlePermissionUtils.permissionDisposable = permissionDisposable;
    }

    public static int getRequestCount() {
        return requestCount;
    }

    public static void addOneRequest() {
        BlePermissionUtils.requestCount++;
    }

    public static void requestBlePermission(Activity context, IBlePermissionGrantedCallback callback) {
        List<Permission> permissionList = new ArrayList<>();
        //判断安卓版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getRequestCount() < 2) {
            //创建管理类
            RxPermissions rxPermission = new RxPermissions(context);
            // requestEach emits one Permission per requested permission, so a normal run gives two
            // onNext calls and then onComplete.
            rxPermission.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .compose(RxSchedulerHelper.ioToMainThread())
                    .subscribe(new Observer<Permission>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            setPermissionDisposable(d);
                        }

                        @Override
                        public void onNext(Permission permission) {
                            // Both branches for a refusal do the same thing, recording it whether
                            // or not a rationale should be shown. Example: one grant and one
                            // refusal leave the count at 1 and the list at one entry.
                            if (permission.granted) {
                                //授予了权限
                                addOneRequest();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                //未授予权限
                                permissionList.add(permission);
                            } else {
                                //未授予权限
                                permissionList.add(permission);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Ends the subscription before reporting failure, so no further
                            // results arrive.
                            if (getPermissionDisposable() != null && !getPermissionDisposable().isDisposed()) {
                                getPermissionDisposable().dispose();
                            }
                            if (callback != null) {
                                callback.onFailed();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Success needs requestCount at 2 and no denied result. If the count
                            // is below 2 and permissionList is empty, no callback fires.
                            if (getRequestCount() >= 2 && permissionList.isEmpty()) {
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            } else if (permissionList.size() > 0) {
                                if (callback != null) {
                                    callback.onFailed();
                                }
                            }

                            // Disposal runs after the callback, whatever the outcome.
                            if (getPermissionDisposable() != null && !getPermissionDisposable().isDisposed()) {
                                getPermissionDisposable().dispose();
                            }
                        }
                    });
        } else {
            // Below Android 6.0, location permission is granted at install, so success is reported
            // directly; the same happens once the shared count reaches 2.
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    /**
     * onFailed fires on an error or when any permission is denied; onComplete fires on success or
     * when the request is skipped.
     */
    public interface IBlePermissionGrantedCallback {
        void onFailed();
        void onComplete();
    }

}
