/*
 * Extends the platform BluetoothGattCallback with connection-lifecycle events that carry the
 * BleDevice. BleControlManager's shared gattCallback implements it to retry, and a caller's
 * instance receives the final outcomes.
 */
package com.eldevik.treadmill.ctble.common.callback;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCallback;
import android.os.Build;

import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.exception.BleException;

/**
 * TargetApi only tells lint these calls need API 18; it adds no run-time version check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class BleGattCallback extends BluetoothGattCallback {

    abstract public void onStartConnect();

    abstract public void onConnectFailure(BleDevice bleDevice, BleException exception);

    abstract public void onConnectSuccess(BleDevice bleDevice, int status);

    abstract public void onDisconnected(boolean isActiveDisConnected, BleDevice bleDevice, int status);
}
