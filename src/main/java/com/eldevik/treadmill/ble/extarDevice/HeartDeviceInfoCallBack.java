/*
 * Listener handed to controllers via setCallback, for single values or int arrays.
 */
package com.eldevik.treadmill.ble.extarDevice;

public abstract class HeartDeviceInfoCallBack {
    public abstract void onValueChanged(int value);

    public abstract void onDataArrived(int[] data);
}
