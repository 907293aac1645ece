/*
 * Base for heart-rate device controllers. Subclasses start a device and decode its incoming BLE
 * data, then pass the results to the one registered callback through notifyHeartRate or
 * notifyRawData.
 */
package com.eldevik.treadmill.ble.extarDevice.controller;

import com.eldevik.treadmill.ble.extarDevice.HeartDeviceInfoCallBack;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;

public abstract class BaseHeartDeviceController {
    /**
     * This is null until setCallback runs and again after clearCallback. While it is null, both
     * notify methods drop their values silently.
     */
    public HeartDeviceInfoCallBack callback;

    public void setCallback(HeartDeviceInfoCallBack callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        this.callback = null;
    }

    public void notifyHeartRate(int heartRate) {
        if (this.callback != null) {
            this.callback.onValueChanged(heartRate);
        }
    }

    public void notifyRawData(int[] data) {
        if (this.callback != null) {
            this.callback.onDataArrived(data);
        }
    }

    public abstract void startDevice(BleDevice bleDevice);

    public abstract void onDataReceived(String uuid, byte[] data, CTBleConstants.BleInfoType type);
}
