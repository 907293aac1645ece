/*
 * Reports whether enabling notifications succeeded, then delivers each changed value;
 * BleControlManager forwards these to BleInfoCallBack.
 */
package com.eldevik.treadmill.ctble.common.callback;

import com.eldevik.treadmill.ctble.fastble.exception.BleException;

public abstract class BleNotifyCallback extends BleBaseCallback {

    abstract public void onNotifySuccess();

    abstract public void onNotifyFailure(BleException exception);

    abstract public void onChanged(byte[] data);
}
