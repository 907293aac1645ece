/*
 * FastBleManager's scan flag: finishScan acts only while it is STATE_SCANNING.
 */
package com.eldevik.treadmill.ctble.common.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
