/*
 * Delivers a signal-strength reading as an integer, or the exception when reading it fails.
 */
package com.eldevik.treadmill.ctble.common.callback;

import com.eldevik.treadmill.ctble.fastble.exception.BleException;

public abstract class BleRssiCallback extends BleBaseCallback {

    abstract public void onRssiFailure(BleException exception);

    abstract public void onRssiSuccess(int rssi);
}
