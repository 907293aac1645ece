/*
 * Owns at most one BluetoothGatt client for one device and turns GATT operations and callbacks
 * into numbered messages for the callback handler. Requests arrive from BleControlMessageHandler
 * on the main thread. The callbacks in gattCallback run on Bluetooth threads and only post
 * messages, so the app sees results on the callback handler's looper. A connection is reported as
 * successful only after service discovery. Read, write and notification calls do nothing if the
 * client, service or characteristic is missing, which includes any call made before discovery
 * finishes.
 */
package com.eldevik.treadmill.ctble.oldble.base;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Message;
import android.util.Log;

import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.oldble.scan.BleScanner;

import java.util.ConcurrentModificationException;
import java.util.UUID;

public class BleService {
    public BleCallBackMessageHandler callBackHandler;
    public Application application;
    /**
     * Set by connect and by onConnectionStateChange, and cleared by disconnect; each GATT method
     * below tests it before use.
     */
    public BluetoothGatt gatt = null;
    public BleDevice device;
    public BleScanner scanner;

    public BleService(Application mApplication, BleCallBackMessageHandler bleCallBackMessageHandler) {
        application = mApplication;
        callBackHandler = bleCallBackMessageHandler;
    }

    public void stopScan() {
        if (scanner != null) {
            scanner.stopScan();
        }
    }

    /**
     * Closes any earlier client first so only one stays open, then opens a new one with
     * gattCallback. isReconnect becomes connectGatt's autoConnect flag. device is stored before
     * connecting because every connection message carries it.
     */
    public void connect(BleDevice bleDevice, boolean isReconnect) {
        device = bleDevice;
        if (gatt != null) {
            gatt.close();
        }
        gatt = bleDevice.getDevice().connectGatt(application, isReconnect, gattCallback);
    }

    public void writeCharacteristic(UUID service_uuid, UUID write_uuid, byte[] value) {
        if (gatt != null) {
            BluetoothGattService gattService = gatt.getService(service_uuid);
            if (gattService != null) {
                BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(write_uuid);
                if (gattCharacteristic != null) {
                    // Uses the characteristic's current write type. A write the stack refuses
                    // produces no onCharacteristicWrite, and so no 50005 message.
                    gattCharacteristic.setValue(value);
                    gatt.writeCharacteristic(gattCharacteristic);
                }
            }
        }
    }

    public void readCharacteristic(UUID service_uuid, UUID read_uuid) {
        if (gatt != null) {
            BluetoothGattService gattService = gatt.getService(service_uuid);
            if (gattService != null) {
                BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(read_uuid);
                if (gattCharacteristic != null) {
                    gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    gatt.readCharacteristic(gattCharacteristic);
                }
            }
        }
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
            // close releases the client, so this posts the disconnected event itself. With a null
            // gatt, the callback leaves the field null and sends 50007 with status GATT_SUCCESS
            // and the stored device.
            gattCallback.onConnectionStateChange(null, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    public void setNotification(final UUID serviceUUID, final UUID CharacteristicUUID, final UUID descriptorUUID, boolean enable) {
        BluetoothGattService service = null;
        // Only the lookup is done under this object's lock. A ConcurrentModificationException
        // leaves service null, so the call ends with nothing changed. Any other exception retries
        // the lookup once and lets a second failure propagate.
        synchronized (this) {
            if (gatt != null) {
                try {
                    service = gatt.getService(serviceUUID);

                } catch (ConcurrentModificationException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                    service = gatt.getService(serviceUUID);
                    e.printStackTrace();
                }

            }
        }
        if(service != null) {
            BluetoothGattCharacteristic readData = service.getCharacteristic(CharacteristicUUID);
            if(readData != null) {
                // The local flag only routes notifications to onCharacteristicChanged. Writing the
                // descriptor with the enable or disable value tells the device. If the descriptor
                // is missing, only the local part happens.
                gatt.setCharacteristicNotification(readData, enable);
                BluetoothGattDescriptor config = readData.getDescriptor(descriptorUUID);
                if(config != null) {
                    config.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(config);
                }
            }
        }

    }

    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d("BleService","onConnectionStateChange: " + newState);
            super.onConnectionStateChange(gatt, status, newState);
            // Adopts the callback's gatt, which is null when disconnect calls this directly.
            BleService.this.gatt = gatt;
            Message message = callBackHandler.obtainMessage();
            message.arg1 = status;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                //开始找服务
                BleService.this.gatt.discoverServices();
                // The callback handler has no case for 50001, so on connect only discoverServices
                // has an effect; success is reported from onServicesDiscovered.
                message.what = 50001;
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                message.what = 50007;
            }
            // For connecting or disconnecting states, what stays 0 and the callback handler
            // ignores the message.
            message.obj = device;
            callBackHandler.sendMessage(message);
        }


        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //连接成功！！！
                Message message = callBackHandler.obtainMessage();
                // arg1 is left at 0 here, so onConnectSuccess receives 0 as its status.
                message.what = 50006;
                message.obj = device;
                callBackHandler.sendMessage(message);
            } else {
                // On failure the Bluetooth callback thread sleeps one second and asks again with
                // no retry limit, so discovery repeats until it succeeds or the link drops.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                synchronized (this) {

                    gatt.discoverServices();
                }
            }
        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Message message = callBackHandler.obtainMessage();
            // status is not forwarded, so the info callback gets the characteristic whether or not
            // the read succeeded.
            message.what = 50004;
            message.obj = characteristic;
            callBackHandler.sendMessage(message);
        }


        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Message message = callBackHandler.obtainMessage();
            message.what = 50005;
            message.obj = characteristic;
            callBackHandler.sendMessage(message);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Message message = callBackHandler.obtainMessage();
            message.what = 50003;
            message.obj = characteristic;
            // getData creates the bundle on demand, so the value captured now stays with this
            // message whatever later notifications do to the characteristic.
            message.getData().putByteArray("value", characteristic.getValue());
            callBackHandler.sendMessage(message);
        }
    };
}
