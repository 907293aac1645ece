package com.eldevik.treadmill.ble.treadmill.controller;

import android.util.Log;

import com.eldevik.treadmill.ble.treadmill.TreadMillInfoCallBack;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑步机协议控制抽象基类
 * <p>
 * 该类定义了跑步机协议控制器的通用能力与状态管理逻辑，
 * 用于抽象不同型号或协议跑步机之间的共性操作，包括：
 * <ul>
 *   <li>设备连接与断连事件处理</li>
 *   <li>运行控制（开始、停止、暂停、恢复）</li>
 *   <li>运行参数设置（速度、坡度）</li>
 *   <li>蓝牙数据接收、运行状态与数据分发</li>
 *   <li>多回调监听与事件广播</li>
 * </ul>
 *
 * <p>
 * 子类需实现具体协议细节，如写指令、解析数据、错误处理等。
 */
public abstract class BaseTreadmillController {
    /** 当前跑步机状态 */
    public TreadmillState state = new TreadmillState(TreadmillState.UNKNOWN);

    /** 所有注册的回调监听器 */
    public List<TreadMillInfoCallBack> callbacks = new ArrayList<>();

    /**
     * 添加状态回调监听器
     */
    public void addCallback(TreadMillInfoCallBack callBack) {
        // There is no duplicate check, so a listener added twice gets every event twice. Listeners
        // must not add or clear callbacks while a dispatch loop runs, because ArrayList's iterator
        // then throws ConcurrentModificationException.
        callbacks.add(callBack);
    }

    /**
     * 清除所有注册的回调监听器
     */
    public void clearCallbacks() {
        callbacks.clear();
    }

    /**
     * 设备连接成功回调
     *
     * @param device 当前连接的设备对象
     */
    public abstract void onDeviceConnected(BleDevice device);

    /**
     * 设备断开连接回调
     *
     * @param device 当前断开的设备对象
     */
    public abstract void onDeviceDisconnected(BleDevice device);

    /**
     * 设置运行速度
     *
     * @param speed 设置目标速度值
     */
    public abstract void setSpeed(int speed);

    /**
     * 设置运行坡度
     *
     * @param slope 设置目标坡度值
     */
    public abstract void setSlope(int slope);

    /**
     * 开始运行
     */
    public abstract void start();

    /**
     * 停止运行
     */
    public abstract void stop();

    /**
     * 暂停运行
     */
    public abstract void pause();

    /**
     * 恢复运行
     */
    public abstract void resume();

    /**
     * 处理从 BLE 返回的数据
     *
     * @param uuid 特征值 UUID
     * @param data 数据内容
     * @param bleInfoType 数据类型枚举
     */
    public abstract void onDataReceived(String uuid, byte[] data, CTBleConstants.BleInfoType bleInfoType);

    /**
     * 释放资源与定时器等
     */
    public abstract void release();

    /**
     * 分发运行数据
     *
     * @param dataInfo 跑步数据
     */
    public void dispatchDataInfo(TreadmillDataInfo dataInfo) {
        // Listeners run on the caller's thread, in the order they were added.
        for (TreadMillInfoCallBack callBack : callbacks) {
            callBack.onDataInfo(dataInfo);
        }
    }

    /**
     * 分发状态变更
     *
     * @param state 当前状态
     */
    public void dispatchState(TreadmillState state) {
        for (TreadMillInfoCallBack callBack : callbacks) {
            callBack.onStateChanged(state);
        }
    }

    /**
     * 分发错误信息
     *
     * @param errorInfo 错误信息实体
     */
    public void dispatchError(TreadmillErrorInfo errorInfo) {
        for (TreadMillInfoCallBack callBack : callbacks) {
            callBack.onErrorInfo(errorInfo);
        }
    }

    /**
     * 判断是否需要处理状态变更，并进行通知
     *
     * @param oldState 原状态
     * @param newState 新状态
     */
    public void handleStateChange(TreadmillState oldState, TreadmillState newState) {
        // Only the numeric codes are compared, so a repeated code is not dispatched again. The
        // field starts at -1, so a first real state that differs from it is always dispatched.
        if (oldState.getState() != newState.getState()) {
            Log.d("TAG", "handleTreadmillStateChangeIfNeeded: " + newState.getState());
            dispatchState(newState);
        }
    }

}
