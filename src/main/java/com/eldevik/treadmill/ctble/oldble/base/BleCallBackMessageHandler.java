/*
 * Delivers GATT results to the app's gatt and info callbacks on this handler's looper, which is
 * the main looper as CtOldBleManager builds it. BleService posts these results from Bluetooth
 * callback threads. Connection events carry the device in obj and go to the gatt callback.
 * Characteristic events carry the characteristic in obj and go to the info callback. A message is
 * dropped if its callback is not yet set or its obj has another type.
 */
package com.eldevik.treadmill.ctble.oldble.base;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.eldevik.treadmill.ctble.common.callback.BleGattCallback;
import com.eldevik.treadmill.ctble.common.callback.BleInfoCallBack;
import com.eldevik.treadmill.ctble.common.data.BleDevice;

public class BleCallBackMessageHandler extends Handler {
    /**
     * Replaced on each connect for this device and read only when a message is handled, so a
     * replacement also applies to messages still queued.
     */
    public BleGattCallback gattCallback;
    public BleInfoCallBack infoCallback;

    public BleCallBackMessageHandler(Looper looper) {
        super(looper);
    }
    public void setGattCallback(BleGattCallback bleGattCallback){
        gattCallback = bleGattCallback;
    }
    public void setInfoCallback(BleInfoCallBack bleInfoCallBack){
        infoCallback = bleInfoCallBack;
    }
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what){
            // connect failed
            case 50002:
                if(gattCallback != null && msg.obj instanceof BleDevice){
                    BleDevice bleDevice = (BleDevice)msg.obj;
                    gattCallback.onConnectFailure(bleDevice,null);
                }
                break;
            // services discovered
            case 50006:
                if(gattCallback != null && msg.obj instanceof BleDevice){
                    BleDevice bleDevice = (BleDevice)msg.obj;
                    // BleService sets no arg1 on this message, so the status passed here is 0.
                    gattCallback.onConnectSuccess(bleDevice,msg.arg1);
                }
                break;
            // disconnected
            case 50007:
                if(gattCallback != null && msg.obj instanceof BleDevice){
                    BleDevice bleDevice = (BleDevice)msg.obj;
                    // The first argument is always false here. arg1 carries the status from
                    // onConnectionStateChange, which is GATT_SUCCESS when BleService.disconnect
                    // reports the close itself.
                    gattCallback.onDisconnected(false,bleDevice,msg.arg1);
                }
                break;
            // characteristic changed
            case 50003:
                if(infoCallback != null && msg.obj instanceof BluetoothGattCharacteristic){
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic)msg.obj;
                    // The value was taken when the notification arrived, as a later one overwrites
                    // the characteristic's.
                    infoCallback.onNotify(characteristic.getUuid().toString(),msg.getData().getByteArray("value"));
                }
                break;

            // characteristic read
            case 50004:
                if(infoCallback != null && msg.obj instanceof BluetoothGattCharacteristic){
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic)msg.obj;
                    // getValue is read when this message is handled, not when the read completed,
                    // so a later read or notification on the same characteristic may already have
                    // replaced it.
                    infoCallback.onRead(characteristic.getUuid().toString(),characteristic.getValue());
                }
                break;

            // characteristic written
            case 50005:
                if(infoCallback != null && msg.obj instanceof BluetoothGattCharacteristic){
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic)msg.obj;
                    infoCallback.onWrite(characteristic.getUuid().toString(),characteristic.getValue());
                }
                break;
        }
    }
}
