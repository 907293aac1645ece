/*
 * Indication callback: reports whether enabling it succeeded, then delivers each changed
 * characteristic value.
 */
package com.eldevik.treadmill.ctble.common.callback;

import com.eldevik.treadmill.ctble.fastble.exception.BleException;

public abstract class BleIndicateCallback extends BleBaseCallback {

    abstract public void onIndicateSuccess();

    abstract public void onIndicateFailure(BleException exception);

    abstract public void onCharacteristicChanged(byte[] data);
}
