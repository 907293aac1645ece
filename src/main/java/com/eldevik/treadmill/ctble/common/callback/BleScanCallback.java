/*
 * Scan listener that receives the collected device list at the end; onScanning2 is an optional
 * no-op hook.
 */
package com.eldevik.treadmill.ctble.common.callback;

import com.eldevik.treadmill.ctble.common.data.BleDevice;

import java.util.List;

/**
 * 蓝牙扫描Callback
 */
public abstract class BleScanCallback implements BleScanPresenterImp {

    abstract public void onScanFinished(List<BleDevice> scanResultList);

    public void onScanning2(BleDevice bleDevice) {
    }
}
