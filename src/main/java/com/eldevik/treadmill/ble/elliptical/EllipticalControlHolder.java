/*
 * Keeps one shared connection to an elliptical and the controller that talks to it. connect stores
 * the caller's gatt callback. connectDevice then builds a new HWEllipticalController and asks
 * BleControlManager to connect using gattCallback. On success, onDeviceConnected marks the link
 * up, notifies the UI, lets the controller start its setup, saves the device name and MAC, and
 * registers dataCallback, which feeds notifications and reads into the controller; parsed info
 * returns through controllerInfoCallback to infoCallBack. After a drop that is not flagged active,
 * and with reconnectEnabled set, retryConnect waits for Bluetooth and scans again for the same
 * MAC.
 */
package com.eldevik.treadmill.ble.elliptical;

import android.os.Handler;
import android.util.Log;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.elliptical.callback.EllipticalInfoCallBack;
import com.eldevik.treadmill.ble.elliptical.controller.BaseEllipticalController;
import com.eldevik.treadmill.ble.elliptical.controller.HWEllipticalController;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.callback.BleConnectStateCallBack;
import com.eldevik.treadmill.ctble.common.callback.BleGattCallback;
import com.eldevik.treadmill.ctble.common.callback.BleInfoCallBack;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.exception.BleException;
import com.eldevik.treadmill.data.entity.elliptical.EllipticalOriginalInfo;

import java.util.List;

public class EllipticalControlHolder {
    /**
     * Created on the first getInstance call; all state below is shared through this one object.
     */
    public static EllipticalControlHolder instance;
    /**
     * Replaced with a fresh HWEllipticalController on every connectDevice call, including
     * reconnects, so parsed state such as loop counts does not carry over.
     */
    public BaseEllipticalController controller;

    /**
     * Set true in onDeviceConnected, and false in onDeviceDisconnected and disconnect().
     */
    public boolean connected = false;
    public BleConnectStateCallBack connectStateCallBack;
    public BleDevice device;
    /**
     * Only read in this class; when true, a disconnect not flagged active starts retryConnect.
     */
    public boolean reconnectEnabled = false;

    public EllipticalInfoCallBack infoCallBack;

    /**
     * Registered after each successful connection. Notifications and read replies both go to
     * controller.onDataReceived, so the controller treats them the same way; write confirmations
     * are ignored.
     */
    public BleInfoCallBack dataCallback = new BleInfoCallBack() {
        @Override
        public void onNotify(String uuid, byte[] data) {
            if (controller != null) {
                controller.onDataReceived(uuid, data);
            }
        }

        @Override
        public void onRead(String uuid, byte[] data) {
            if (controller != null) {
                controller.onDataReceived(uuid, data);
            }
        }

        @Override
        public void onWrite(String uuid, byte[] data) {
        }
    };

