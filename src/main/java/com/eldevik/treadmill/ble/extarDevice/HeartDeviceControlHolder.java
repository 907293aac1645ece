/*
 * Keeps one shared connection to an external heart-rate device and routes its data to a controller
 * chosen by device type. connect, or the MI_BAND shortcut, picks the controller, and gattCallback
 * then fills connectedDevice and calls startSession. startSession starts the controller, registers
 * infoCallback with BleControlManager and passes on the caller's HeartDeviceInfoCallBack. Notify,
 * read and write data then flow through infoCallback to the controller. A failed connection or a
 * disconnect calls clearConnectionState, which posts a false BandBleConnectStateEvent and resets
 * connected, connectedDevice and controller.
 */
package com.eldevik.treadmill.ble.extarDevice;

import android.bluetooth.BluetoothGatt;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.extarDevice.controller.BaseHeartDeviceController;
import com.eldevik.treadmill.ble.extarDevice.controller.CTBandDeviceController;
import com.eldevik.treadmill.ble.extarDevice.controller.CTHeartDeviceController;
import com.eldevik.treadmill.ble.extarDevice.controller.HeartRateMonieorDeviceController;
import com.eldevik.treadmill.ble.extarDevice.controller.MiBandDeviceController;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.callback.BleGattCallback;
import com.eldevik.treadmill.ctble.common.callback.BleInfoCallBack;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.exception.BleException;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.entity.event.BandBleConnectStateEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HeartDeviceControlHolder {
    public static HeartDeviceControlHolder instance;
    /**
     * Set by startScan, connect and autoConnectSaved, and read by isDeviceOfType and disconnect.
     */
    public BleConstants.HeartDeviceType deviceType;
    /**
     * Null between sessions and after clearConnectionState; while it is null, infoCallback drops
     * incoming data.
     */
    public BaseHeartDeviceController controller;
    public BleDevice connectedDevice;
    /**
     * True from startSession until clearConnectionState; attachInfoCallback and autoConnectSaved
     * branch on it.
     */
    public boolean connected = false;
    public HeartDeviceInfoCallBack infoCallBack;
    /**
     * Optional listener passed to connect; gattCallback forwards each connection event to it
     * before doing its own bookkeeping.
     */
    public BleGattCallback userGattCallback;

    public static synchronized HeartDeviceControlHolder getInstance() {
        if (instance == null) {
            instance = new HeartDeviceControlHolder();
        }

        return instance;
    }

    public void startScan(BleScanCallback callback, BleConstants.HeartDeviceType heartDeviceType) {
        // deviceType is set before scanning because the filter in onScanning reads it.
        this.deviceType = heartDeviceType;
        // A new list is made for each scan and holds only devices that pass isDeviceOfType, so
        // onScanFinished reports this list instead of the full scanResultList.
        List<BleDevice> bleDevices = new ArrayList<BleDevice>();
        BleControlManager.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice device) {
                if (isDeviceOfType(device)) {
                    bleDevices.add(device);
                    callback.onScanning(device);
                }
            }

            @Override
            public void onScanStateChanged(boolean success) {
                callback.onScanStateChanged(success);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                callback.onScanFinished(bleDevices);
            }
        });

    }

    /**
     * Matches a substring of the advertised name, chosen by the current deviceType; the match is
     * case-sensitive. A null name, or a type with no case here, gives false.
     */
    public final boolean isDeviceOfType(BleDevice device) {
        boolean result = false;
        switch (deviceType) {
            case GFIT_BAND:
                result = device.getName() != null && device.getName().contains("Connect_in_Gfit_App");
                break;
            case GFIT_HEART_RATE_BAND:
                result = device.getName() != null && device.getName().contains("Chitu ba");
                break;
            case HEAR_RATE_MONITOR:
                result = device.getName() != null && (device.getName().contains("Geonaute Dual HR") || device.getName().contains("HRM DUAL V13"));
                break;
            case MI_BAND:
                result = device.getName() != null && device.getName().contains("Mi");
                break;
        }

        return result;
    }

    /**
     * No GATT connection is opened for Mi Band. Success is reported directly with GATT_SUCCESS, so
     * the normal session start runs on the given device.
     */
    public void connectMiBand(BleDevice device) {
        controller = new MiBandDeviceController();
        gattCallback.onConnectSuccess(device, BluetoothGatt.GATT_SUCCESS);
    }

    /**
     * Reconnects to the device saved in AppPreferenceManager, but only when nothing is connected
     * and a type is saved. An empty saved MAC means no device, so no scan starts.
     */
    public void autoConnectSaved() {
        if (!connected) {
            deviceType = AppPreferenceManager.getExtraDeviceType();
            if (deviceType != null) {
                final String mac = AppPreferenceManager.getExtraDeviceMac();
                if (!mac.equals("")) {
                    scanForMac(mac);
                }
            }
        }
    }

    public final void scanForMac(final String mac) {
        BleControlManager.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice bleDevice) {
                // The MAC must match exactly. Each matching result calls connect with the saved
                // type and a null callback, which also clears any earlier userGattCallback.
                if (bleDevice.getMac().equals(mac)) {
                    connect(bleDevice, AppPreferenceManager.getExtraDeviceType(), null);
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

    public void disconnect() {
        // MI_BAND has no GATT connection to close. Connection state is reset only by
        // gattCallback's failure and disconnect handlers, not by this method.
        if (deviceType != BleConstants.HeartDeviceType.MI_BAND) {
            BleControlManager.getInstance().disconnect(connectedDevice);
        }
    }

    /**
     * Tags each payload with its kind (CHANGE for notify, then READ or WRITE) so the controller
     * can tell them apart.
     */
    public BleInfoCallBack infoCallback = new BleInfoCallBack() {
        @Override
        public void onNotify(String characteristicUuid, byte[] data) {
            if (controller != null) {
                controller.onDataReceived(characteristicUuid, data, CTBleConstants.BleInfoType.CHANGE);
            }
        }

        @Override
        public void onRead(String characteristicUuid, byte[] data) {
            if (controller != null) {
                controller.onDataReceived(characteristicUuid, data, CTBleConstants.BleInfoType.READ);
            }
        }

        @Override
        public void onWrite(String characteristicUuid, byte[] data) {
            if (controller != null) {
                controller.onDataReceived(characteristicUuid, data, CTBleConstants.BleInfoType.WRITE);
            }
        }
    };


    /**
     * Shared by the failure and disconnect paths. After the event is posted, the device and
     * controller are forgotten, so later data reaching infoCallback is ignored.
     */
    public final void clearConnectionState() {
        EventBus.getDefault().post(new BandBleConnectStateEvent(false));
        connected = false;
        connectedDevice = null;
        controller = null;
    }

    public BleGattCallback gattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
            if (userGattCallback != null) {
                userGattCallback.onStartConnect();
            }
        }

        @Override
        public void onConnectFailure(BleDevice bleDevice, BleException exception) {
            if (userGattCallback != null) {
                userGattCallback.onConnectFailure(bleDevice, exception);
            }

            clearConnectionState();
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, int status) {
            // Stored before startSession, which uses it to start the controller and to register
            // infoCallback.
            connectedDevice = bleDevice;
            if (userGattCallback != null) {
                userGattCallback.onConnectSuccess(bleDevice, status);
            }
            startSession();
        }

        @Override
        public void onDisconnected(boolean isActiveDisConnected, BleDevice device, int status) {
            if (userGattCallback != null) {
                userGattCallback.onDisconnected(isActiveDisConnected, device, status);
            }

            clearConnectionState();
        }
    };

    public void connect(BleDevice device, BleConstants.HeartDeviceType heartDeviceType, BleGattCallback callback) {
        // Cleared first, then replaced by a new controller for the new type, or left null for a
        // type with no case below.
        controller = null;
        userGattCallback = callback;
        deviceType = heartDeviceType;
        // Returns before the controller switch, so the controller comes from connectMiBand and
        // connectedDevice is set only by gattCallback.
        if (heartDeviceType == BleConstants.HeartDeviceType.MI_BAND) {   // 小米手环特殊处理
            connectMiBand(device);
            return;
        }

        switch (heartDeviceType) {
            case GFIT_BAND:
                controller = new CTBandDeviceController();
                break;
            case HEAR_RATE_MONITOR:
                controller = new HeartRateMonieorDeviceController();
                break;
            case GFIT_HEART_RATE_BAND:
                controller = new CTHeartDeviceController();
                break;
        }
        // Set before the link is up, so disconnect can target this device while the connection is
        // still forming.
        connectedDevice = device;
        BleControlManager.getInstance().connect(device, gattCallback);
    }

    public final void startSession() {
        EventBus.getDefault().post(new BandBleConnectStateEvent(true));
        connected = true;
        if (controller != null) {
            controller.startDevice(connectedDevice);
        }
        BleControlManager.getInstance().addInfoCallback(connectedDevice, infoCallback);
        // A listener attached before the connection came up is handed to the new controller here.
        if (infoCallBack != null) {
            controller.setCallback(infoCallBack);
        }
    }

    /**
     * For a saved MI_BAND, a fresh MiBandDeviceController gets the listener with no connection at
     * all. Otherwise the controller of a live connection gets it at once. Without a connection,
     * autoConnectSaved scans, and startSession hands the listener over once connected.
     */
    public void attachInfoCallback(HeartDeviceInfoCallBack infoCallBack) {
        this.infoCallBack = infoCallBack;
        if (AppPreferenceManager.getExtraDeviceType() == BleConstants.HeartDeviceType.MI_BAND) {
            controller = new MiBandDeviceController();
            controller.setCallback(infoCallBack);
        } else {
            // 如果当前设备已经连上
            if (connected) {
                controller.setCallback(infoCallBack);
            } else {    //如果没有连接->扫描mac
                autoConnectSaved();
            }
        }
    }

    /**
     * Clears the listener here and in the controller, so neither the current session nor a later
     * startSession delivers to it.
     */
    public void detachInfoCallback() {
        this.infoCallBack = null;
        if (controller != null) {
            controller.clearCallback();
        }
    }

    /**
     * An empty saved MAC string means no device has been saved.
     */
    public boolean hasSavedDevice() {
        return !AppPreferenceManager.getExtraDeviceMac().equals("");
    }
}
