/*
 * Gives the app one shared entry point for Bluetooth GATT work with devices. Each request becomes
 * a numbered Message sent to a per-device control handler. For every device key it keeps one
 * control handler and one callback handler, both on the main looper. Requests therefore run one at
 * a time on the main thread in the order sent, and results come back there too. connect must come
 * first for a key: it creates the handler pair, and every other request for a key without a
 * handler is dropped.
 */
package com.eldevik.treadmill.ctble.oldble;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.eldevik.treadmill.ctble.common.callback.BleGattCallback;
import com.eldevik.treadmill.ctble.common.callback.BleInfoCallBack;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.ctble.oldble.base.BleCallBackMessageHandler;
import com.eldevik.treadmill.ctble.oldble.base.BleControlMessageHandler;
import com.eldevik.treadmill.ctble.oldble.scan.BleScanner;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CtOldBleManager {
    /**
     * Static and copied into each BleService when that key's control handler is first built, so
     * setApplication must run before the first connect and later calls do not reach services
     * already created.
     */
    public static Application application;
    public BleScanner scanner;
    /**
     * Keyed by BleDevice.getKey(). Entries are added only by connect and never removed, so a
     * reconnect reuses the same handler and the same BleService.
     */
    public Map<String,BleControlMessageHandler> controlHandlers = new HashMap<>();
    public Map<String,BleCallBackMessageHandler> callBackHandlers = new HashMap<>();

    /**
     * The instance is built when this holder class is first initialized, which the JVM does once
     * and thread-safely on the first getInstance call.
     */
    public static class  BleManagerHolder{
        public static final CtOldBleManager instance = new CtOldBleManager();

        public static CtOldBleManager getInstance(){
            return instance;
        }
    }

    public static CtOldBleManager getInstance(){
        return BleManagerHolder.getInstance();
    }

    public void setApplication(Application mApplication){
        application = mApplication;
    }

    /**
     * Does nothing while scanner is null.
     */
    public void stopScan(){
        if (scanner != null) {
            scanner.stopScan();
        }
    }

    /**
     * Stops any scan, makes sure both handlers exist for the key, installs the gatt callback, then
     * queues a connect and returns before any connection is attempted. The callback handler is
     * created first because the control handler's BleService keeps a reference to it. Calling
     * again for the same key replaces the gatt callback but keeps the info callback.
     */
    public void connect(final BleDevice device, BleGattCallback callback){
        stopScan();
        BleControlMessageHandler bleControlMessageHandler = controlHandlers.get(device.getKey());
        BleCallBackMessageHandler bleCallBackMessageHandler = callBackHandlers.get(device.getKey());

        if(bleCallBackMessageHandler == null){
            bleCallBackMessageHandler = new BleCallBackMessageHandler(Looper.getMainLooper());
            callBackHandlers.put(device.getKey(),bleCallBackMessageHandler);
        }

        if(bleControlMessageHandler == null) {
            bleControlMessageHandler = new BleControlMessageHandler(Looper.getMainLooper(), application,bleCallBackMessageHandler);
            controlHandlers.put(device.getKey(), bleControlMessageHandler);
        }
        bleCallBackMessageHandler.setGattCallback(callback);
        Message message = bleControlMessageHandler.obtainMessage();
        // connect request
        message.what = 30002;
        message.obj = device;
        bleControlMessageHandler.sendMessage(message);
    }

    /**
     * Ignored until connect has created a callback handler for this device's key.
     */
    public void setInfoCallback(BleDevice bleDevice, BleInfoCallBack infoCallBack){
        BleCallBackMessageHandler bleCallBackMessageHandler = callBackHandlers.get(bleDevice.getKey());
        if (bleCallBackMessageHandler != null){
            bleCallBackMessageHandler.setInfoCallback(infoCallBack);
        }
    }

    public void disconnect(BleDevice bleDevice){
        BleControlMessageHandler handler = controlHandlers.get(bleDevice.getKey());
        if(handler != null) {
            Message message = handler.obtainMessage();
            // disconnect request
            message.what = 30003;
            // The message carries no device; the handler acts on whatever GATT client its
            // BleService currently holds.
            handler.sendMessage(message);
        }
    }

    public void setNotify(BleDevice bleDevice ,String uuid_service,String uuid_characteristic,String uuid_descriptor , boolean isnotify){
        BleControlMessageHandler handler = controlHandlers.get(bleDevice.getKey());
        if(handler != null) {
            Message message = handler.obtainMessage();
            // set notification request
            message.what = 30006;
            Bundle bundle = new Bundle();
            // UUID.fromString throws IllegalArgumentException for a malformed string here, on the
            // caller's thread, before anything is queued.
            bundle.putSerializable("service_uuid", UUID.fromString(uuid_service));
            bundle.putSerializable("characteristic_uuid", UUID.fromString(uuid_characteristic));
            bundle.putSerializable("descriptor_uuid", UUID.fromString(uuid_descriptor));
            bundle.putBoolean("ble_enable",isnotify);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    public void writeCharacteristic(BleDevice bleDevice ,String uuid_service, String uuid_write, byte[] value){
        BleControlMessageHandler handler = controlHandlers.get(bleDevice.getKey());
        if(handler != null) {
            Message message = handler.obtainMessage();
            // write characteristic request
            message.what = 20000;
            // The array is not copied; it travels in obj and is read later when the main thread
            // handles the message.
            message.obj = value;

            Bundle bundle = new Bundle();
            bundle.putSerializable("service_uuid", UUID.fromString(uuid_service));
            bundle.putSerializable("characteristic_uuid", UUID.fromString(uuid_write));
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * The value comes back later through the info callback's onRead, not as a return value.
     */
    public void readCharacteristic(BleDevice bleDevice ,String uuid_service, String uuid_read){
        BleControlMessageHandler handler = controlHandlers.get(bleDevice.getKey());
        if(handler != null) {
            Message message = handler.obtainMessage();
            // read characteristic request
            message.what = 20003;
            Bundle bundle = new Bundle();
            bundle.putSerializable("service_uuid", UUID.fromString(uuid_service));
            bundle.putSerializable("characteristic_uuid", UUID.fromString(uuid_read));
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }
}
