package com.eldevik.treadmill.ble.rowing.controller;

import com.eldevik.treadmill.ble.rowing.RowingMachineInfoCallBack;
import com.eldevik.treadmill.ctble.common.data.BleDevice;

/**
 * 划船机控制器基类
 */
public abstract class BaseRowingMachineController {
    /**
     * The holder sets this right after construction. notifyRowingTimeInterval does not check for
     * null, so a subclass must not notify before setCallBack.
     */
    public RowingMachineInfoCallBack callBack;

    /**
     * 连接后监听
     * @param device 设备
     */
    public abstract void onConnected(BleDevice device);

    /**
     * 数据接受监听
     * @param key 特征UUID
     * @param data 数据
     */
    public abstract void onDataReceived(String key, byte[] data);

    /**
     * 断开监听
     * @param device 设备
     */
    public abstract void onDisconnected(BleDevice device);

    /**
     * 停止运动
     */
    public abstract void stop();

    /**
     * 设置状态监听者
     *
     * @param callBack 监听者
     */
    public void setCallBack(RowingMachineInfoCallBack callBack) {
        this.callBack = callBack;
    }

    public void notifyRowingTimeInterval(int interval) {
        callBack.onRowingTimeInterval(interval);
    }
}
