/*
 * Scan events shared by scan listeners: each device seen and scan start or stop.
 */
package com.eldevik.treadmill.ctble.common.callback;

import com.eldevik.treadmill.ctble.common.data.BleDevice;

public interface BleScanPresenterImp {

    void onScanning(BleDevice bleDevice);

    void onScanStateChanged(boolean scanning);
}
