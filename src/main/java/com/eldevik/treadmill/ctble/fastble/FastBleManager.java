/*
 * Drives Android BLE directly. scan starts a platform LE scan, collects results by MAC and ends
 * after SCAN_TIMEOUT or on cancelScan, handing the list to the callback. connect opens a
 * BluetoothGatt whose callback is a BleConnection stored in connections by device key. write,
 * read, notify and setMtu look that connection up, park their callback in its per-UUID slots and
 * start the GATT call; the matching platform callback is re-posted to mainHandler and answers it.
 * A dropped link fails pending requests before reporting. init must run first; otherwise Bluetooth
 * counts as off.
 */
package com.eldevik.treadmill.ctble.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.eldevik.treadmill.ctble.common.callback.BleGattCallback;
import com.eldevik.treadmill.ctble.common.callback.BleMtuChangedCallback;
import com.eldevik.treadmill.ctble.common.callback.BleNotifyCallback;
import com.eldevik.treadmill.ctble.common.callback.BleReadCallback;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.callback.BleWriteCallback;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.common.data.BleScanState;
import com.eldevik.treadmill.ctble.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Scanning and GATT connections over the platform BLE API, one BluetoothGatt per device key.
 * Every callback is delivered on the main thread.
 */
public class FastBleManager {
    /**
     * How long one scan runs before onScanFinished.
     */
    public static final long SCAN_TIMEOUT = 10000;
    /**
     * Standard Client Characteristic Configuration descriptor; writing it switches notifications
     * on.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIGURATION_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public Application application;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Guards finishScan, so a timeout, a cancel and a scan failure end one scan only once.
     */
    public BleScanState scanState = BleScanState.STATE_IDLE;
    /**
     * Cleared in finishScan before results are delivered; leScanCallback drops results that arrive
     * while it is null.
     */
    public BleScanCallback scanCallback;
    /**
     * Devices of the running scan by MAC, in the order they were first seen.
     */
    public final Map<String, BleDevice> scanResults = new LinkedHashMap<>();
    /**
     * One live BleConnection per device key; connect replaces entries, and onLinkLost removes only
     * its own.
     */
    public final Map<String, BleConnection> connections = new HashMap<>();

    public static FastBleManager getInstance() {
        return FastBleManagerHolder.instance;
    }

    /**
     * Initialization-on-demand holder: the JVM creates the instance on the first getInstance call,
     * without locking.
     */
    public static class FastBleManagerHolder {
        public static final FastBleManager instance = new FastBleManager();
    }

    public void init(Application application) {
        this.application = application;
        bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing Bluetooth service leaves the adapter null, which isBluetoothEnabled reports as
        // disabled.
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public BleScanState getScanState() {
        return scanState;
    }

    /***=====扫描=====**/
    public void scan(BleScanCallback callback) {
        // Ends any running scan first, so its callback gets its finished list before the new
        // scan's callback is installed.
        cancelScan();
        BluetoothLeScanner scanner = isBluetoothEnabled() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        // With Bluetooth off or no scanner, the callback hears only a stopped state, posted to the
        // main thread, and never onScanFinished.
        if (scanner == null) {
            mainHandler.post(() -> callback.onScanStateChanged(false));
            return;
        }
        // Clearing before the scan starts makes the finished list cover only this scan.
        scanResults.clear();
        scanCallback = callback;
        scanState = BleScanState.STATE_SCANNING;
        scanner.startScan(leScanCallback);
        // Called directly on the caller's thread, unlike the posted failure above.
        callback.onScanStateChanged(true);
        // The timeout ends the scan through finishScan; cancelScan removes it first, so a stale
        // timeout cannot cut short a later scan.
        mainHandler.postDelayed(scanTimeout, SCAN_TIMEOUT);
    }

    public void cancelScan() {
        mainHandler.removeCallbacks(scanTimeout);
        finishScan();
    }

    /**
     * A single Runnable instance, so removeCallbacks in cancelScan finds the one that scan posted.
     */
    public final Runnable scanTimeout = this::finishScan;

    /**
     * Stops the platform scan and hands the devices found to the scan's callback.
     */
    public final void finishScan() {
        // Returns at once when idle, which makes a second end of the same scan a no-op.
        if (scanState != BleScanState.STATE_SCANNING) return;
        scanState = BleScanState.STATE_IDLE;
        BluetoothLeScanner scanner = isBluetoothEnabled() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(leScanCallback);
        }
        // The callback is detached before it is called, so results still queued for leScanCallback
        // are ignored, and a callback that starts a new scan from here is not cleared afterwards.
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        // Copied so the list handed out does not change when the next scan clears scanResults.
        ArrayList<BleDevice> devices = new ArrayList<>(scanResults.values());
        if (callback != null) {
            callback.onScanStateChanged(false);
            callback.onScanFinished(devices);
        }
    }

