/*
 * Routes Bluetooth LE scanning, connection, read, write and notification requests to one of two
 * backends, chosen by the static blePlan field. Scanning, the enabled check, disconnectAll and
 * every connection-state check go through FastBleManager, whatever the plan. connect stores the
 * caller's BleGattCallback by device key and hands the backend the shared gattCallback instead.
 * That shared callback retries failed or dropped connections and forwards final outcomes to the
 * stored callback. Under plan 1, read, write and notify results reach the per-device
 * BleInfoCallBack in infoCallbacks, while addInfoCallback also registers it with CtOldBleManager.
 * init must run before any other call so that both backends hold the Application.
 */
package com.eldevik.treadmill.ctble.common;

import android.app.Application;
import android.util.Log;

import com.eldevik.treadmill.ctble.common.callback.BleGattCallback;
import com.eldevik.treadmill.ctble.common.callback.BleInfoCallBack;
import com.eldevik.treadmill.ctble.common.callback.BleMtuChangedCallback;
import com.eldevik.treadmill.ctble.common.callback.BleNotifyCallback;
import com.eldevik.treadmill.ctble.common.callback.BleReadCallback;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.callback.BleWriteCallback;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.common.data.BleScanState;
import com.eldevik.treadmill.ctble.fastble.FastBleManager;
import com.eldevik.treadmill.ctble.fastble.exception.BleException;
import com.eldevik.treadmill.ctble.oldble.CtOldBleManager;

import java.util.HashMap;
import java.util.Map;

public class BleControlManager {
    /**
     * Set true by connect and false by disconnect or a successful connection; while true,
     * gattCallback retries failures and drops.
     */
    public boolean connecting;//标识正在连接中
    /**
     * A retry is allowed only while this is at most 5. It is reset to zero by connect and on a
     * successful connection.
     */
    public int reconnectCount = 0;//统计重连次数
    /**
     * When true, gattCallback retries every failure and drop, ignoring connecting and
     * reconnectCount.
     */
    public boolean forceConnect = false;
    // 1: FastBleManager, 2: CtOldBleManager
    public static int blePlan = 2;
    /**
     * Read by the single-argument setMtu as the number of MTU requests allowed.
     */
    public static final int MTU_ATTEMPTS = 3;
    /**
     * Keyed by BleDevice.getKey(); it holds the latest callback passed to connect for each device.
     */
    public Map<String, BleGattCallback> gattCallbacks = new HashMap<>();
    /**
     * Keyed by BleDevice.getKey() and filled by addInfoCallback; plan 1 read, write and notify
     * results look their receiver up here.
     */
    public Map<String, BleInfoCallBack> infoCallbacks = new HashMap<>();

    public void setBlePlan(int plan) {
        blePlan = plan;
    }

    public static BleControlManager getInstance() {
        return BleManagerHolder.getInstance();
    }

    /**
     * Both backends get the Application here, so this must precede scanning or connecting.
     */
    public void init(Application application) {
        FastBleManager.getInstance().init(application);
        CtOldBleManager.getInstance().setApplication(application);
    }

    /***=====扫描蓝牙=====**/
    public void startScan(BleScanCallback callback) {
        // Any scan still running is cancelled first, so only one scan is active at a time.
        stopScan();
        FastBleManager.getInstance().scan(callback);
    }

    /***===停止扫描蓝牙===**/
    public void stopScan() {
        // Cancels only while scanning, so calling this when idle does nothing.
        if (FastBleManager.getInstance().getScanState() == BleScanState.STATE_SCANNING) {
            FastBleManager.getInstance().cancelScan();
        }
    }

