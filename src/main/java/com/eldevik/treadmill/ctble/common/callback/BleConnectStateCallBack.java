/*
 * Two-event listener for connected and disconnected notifications without arguments.
 */
package com.eldevik.treadmill.ctble.common.callback;

public interface BleConnectStateCallBack {
    void onConnected();
    void onDisconnected();
}
