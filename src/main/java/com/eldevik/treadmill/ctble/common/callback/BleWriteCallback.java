/*
 * Reports a write's success with two counters and the bytes just written, or its failure
 * exception.
 */
package com.eldevik.treadmill.ctble.common.callback;

import com.eldevik.treadmill.ctble.fastble.exception.BleException;

public abstract class BleWriteCallback extends BleBaseCallback {

    abstract public void onWriteSuccess(int current, int total, byte[] justWrite);

    abstract public void onWriteFailure(BleException exception);
}
