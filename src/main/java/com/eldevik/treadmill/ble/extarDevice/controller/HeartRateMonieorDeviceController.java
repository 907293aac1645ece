/*
 * Handles a standard BLE heart-rate sensor. startDevice enables heart-rate notifications 400 ms
 * later. Each notification from the 2A37 measurement characteristic is read as an unsigned 8-bit
 * rate from byte 1 and passed to the callback.
 */
package com.eldevik.treadmill.ble.extarDevice.controller;

import android.os.Handler;

import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHelper;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;

public class HeartRateMonieorDeviceController extends BaseHeartDeviceController {

    @Override
    public void startDevice(BleDevice bleDevice) {
        // The Handler uses the calling thread's Looper, so startDevice must be called on a Looper
        // thread.
        new Handler().postDelayed(() -> onDeviceStart(bleDevice), 400);
    }

    @Override
    public void onDataReceived(String uuid, byte[] data, CTBleConstants.BleInfoType type) {

        if (data != null && uuid.equalsIgnoreCase("00002A37-0000-1000-8000-00805F9B34FB")) {
            handleHeartRateData(data);
        }
    }

    public final void handleHeartRateData(byte[] data) {
        int heartRate = data[1] & 0xff;
        notifyHeartRate(heartRate);
    }

    private void onDeviceStart(BleDevice bleDevice) {
        sendEnableNotify(bleDevice);
    }

    public final void sendEnableNotify(BleDevice bleDevice) {
        HeartDeviceControlHelper.enableHeartRateNotify(bleDevice);
    }
}
