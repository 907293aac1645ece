/*
 * Receives a device's read, notify and write data, each tagged with its characteristic UUID
 * string.
 */
package com.eldevik.treadmill.ctble.common.callback;

public abstract class BleInfoCallBack {

    public abstract void onRead(String uuid, byte[] data);

    public abstract void onNotify(String uuid, byte[] data);

    public abstract void onWrite(String uuid, byte[] data);
}
