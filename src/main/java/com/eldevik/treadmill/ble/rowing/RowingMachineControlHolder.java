/*
 * Keeps one shared rowing-machine connection. connectDevice picks a controller from the device
 * name and then connects through BleControlManager with gattListener. gattListener first updates
 * the holder's own state and then forwards each event to the caller's gattCallback when one is
 * set. On success it saves the device name and MAC and registers infoListener, which routes every
 * notification into the current controller. Controllers report back through rowingListener to
 * infoCallBack. While reconnect is enabled, a passive disconnect calls retryConnect, which waits
 * for Bluetooth and then scans for the stored MAC.
 */
package com.eldevik.treadmill.ble.rowing;

import android.os.Handler;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.rowing.controller.BaseRowingMachineController;
import com.eldevik.treadmill.ble.rowing.controller.CtRowingMachineController;
import com.eldevik.treadmill.ble.rowing.controller.HWRowingMachineController;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.callback.BleGattCallback;
import com.eldevik.treadmill.ctble.common.callback.BleInfoCallBack;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.fastble.exception.BleException;
import com.eldevik.treadmill.data.constant.BleConstants;

import java.util.List;

/**
 * 划船机控制器holder
 */
public class RowingMachineControlHolder {
    /**
     * Set true only in onConnected and false on every disconnect path; isConnected returns it as
     * is.
     */
    public boolean connected;
    public BleDevice device;
    /**
     * Toggled by enableReconnect and disableReconnect. It is read only in onDisconnected, where it
     * decides whether a non-active disconnect starts retryConnect.
     */
    public boolean reconnecting;
    /**
     * The caller's listener, replaced on each connect call; every gattListener event is dropped
     * for it when it is null.
     */
    public BleGattCallback gattCallback;
    public BleConstants.ROWING_PROTOCOL_TYPE protocolType;
    public BaseRowingMachineController controller;
    public RowingMachineInfoCallBack infoCallBack;
    /**
     * Created lazily by the synchronized getInstance. The constructor is still public, so other
     * holders can exist beside it.
     */
    public static RowingMachineControlHolder instance;

    public RowingMachineControlHolder() {
        connected = false;
        reconnecting = false;
        protocolType = BleConstants.ROWING_PROTOCOL_TYPE.CT;
    }

    public synchronized static RowingMachineControlHolder getInstance() {
        if (instance == null) {
            instance = new RowingMachineControlHolder();
        }
        return instance;
    }

    /**
     * Registered in onConnected. It assumes createController has already run, because every
     * notification is passed straight to controller; reads and writes are ignored.
     */
    public final BleInfoCallBack infoListener = new BleInfoCallBack() {
        @Override
        public void onNotify(String key, byte[] data) {
            controller.onDataReceived(key, data);
        }

        @Override
        public void onRead(String key, byte[] data) {

        }

        @Override
        public void onWrite(String key, byte[] data) {

        }
    };

    public final BleGattCallback gattListener = new BleGattCallback() {
        @Override
        public void onStartConnect() {
            if (gattCallback != null) {
                gattCallback.onStartConnect();
            }
        }

        @Override
        public void onConnectFailure(BleDevice device, BleException exception) {
            if (gattCallback != null) {
                gattCallback.onConnectFailure(device, exception);
            }
        }

        @Override
        public void onConnectSuccess(BleDevice device, int status) {
            // The device is stored before onConnected because onConnected reads the name and MAC
            // from this.device rather than from its argument.
            RowingMachineControlHolder.this.device = device;

            onConnected(device);

            // The external callback runs only after the state and preferences are updated, so
            // isConnected() already returns true inside it.
            if (gattCallback != null) {
                gattCallback.onConnectSuccess(device, status);
            }
        }

        @Override
        public void onDisconnected(boolean isActiveDisConnected, BleDevice device, int status) {
            // The holder's state is reset, and any reconnect has started, before the external
            // listener hears of the disconnect.
            RowingMachineControlHolder.this.onDisconnected(device, isActiveDisConnected);
            if (gattCallback != null) {
                gattCallback.onDisconnected(isActiveDisConnected, device, status);
            }

        }
    };