    /**
     * Set by connect(). gattCallback forwards every event to it after the holder's own handling.
     */
    public BleGattCallback userGattCallback;
    public BleGattCallback gattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
            if (userGattCallback != null) {
                userGattCallback.onStartConnect();
            }
        }


        @Override
        public void onConnectFailure(BleDevice bleDevice, BleException exception) {
            Log.d("TAG", "onConnectFail: ");
            if (userGattCallback != null) {
                userGattCallback.onConnectFailure(bleDevice, exception);
            }
        }


        @Override
        public void onConnectSuccess(BleDevice bleDevice, int gattStatus) {
            Log.d("TAG", "onConnectSuccess: ");
            // Holder state and controller setup run before the caller's onConnectSuccess, so
            // isConnected() already returns true inside it.
            onDeviceConnected(bleDevice);
            if (userGattCallback != null) {
                userGattCallback.onConnectSuccess(bleDevice, gattStatus);
            }
        }

        @Override
        public void onDisconnected(boolean isActiveDisConnected, BleDevice bleDevice, int status) {
            Log.d("TAG", "onDisConnected: ");
            // Runs before the caller is told, so a reconnect scan may already have started when
            // the caller hears of the drop.
            onDeviceDisconnected(bleDevice, isActiveDisConnected);
            if (userGattCallback != null) {
                userGattCallback.onDisconnected(isActiveDisConnected, bleDevice, status);
            }
        }
    };

    public static EllipticalControlHolder getInstance() {
        if (instance == null) {
            instance = new EllipticalControlHolder();
        }
        return instance;
    }

    /**
     * controller.onConnected only schedules its setup requests, so dataCallback is registered here
     * before any of them is sent. The saved name and MAC are the ones disconnect() later clears.
     */
    public final void onDeviceConnected(BleDevice bleDevice) {
        connected = true;
        if (connectStateCallBack != null) {
            connectStateCallBack.onConnected();//回调给UI层做处理
        }

        if (controller != null) {
            controller.onConnected(bleDevice);
        }

        // 写入sp
        AppPreferenceManager.setConnectedDeviceName(bleDevice.getName());
        AppPreferenceManager.setConnectedDeviceMac(bleDevice.getMac());

        // 设置数据回调监听
        BleControlManager.getInstance().addInfoCallback(bleDevice, dataCallback);
    }


    /**
     * The UI is notified before connected turns false, so a callback that reads isConnected()
     * still sees true.
     */
    public final void onDeviceDisconnected(BleDevice bleDevice, boolean isActive) {
        if (connectStateCallBack != null) {
            connectStateCallBack.onDisconnected();//回调给UI层做处理
        }
        connected = false;
        if (controller != null) {
            controller.onDisconnected(bleDevice);
        }
        if (reconnectEnabled && !isActive) {
            retryConnect();
        }
    }

    /**
     * 连接入口函数
     */
    public void connect(BleDevice bleDevice, BleGattCallback bleGattCallback) {
        this.userGattCallback = bleGattCallback;
        connectDevice(bleDevice);
    }

    /**
     * Also the reconnect path: scanForDevice calls this directly and keeps the earlier
     * userGattCallback. The controller is created before connecting so that onConnectSuccess finds
     * it.
     */
    public void connectDevice(BleDevice bleDevice) {
        BleControlManager.getInstance().setBlePlan(1);
        this.device = bleDevice;
        createController();
        BleControlManager.getInstance().connect(bleDevice, gattCallback);
    }

    /**
     * Clears the saved name and MAC; if the library later reports the drop through gattCallback,
     * onDeviceDisconnected also runs.
     */
    public void disconnect() {
        connected = false;
        AppPreferenceManager.setConnectedDeviceMac("");
        AppPreferenceManager.setConnectedDeviceName("");
        BleControlManager.getInstance().disconnect(device);
    }

    /**
     * Polls every 500 ms until Bluetooth is enabled, then scans for the MAC of the device from the
     * last connectDevice call. new Handler() binds to the calling thread's Looper, so this must
     * run on a thread that has one.
     */
    public final void retryConnect() {
        if (BleControlManager.getInstance().isBleEnabled()) {
            scanForDevice(device.getMac()); //开始扫描指定的蓝牙mac地址的设备
        } else {
            new Handler().postDelayed(this::retryConnect, 500);
        }
    }


    /**
     * Matching uses exact string equality of MACs; every matching scan result calls connectDevice.
     */
    public final void scanForDevice(String mac) {
        BleControlManager.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanStateChanged(boolean success) {

            }

            @Override
            public void onScanning(BleDevice result) {
                if (result.getMac().equals(mac)) {
                    connectDevice(result);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }
        });

    }

    /**
     * Always builds the HW controller and wires its reports to controllerInfoCallback. That
     * callback relays to whatever infoCallBack is set at the moment of each report.
     */
    public final void createController() {
        controller = new HWEllipticalController();

        controller.setInfoCallBack(controllerInfoCallback);
    }


    public final EllipticalInfoCallBack controllerInfoCallback = new EllipticalInfoCallBack() {
        @Override
        public void onInfo(EllipticalOriginalInfo info) {
            if (infoCallBack != null) {
                infoCallBack.onInfo(info);
            }
        }
    };

    /**
     * Does nothing before the first connect, because controller is only created in connectDevice.
     */
    public void start() {
        if (controller != null) {
            controller.start();
        }
    }

    public void setResistance(int level) {
        if (controller != null) {
            controller.setResistance(level);
        }
    }

    public void stop() {
        if (controller != null) {
            controller.stop();
        }
    }

    public void setInfoCallBack(EllipticalInfoCallBack infoCallBack) {
        this.infoCallBack = infoCallBack;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnectStateCallBack(BleConnectStateCallBack connectStateCallBack) {
        this.connectStateCallBack = connectStateCallBack;
    }


}