    /**
     * Runs on the main thread. onScanning hears each device once per scan, onScanning2 every
     * advertisement.
     */
    public final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BleScanCallback callback = scanCallback;
            if (callback == null) return;
            // A missing scan record becomes an empty array, so a scanned BleDevice never carries a
            // null record.
            BleDevice bleDevice = new BleDevice(result.getDevice(), result.getRssi(),
                    result.getScanRecord() != null ? result.getScanRecord().getBytes() : new byte[0]);
            // Keyed by MAC, and a repeat replaces the stored device while keeping its first
            // position. For example, advertisements from A, B, then A again leave the list as A,
            // B, with A holding its latest rssi and record; onScanning fires twice and onScanning2
            // three times.
            boolean isNew = !scanResults.containsKey(bleDevice.getMac());
            scanResults.put(bleDevice.getMac(), bleDevice);
            if (isNew) {
                callback.onScanning(bleDevice);
            }
            callback.onScanning2(bleDevice);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan ends like a timeout and delivers whatever was found; the pending
            // timeout later finds the scan idle and does nothing.
            finishScan();
        }
    };

    /***=====连接=====**/
    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        BleConnection old = connections.remove(bleDevice.getKey());
        if (old != null) {
            // The replaced link is closed silently; only the new one reports.
            old.lost = true;
            // close releases the old gatt; because lost is already set, any onLinkLost still
            // queued for it returns early.
            old.close();
        }
        BleConnection connection = new BleConnection(bleDevice, callback);
        // Stored before connectGatt, so platform callbacks and onLinkLost find this connection
        // under the key.
        connections.put(bleDevice.getKey(), connection);
        callback.onStartConnect();
        // Without Bluetooth or a platform device, the attempt ends through onLinkLost; ready is
        // false, so the callback gets onConnectFailure, posted to the main thread.
        if (!isBluetoothEnabled() || bleDevice.getDevice() == null) {
            connection.onLinkLost(BluetoothGatt.GATT_FAILURE);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // autoConnect is false, so this is a direct attempt; from API 23 the LE transport is
            // requested explicitly, and older versions use the default transport.
            connection.gatt = bleDevice.getDevice().connectGatt(application, false, connection, BluetoothDevice.TRANSPORT_LE);
        } else {
            connection.gatt = bleDevice.getDevice().connectGatt(application, false, connection);
        }
        // connectGatt returns null when it cannot start, and that is handled as a failed connect.
        if (connection.gatt == null) {
            connection.onLinkLost(BluetoothGatt.GATT_FAILURE);
        }
    }

    /**
     * Asks the system, so a link opened by either plan counts.
     */
    public boolean isConnected(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getDevice() == null || bluetoothManager == null) return false;
        return bluetoothManager.getConnectionState(bleDevice.getDevice(), BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Only requests the drop; the entry is removed and the report made when the platform reports
     * the disconnect. onDisconnected is used if the link was ready, onConnectFailure if not.
     */
    public void disconnect(BleDevice bleDevice) {
        BleConnection connection = connections.get(bleDevice.getKey());
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void disconnectAllDevice() {
        // Iterates a copy of the values, so the map may change without disturbing the loop.
        for (BleConnection connection : new ArrayList<>(connections.values())) {
            connection.disconnect();
        }
    }

    /***=====读写=====**/
    public void write(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data, BleWriteCallback callback) {
        BleConnection connection = connections.get(bleDevice.getKey());
        BluetoothGattCharacteristic characteristic = findCharacteristic(connection, uuid_service, uuid_write);
        if (characteristic == null) {
            mainHandler.post(() -> callback.onWriteFailure(new BleException(BluetoothGatt.GATT_FAILURE, "characteristic not found: " + uuid_write)));
            return;
        }
        // Only one callback waits per characteristic UUID; a second write started before the first
        // completes takes the slot, and onCharacteristicWrite answers whichever callback is
        // stored.
        BleWriteCallback previous = connection.writeCallbacks.put(characteristic.getUuid(), callback);
        characteristic.setValue(data);
        // If the platform refuses to start the write, the displaced callback is put back, so a
        // refused write leaves the slot as it was.
        if (!connection.gatt.writeCharacteristic(characteristic)) {
            if (previous != null) {
                connection.writeCallbacks.put(characteristic.getUuid(), previous);
            } else {
                connection.writeCallbacks.remove(characteristic.getUuid());
            }
            mainHandler.post(() -> callback.onWriteFailure(new BleException(BluetoothGatt.GATT_FAILURE, "write not started: " + uuid_write)));
        }
    }

    public void read(BleDevice bleDevice, String uuid_service, String uuid_read, BleReadCallback callback) {
        BleConnection connection = connections.get(bleDevice.getKey());
        BluetoothGattCharacteristic characteristic = findCharacteristic(connection, uuid_service, uuid_read);
        if (characteristic == null) {
            mainHandler.post(() -> callback.onReadFailure(new BleException(BluetoothGatt.GATT_FAILURE, "characteristic not found: " + uuid_read)));
            return;
        }
        BleReadCallback previous = connection.readCallbacks.put(characteristic.getUuid(), callback);
        // Same slot handling as write: the displaced callback comes back if the read is refused.
        if (!connection.gatt.readCharacteristic(characteristic)) {
            if (previous != null) {
                connection.readCallbacks.put(characteristic.getUuid(), previous);
            } else {
                connection.readCallbacks.remove(characteristic.getUuid());
            }
            mainHandler.post(() -> callback.onReadFailure(new BleException(BluetoothGatt.GATT_FAILURE, "read not started: " + uuid_read)));
        }
    }

    /**
     * Routes notifications locally, then writes the configuration descriptor so the peripheral
     * sends them. Success is reported when that write completes.
     */
    public void notify(BleDevice bleDevice, String uuid_service, String uuid_notify, BleNotifyCallback callback) {
        BleConnection connection = connections.get(bleDevice.getKey());
        BluetoothGattCharacteristic characteristic = findCharacteristic(connection, uuid_service, uuid_notify);
        if (characteristic == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            mainHandler.post(() -> callback.onNotifyFailure(new BleException(BluetoothGatt.GATT_FAILURE, "notify not set: " + uuid_notify)));
            return;
        }
        // Unlike write and read, the notify callback stays in the map after success, so
        // onCharacteristicChanged keeps reaching it.
        connection.notifyCallbacks.put(characteristic.getUuid(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIGURATION_UUID);
        // Without the configuration descriptor nothing is written, and success is reported right
        // away.
        if (descriptor == null) {
            mainHandler.post(callback::onNotifySuccess);
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!connection.gatt.writeDescriptor(descriptor)) {
            mainHandler.post(() -> callback.onNotifyFailure(new BleException(BluetoothGatt.GATT_FAILURE, "descriptor write not started: " + uuid_notify)));
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        BleConnection connection = connections.get(bleDevice.getKey());
        if (connection == null || connection.gatt == null) {
            mainHandler.post(() -> callback.onSetMtuFailure(new BleException(BluetoothGatt.GATT_FAILURE, "not connected")));
            return;
        }
        // A single slot per connection; a second request replaces the first one's callback.
        connection.mtuCallback = callback;
        // A refused request clears the slot, so a later onMtuChanged finds nothing to answer.
        if (!connection.gatt.requestMtu(mtu)) {
            connection.mtuCallback = null;
            mainHandler.post(() -> callback.onSetMtuFailure(new BleException(BluetoothGatt.GATT_FAILURE, "mtu request not started")));
        }
    }

    /**
     * Returns null when there is no connection, when the gatt is closed or not yet created, or
     * when the service or characteristic is absent from discovery. UUID.fromString throws
     * IllegalArgumentException on a malformed string.
     */
    public final BluetoothGattCharacteristic findCharacteristic(BleConnection connection, String uuid_service, String uuid_characteristic) {
        if (connection == null || connection.gatt == null) return null;
        BluetoothGattService service = connection.gatt.getService(UUID.fromString(uuid_service));
        if (service == null) return null;
        return service.getCharacteristic(UUID.fromString(uuid_characteristic));
    }

    /**
     * One device's gatt and the callbacks waiting on it. Platform callbacks arrive on a binder
     * thread; values are copied there and handled on the main thread.
     */
    public class BleConnection extends BluetoothGattCallback {
        public final BleDevice bleDevice;
        public final BleGattCallback gattCallback;
        /**
         * Null until connectGatt returns a gatt, and again after close.
         */
        public BluetoothGatt gatt;
        /**
         * Set once services are discovered; a later drop is a disconnect, an earlier one a failed
         * connect.
         */
        public boolean ready = false;
        /**
         * Set by disconnect and passed to onDisconnected, telling a requested drop from an
         * unexpected one.
         */
        public boolean activeDisconnect = false;
        /**
         * Makes onLinkLost report only once; connect sets it on a replaced connection to silence
         * it.
         */
        public boolean lost = false;
        public final Map<UUID, BleWriteCallback> writeCallbacks = new HashMap<>();
        public final Map<UUID, BleReadCallback> readCallbacks = new HashMap<>();
        public final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        public BleMtuChangedCallback mtuCallback;

        public BleConnection(BleDevice bleDevice, BleGattCallback gattCallback) {
            this.bleDevice = bleDevice;
            this.gattCallback = gattCallback;
        }

        public void disconnect() {
            activeDisconnect = true;
            if (gatt != null) {
                gatt.disconnect();
            }
        }

        /**
         * Nulls gatt so later lookups see no connection and the close is not repeated.
         */
        public void close() {
            if (gatt != null) {
                gatt.close();
                gatt = null;
            }
        }

        /**
         * Closes the gatt and reports, once, a drop after a ready link or a failure before it.
         */
        public void onLinkLost(int status) {
            // Posted, so the cleanup runs on the main thread after results already queued for this
            // connection.
            mainHandler.post(() -> {
                if (lost) return;
                lost = true;
                close();
                // Removed only if it is still the stored entry, so a replacement made by connect
                // is left alone.
                if (connections.get(bleDevice.getKey()) == this) {
                    connections.remove(bleDevice.getKey());
                }
                // Copied and cleared before any callback runs, so each pending request is failed
                // once and no callback can alter the lists being walked.
                ArrayList<BleWriteCallback> writes = new ArrayList<>(writeCallbacks.values());
                ArrayList<BleReadCallback> reads = new ArrayList<>(readCallbacks.values());
                BleMtuChangedCallback mtu = mtuCallback;
                writeCallbacks.clear();
                readCallbacks.clear();
                mtuCallback = null;
                for (BleWriteCallback write : writes) {
                    write.onWriteFailure(new BleException(BluetoothGatt.GATT_FAILURE, "link lost, gatt status " + status));
                }
                for (BleReadCallback read : reads) {
                    read.onReadFailure(new BleException(BluetoothGatt.GATT_FAILURE, "link lost, gatt status " + status));
                }
                if (mtu != null) {
                    mtu.onSetMtuFailure(new BleException(BluetoothGatt.GATT_FAILURE, "link lost, gatt status " + status));
                }
                // ready separates the two outcomes. A drop before onServicesDiscovered succeeds
                // yields onConnectFailure with a BleException holding the gatt status. A drop
                // after it yields onDisconnected with activeDisconnect, the device and that
                // status.
                if (ready) {
                    gattCallback.onDisconnected(activeDisconnect, bleDevice, status);
                } else {
                    gattCallback.onConnectFailure(bleDevice, new BleException(status, "connect failed, gatt status " + status));
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Only a successful connect leads on; discovery starts on the main thread and is
            // skipped if the gatt was closed in the meantime.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                mainHandler.post(() -> {
                    if (this.gatt != null) this.gatt.discoverServices();
                });
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                onLinkLost(status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mainHandler.post(() -> {
                    // ready is set on the main thread just before success is reported, so
                    // onLinkLost, which also runs there, sees a consistent value.
                    ready = true;
                    gattCallback.onConnectSuccess(bleDevice, status);
                });
            } else {
                // Failed discovery disconnects; the resulting state change reaches onLinkLost, and
                // since ready is still false it reports a connect failure.
                gatt.disconnect();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            UUID uuid = characteristic.getUuid();
            // The characteristic object is shared with later operations, so its value is copied on
            // the binder thread before posting.
            byte[] value = copy(characteristic.getValue());
            mainHandler.post(() -> {
                // Removing the callback makes each write answer at most once; a late result after
                // onLinkLost has failed the callback finds nothing.
                BleWriteCallback callback = writeCallbacks.remove(uuid);
                if (callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onWriteSuccess(1, 1, value);
                } else {
                    callback.onWriteFailure(new BleException(status, "write failed: " + uuid));
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            UUID uuid = characteristic.getUuid();
            byte[] value = copy(characteristic.getValue());
            mainHandler.post(() -> {
                BleReadCallback callback = readCallbacks.remove(uuid);
                if (callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onReadSuccess(value);
                } else {
                    callback.onReadFailure(new BleException(status, "read failed: " + uuid));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getCharacteristic().getUuid();
            mainHandler.post(() -> {
                // get rather than remove: on success the callback stays to receive notifications,
                // and only a failure removes it.
                BleNotifyCallback callback = notifyCallbacks.get(uuid);
                if (callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess();
                } else {
                    notifyCallbacks.remove(uuid);
                    callback.onNotifyFailure(new BleException(status, "notify failed: " + uuid));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            byte[] value = copy(characteristic.getValue());
            mainHandler.post(() -> {
                // Values for characteristics without a registered callback are dropped.
                BleNotifyCallback callback = notifyCallbacks.get(uuid);
                if (callback != null) {
                    callback.onChanged(value);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mainHandler.post(() -> {
                // Taken and cleared before use, so one request is answered once.
                BleMtuChangedCallback callback = mtuCallback;
                mtuCallback = null;
                if (callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onMtuChanged(mtu);
                } else {
                    callback.onSetMtuFailure(new BleException(status, "mtu request failed"));
                }
            });
        }
    }

    /**
     * A clone that also accepts null, so a posted value cannot change under its receiver.
     */
    public static byte[] copy(byte[] value) {
        return value == null ? null : value.clone();
    }
}
