/*
 * Delivers the bytes of a characteristic read, or the exception when the read fails.
 */
package com.eldevik.treadmill.ctble.common.callback;

import com.eldevik.treadmill.ctble.fastble.exception.BleException;

public abstract class BleReadCallback extends BleBaseCallback {

    abstract public void onReadSuccess(byte[] data);

    abstract public void onReadFailure(BleException exception);
}
