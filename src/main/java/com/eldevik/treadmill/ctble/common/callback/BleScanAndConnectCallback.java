/*
 * Combines connection events with scan events; onDeviceFound is an optional hook that does nothing
 * unless overridden.
 */
package com.eldevik.treadmill.ctble.common.callback;

import com.eldevik.treadmill.ctble.common.data.BleDevice;

public abstract class BleScanAndConnectCallback extends BleGattCallback implements BleScanPresenterImp {

    public abstract void onScanDevice(BleDevice bleDevice);

    public void onDeviceFound(BleDevice bleDevice) {
    }
}