    /***===连接蓝牙===**/
    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        if (bleDevice == null) return;
        // The already-connected test uses FastBleManager even under plan 2.
        if (FastBleManager.getInstance().isConnected(bleDevice)) return;
        gattCallbacks.remove(bleDevice.getKey());
        gattCallbacks.put(bleDevice.getKey(), callback);
        // Resetting both flags gives each new connect a full retry budget.
        connecting = true;
        reconnectCount = 0;
        switch (blePlan) {
            case 1:
                // The shared gattCallback is passed rather than the caller's, so failures can be
                // retried before the caller hears of them.
                FastBleManager.getInstance().connect(bleDevice, gattCallback);
                break;
            case 2:
                CtOldBleManager.getInstance().connect(bleDevice, gattCallback);
                break;
            default:break;
        }
    }



    /***===检查蓝牙是否打开===**/
    public boolean isBleEnabled() {
        return FastBleManager.getInstance().isBluetoothEnabled();
    }

    /***断开所有蓝牙设备*****/
    public void disconnectAll() {
        FastBleManager.getInstance().disconnectAllDevice();
    }

    /**断开某一个蓝牙设备****/
    public void disconnect(BleDevice bleDevice) {
        // connecting is cleared before the early returns, so a later failure or drop is not
        // retried even when nothing is disconnected here.
        connecting = false;
        if (bleDevice == null) return;

        if (!FastBleManager.getInstance().isConnected(bleDevice)) return;
        switch (blePlan) {
            case 1:
                FastBleManager.getInstance().disconnect(bleDevice);
                break;
            case 2:
                CtOldBleManager.getInstance().disconnect(bleDevice);
                break;
            default:break;
        }
    }


    /**
     * Single callback used for every device; per-device outcomes are forwarded through
     * gattCallbacks.
     */
    public BleGattCallback gattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
        }

        @Override
        public void onConnectFailure(BleDevice bleDevice, BleException exception) {
            // Example: after connect, reconnectCount is 0. Failures seen at counts 0 through 5
            // each raise the count and retry, giving six retries. The seventh failure, at count 6,
            // goes to the caller.
            if ((connecting && reconnectCount <= 5) || forceConnect) {
                // If the device already shows as connected, the event is dropped and the caller is
                // not told.
                if (FastBleManager.getInstance().isConnected(bleDevice)) return;
                reconnectCount++;
                switch (blePlan) {
                    case 1:
                        FastBleManager.getInstance().connect(bleDevice, gattCallback);
                        break;
                    case 2:
                        CtOldBleManager.getInstance().connect(bleDevice, gattCallback);
                        break;
                    default:break;
                }
            } else {
                // Reached only when retries are used up, or when connecting is false and
                // forceConnect is off.
                BleGattCallback callback = gattCallbacks.get(bleDevice.getKey());
                if (callback != null)
                    callback.onConnectFailure(bleDevice, exception);
            }
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, int status) {
            // Clearing connecting means a later drop of this connection is forwarded rather than
            // retried, unless forceConnect is set.
            reconnectCount = 0;
            connecting = false;
            BleGattCallback callback = gattCallbacks.get(bleDevice.getKey());
            if (callback != null)
                callback.onConnectSuccess(bleDevice, status);
        }

        @Override
        public void onDisconnected(boolean isActiveDisConnected, BleDevice device, int status) {
            // Same retry rule as for failures; an active disconnect through disconnect() is
            // forwarded because that method clears connecting first.
            if ((connecting && reconnectCount <= 5) || forceConnect) {
                if (FastBleManager.getInstance().isConnected(device)) return;
                reconnectCount++;
                switch (blePlan) {
                    case 1:
                        FastBleManager.getInstance().connect(device, gattCallback);
                        break;
                    case 2:
                        CtOldBleManager.getInstance().connect(device, gattCallback);
                        break;
                    default:break;
                }
            } else {
                BleGattCallback callback = gattCallbacks.get(device.getKey());
                if (callback != null)
                    callback.onDisconnected(isActiveDisConnected, device, status);
            }
        }
    };



    /**
     * The instance is built when this holder class is first initialised, on the first getInstance
     * call.
     */
    public static class BleManagerHolder {
        public static final BleControlManager instance = new BleControlManager();
        public static BleControlManager getInstance() {
            return instance;
        }
    }

    /**
     * Silently returns for a null or not-connected device. Under plan 1, successes go to the
     * device's BleInfoCallBack and failures are only logged.
     */
    public void writeData(final BleDevice bleDevice, String uuid_service, final String uuid_write, byte[] data) {
        if (bleDevice == null) return;
        if (!FastBleManager.getInstance().isConnected(bleDevice)) return;
        switch (blePlan) {
            case 1:
                FastBleManager.getInstance().write(bleDevice, uuid_service, uuid_write, data, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Looked up at callback time, so an info callback added after the write
                        // was started still receives it.
                        BleInfoCallBack mInfoCallBack = infoCallbacks.get(bleDevice.getKey());
                        if (mInfoCallBack != null)
                            mInfoCallBack.onWrite(uuid_write, justWrite);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("BleControlManager", "onWriteFailure: " + exception);
                    }
                });
                // plan 1 writes only through FastBleManager
                return;
            case 2:
                CtOldBleManager.getInstance().writeCharacteristic(bleDevice, uuid_service, uuid_write, data);
                return;
            default:
                return;
        }
    }

    /**
     * Like writeData: plan 1 passes read bytes to the device's BleInfoCallBack, and plan 2 hands
     * the request to CtOldBleManager.
     */
    public void readData(final BleDevice bleDevice, String uuid_service, final String uuid_read) {
        if (bleDevice == null) return;
        if (!FastBleManager.getInstance().isConnected(bleDevice)) return;
        switch (blePlan) {
            case 2:
                CtOldBleManager.getInstance().readCharacteristic(bleDevice, uuid_service, uuid_read);
                return;
            case 1:
                FastBleManager.getInstance().read(bleDevice, uuid_service, uuid_read, new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        BleInfoCallBack mInfoCallBack = infoCallbacks.get(bleDevice.getKey());
                        if (mInfoCallBack != null)
                            mInfoCallBack.onRead(uuid_read, data);
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        Log.e("BleControlManager", "onReadFailure: " + exception.toString());
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * uuid_descriptor is used only by plan 2. Under plan 1, each changed value after setup is
     * forwarded through onChanged.
     */
    public void enableNotify(final BleDevice bleDevice, String uuid_service, final String uuid_notify, String uuid_descriptor) {
        if (bleDevice == null) return;
        if (!FastBleManager.getInstance().isConnected(bleDevice)) return;
        switch (blePlan) {
            case 2:
                CtOldBleManager.getInstance().setNotify(bleDevice, uuid_service, uuid_notify, uuid_descriptor, true);
                return;
            case 1:
                FastBleManager.getInstance().notify(bleDevice, uuid_service, uuid_notify, new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.e("BleControlManager", "onNotifySuccess: ");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.e("BleControlManager", "onNotifyFailure: " + exception);
                    }

                    @Override
                    public void onChanged(byte[] data) {
                        BleInfoCallBack mInfoCallBack = infoCallbacks.get(bleDevice.getKey());
                        if (mInfoCallBack != null)
                            mInfoCallBack.onNotify(uuid_notify, data);
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * Registered with both the map and CtOldBleManager whatever the plan, so either backend's
     * results reach it. bleDevice must be non-null because getKey is called on it.
     */
    public void addInfoCallback(BleDevice bleDevice, BleInfoCallBack callBack) {
        infoCallbacks.remove(bleDevice.getKey());
        infoCallbacks.put(bleDevice.getKey(), callBack);
        CtOldBleManager.getInstance().setInfoCallback(bleDevice, callBack);
    }

    /**
     * Only plan 1 requests the 64-byte MTU. On failure the request is repeated at once, at most
     * MTU_ATTEMPTS times in all.
     */
    public void setMtu(final BleDevice bleDevice) {
        setMtu(bleDevice, MTU_ATTEMPTS);
    }

    /**
     * The plan is checked on each attempt, so switching away from plan 1 stops further retries.
     */
    public void setMtu(final BleDevice bleDevice, final int attemptsLeft) {
        if (blePlan != 1) return;
        FastBleManager.getInstance().setMtu(bleDevice, 64, new BleMtuChangedCallback() {
            @Override
            public void onSetMtuFailure(BleException exception) {
                // Example: a start of 3 fails and calls with 2, which fails and calls with 1; a
                // failure at 1 stops, giving three requests in all. Each failure is logged.
                if (attemptsLeft > 1) setMtu(bleDevice, attemptsLeft - 1);
                Log.d("BleControlManager", "onSetMTUFailure: 111111");
            }

            @Override
            public void onMtuChanged(int mtu) {
                Log.d("BleControlManager", "onMtuChanged: 111111");
            }
        });
    }
}
