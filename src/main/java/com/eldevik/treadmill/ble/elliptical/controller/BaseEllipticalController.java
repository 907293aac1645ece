/*
 * Contract the holder drives: it passes connection events and raw characteristic data in, and
 * issues start, stop and resistance commands. Subclasses send parsed results back through
 * notifyInfo to a single registered callback.
 */
package com.eldevik.treadmill.ble.elliptical.controller;

import com.eldevik.treadmill.ble.elliptical.callback.EllipticalInfoCallBack;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.entity.elliptical.EllipticalOriginalInfo;

public abstract class BaseEllipticalController {
    public abstract void onDataReceived(String uuid, byte[] data);

    public abstract void onConnected(BleDevice bleDevice);

    public abstract void onDisconnected(BleDevice bleDevice);

    public abstract void setResistance(int level);

    public abstract void start();

    public abstract void stop();

    public EllipticalInfoCallBack infoCallBack;

    public void setInfoCallBack(EllipticalInfoCallBack ellipticalInfoCallBack) {
        infoCallBack = ellipticalInfoCallBack;
    }

    /**
     * Drops the report silently when no callback is set.
     */
    public void notifyInfo(EllipticalOriginalInfo ellipticalInfo) {
        if (infoCallBack != null) {
            infoCallBack.onInfo(ellipticalInfo);
        }
    }
}
