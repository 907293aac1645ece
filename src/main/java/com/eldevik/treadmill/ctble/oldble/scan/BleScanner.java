package com.eldevik.treadmill.ctble.oldble.scan;

import com.eldevik.treadmill.ctble.common.data.BleScanState;
import com.eldevik.treadmill.ctble.fastble.FastBleManager;

/**
 * Scanning for the old plan. Every scan runs in FastBleManager, so stopping one stops that.
 */
public class BleScanner {

    public void stopScan() {
        if (FastBleManager.getInstance().getScanState() == BleScanState.STATE_SCANNING) {
            FastBleManager.getInstance().cancelScan();
        }
    }
}
