/*
 * Reports the MTU agreed after a request, or the exception when the request fails.
 */
package com.eldevik.treadmill.ctble.common.callback;

import com.eldevik.treadmill.ctble.fastble.exception.BleException;

public abstract class BleMtuChangedCallback extends BleBaseCallback {

    abstract public void onSetMtuFailure(BleException exception);

    abstract public void onMtuChanged(int mtu);
}
