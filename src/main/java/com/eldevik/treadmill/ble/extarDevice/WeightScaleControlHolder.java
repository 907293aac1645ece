/*
 * Finds, connects and reads a body-weight scale through one shared holder. start makes a new
 * WeightScallControl, stores the caller's WeightScaleInfoCallBack and scans. A device whose name
 * contains WEIGHT_SCALE_DEVICE_NAME is connected. On success, startSession detects the scale type
 * from the advertisement, registers infoCallback with BleControlManager and has WeightScallControl
 * begin measuring.
 */
package com.eldevik.treadmill.ble.extarDevice;

import com.eldevik.treadmill.ble.extarDevice.controller.WeightScallControl;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.callback.BleGattCallback;
import com.eldevik.treadmill.ctble.common.callback.BleInfoCallBack;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.exception.BleException;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.entity.weight.WeightItem;
import com.eldevik.treadmill.utils.ble.HexUtil;

import java.util.List;

public class WeightScaleControlHolder {

    /**
     * Of these, HeShi_2 can only come from a direct setScaleType call.
     */
    public enum ScaleType{
        TianSheng_1,   // 天升
        HeShi_2,   // 和适优
        XingHai_3;   // 興海
    }

    public static WeightScaleControlHolder instance;
    public BleDevice connectedDevice;
    public WeightScaleInfoCallBack infoCallBack;
    public WeightScallControl scaleControl;
    /**
     * Starts as TianSheng_1. detectScaleType sets it to XingHai_3 or back to TianSheng_1 on each
     * connection.
     */
    public ScaleType scaleType = ScaleType.TianSheng_1;

    public static WeightScaleControlHolder getInstance() {
        if (instance == null) {
            instance = new WeightScaleControlHolder();
        }
        return instance;

    }
    public ScaleType getScaleType() {
        return scaleType;
    }
    public void setScaleType(ScaleType mScaleType) {

        this.scaleType = mScaleType;
    }
    public void start(WeightScaleInfoCallBack callBack) {
        // A new WeightScallControl is made on each start, before scanning, so infoCallback has a
        // target once a connection succeeds.
        scaleControl = new WeightScallControl();
        this.infoCallBack = callBack;
        scanForScale();
    }

    public final void scanForScale() {
        BleControlManager.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice device) {
                // Every advertisement whose name contains the constant calls connectScale; a
                // device with a null name is skipped.
                if (device.getName() != null && device.getName().contains(BleConstants.WEIGHT_SCALE_DEVICE_NAME)) {
                    connectScale(device);
                }
            }

            @Override
            public void onScanStateChanged(boolean success) {

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }
        });
    }

    public final void connectScale(BleDevice device) {
        BleControlManager.getInstance().connect(device, new BleGattCallback() {

            @Override
            public void onConnectFailure(BleDevice bleDevice, BleException exception) {
                // Expects start to have set infoCallBack; disconnect and start-connect events are
                // ignored.
                infoCallBack.onConnectFail();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, int status) {
                // The device is stored and the session started before the listener hears of
                // success, so scaleType is already set when onConnectSuccess runs.
                connectedDevice = bleDevice;
                startSession();
                infoCallBack.onConnectSuccess();
            }

            @Override
            public void onDisconnected(boolean isActiveDisConnected, BleDevice device, int status) {

            }

            @Override
            public void onStartConnect() {

            }
        });
    }

    /**
     * Notify, read and write payloads all go to scaleControl the same way, without telling it
     * which kind they are.
     */
    public BleInfoCallBack infoCallback = new BleInfoCallBack() {
        @Override
        public void onNotify(String characteristicUuid, byte[] data) {
            if (scaleControl != null) {
                scaleControl.onDataReceived(characteristicUuid, data);
            }
        }

        @Override
        public void onRead(String characteristicUuid, byte[] data) {
            if (scaleControl != null) {
                scaleControl.onDataReceived(characteristicUuid, data);
            }
        }

        @Override
        public void onWrite(String characteristicUuid, byte[] data) {
            if (scaleControl != null) {
                scaleControl.onDataReceived(characteristicUuid, data);
            }
        }
    };

    public final void startSession() {
       // 其实这里可认为设备已经连接
        detectScaleType(connectedDevice.getScanRecord());   // 设备类型
        BleControlManager.getInstance().addInfoCallback(connectedDevice, infoCallback);
        scaleControl.startMeasure(connectedDevice, infoCallBack);
    }

    public void disconnect() {
        // Does nothing until a connection has succeeded; this method does not reset
        // connectedDevice.
        if (connectedDevice != null) {
            BleControlManager.getInstance().disconnect(connectedDevice);
        }

    }
    // 通过查看广播数据来确定体脂秤类型
    public final void detectScaleType(byte[] scanRecord) {
        // Drops the first 10 characters of the hex form of the scan record. For example,
        // 'AABBCCDDEEFFF0' becomes 'FFF0', which lowercased starts with fff0 and selects
        // XingHai_3; any other start selects TianSheng_1.
        String receive = HexUtil.toHexString(scanRecord).substring(10);
        if (( receive.toLowerCase()).startsWith("fff0")) {
            setScaleType(ScaleType.XingHai_3);
        } else {
            setScaleType(ScaleType.TianSheng_1);
        }
    }

    /**
     * The holder itself calls only onConnectFail and onConnectSuccess; the same object is passed
     * on to startMeasure.
     */
    public interface WeightScaleInfoCallBack {

        public void onConnectFail();

        public void onConnectSuccess();

        void onWeightReceived(WeightItem weightItem);   // 体重数据
    }
}