    public final void onConnected(BleDevice device) {
        connected = true;
        // The saved name and MAC stay until disconnectAndClear blanks them; a plain disconnect
        // keeps them.
        AppPreferenceManager.setConnectedDeviceName(this.device.getName());
        AppPreferenceManager.setConnectedDeviceMac(this.device.getMac());
        BleControlManager.getInstance().addInfoCallback(this.device, infoListener);
        controller.onConnected(device);
    }

    /**
     * When reconnect is enabled, every disconnect but one from disconnect() starts a rescan for the
     * stored device's MAC.
     */
    public final void onDisconnected(BleDevice device, boolean isActive) {
        connected = false;
        controller.onDisconnected(device);
        if (reconnecting && !isActive) {
            retryConnect();
        }
    }

    /**
     * The callback is stored before connecting. Reconnects go through connectDevice directly, so
     * they keep reporting to the last callback set here.
     */
    public void connect(BleDevice device, BleGattCallback callback) {
        gattCallback = callback;
        connectDevice(device);
    }

    /**
     * Unlike disconnect, this also erases the saved name and MAC. Both leave reconnecting as it
     * is.
     */
    public void disconnectAndClear() {
        connected = false;
        AppPreferenceManager.setConnectedDeviceMac("");
        AppPreferenceManager.setConnectedDeviceName("");
        BleControlManager.getInstance().disconnect(device);
    }

    public void disconnect() {
        connected = false;
        BleControlManager.getInstance().disconnect(device);
    }

    /**
     * Needs a stored device, because it rescans by that device's MAC. While Bluetooth is off, it
     * reposts itself every 500 ms with no limit on a Handler tied to the calling thread's Looper.
     */
    public final void retryConnect() {
        if (BleControlManager.getInstance().isBleEnabled()) {
            scanAndConnect(device.getMac());
        } else {
            new Handler().postDelayed(this::retryConnect, 500L);
        }
    }


    /**
     * Each scan result passed to onScanning whose MAC equals the target exactly, case included,
     * triggers connectDevice; this method never stops the scan.
     */
    public final void scanAndConnect(final String mac) {
        BleControlManager.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }

            @Override
            public void onScanStateChanged(boolean enabled) {
            }

            @Override
            public void onScanning(BleDevice scanResult) {
                if (scanResult.getMac().equals(mac)) {
                    connectDevice(scanResult);
                }
            }
        });
    }

    /**
     * 连接设备
     *
     * @param device 设备
     */
    public void connectDevice(BleDevice device) {
        BleControlManager.getInstance().setBlePlan(1);
        this.device = device;

        // The controller is rebuilt before the connect call so that infoListener and onConnected
        // reach one that matches this device. A fresh instance also starts with empty totals.
        createController();

        //执行连接
        BleControlManager.getInstance().connect(device, gattListener);
    }

    /**
     * 创建设备对应的控制器
     */
    public final void createController() {
        controller = null;
        // A case-sensitive substring match on the name selects the HW controller and protocol.
        // Every other name falls back to CT.
        if (device.getName().contains("Chitu-R1H")) {
            protocolType = BleConstants.ROWING_PROTOCOL_TYPE.HW;
            controller = new HWRowingMachineController();
        } else {
            protocolType = BleConstants.ROWING_PROTOCOL_TYPE.CT;
            controller = new CtRowingMachineController();
        }
        controller.setCallBack(rowingListener);
    }

    public void stop() {
        if (controller != null) {
            controller.stop();
        }
    }

    /**
     * Every controller gets this fixed bridge, so setInfoCallBack can swap the receiver at any
     * time without recreating the controller. Intervals are dropped while infoCallBack is null.
     */
    public final RowingMachineInfoCallBack rowingListener = new RowingMachineInfoCallBack() {
        @Override
        public void onRowingTimeInterval(int time) {
            if (infoCallBack != null) {
                infoCallBack.onRowingTimeInterval(time);
            }
        }
    };

    public void setInfoCallBack(RowingMachineInfoCallBack callBack) {
        this.infoCallBack = callBack;
    }

    public boolean isConnected() {
        return connected;
    }

    public void enableReconnect() {
        reconnecting = true;
    }

    public void disableReconnect() {
        reconnecting = false;
    }

    public BleDevice getDevice() {
        return device;
    }

    public BleConstants.ROWING_PROTOCOL_TYPE getProtocolType() {
        return protocolType;
    }
}
