/*
 * Runs connection and characteristic requests from CtOldBleManager on its looper. It unpacks each
 * Message and calls the matching BleService method. Each handler builds and owns one BleService,
 * so one device key maps to one GATT client. UUIDs travel in the bundle under fixed keys, and a
 * written value travels in obj.
 */
package com.eldevik.treadmill.ctble.oldble.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.eldevik.treadmill.ctble.common.data.BleDevice;

import java.util.UUID;

public class BleControlMessageHandler extends Handler {

    public BleService service ;

    public BleControlMessageHandler(Looper looper, Application application, BleCallBackMessageHandler callBackMessageHandler) {
        super(looper);
        service = new BleService(application,callBackMessageHandler);
    }
    @Override
    public void handleMessage(Message msg) {
        BleDevice bleDevice;
        UUID service_uuid;
        UUID characteristic_uuid;
        // Message.getData creates an empty bundle when none was set, so this is never null and the
        // null checks below always pass.
        Bundle bundle = msg.getData();

        switch (msg.what){
            // connect
            case 30002:
                if(msg.obj instanceof BleDevice){
                    bleDevice = (BleDevice)msg.obj;
                    // autoConnect is false, so the stack makes one direct connection attempt
                    // instead of waiting in the background for the device.
                    service.connect(bleDevice,false);
                }
                break;

            // disconnect
            case 30003:
                // Does nothing while the service's scanner is null.
                service.stopScan();

                service.disconnect();
            break;

            // set notification
            case 30006:
                service_uuid = (UUID)bundle.getSerializable("service_uuid");
                characteristic_uuid = (UUID)bundle.getSerializable("characteristic_uuid");
                UUID descriptor_uuid = (UUID)bundle.getSerializable("descriptor_uuid");
                // getBoolean returns false when the key is missing, which would disable
                // notifications.
                boolean enable = bundle.getBoolean("ble_enable");
                service.setNotification(service_uuid,characteristic_uuid,descriptor_uuid,enable);
                break;
            // write characteristic
            case 20000:
                if(bundle!=null){
                    service_uuid = (UUID)bundle.getSerializable("service_uuid");
                    characteristic_uuid = (UUID)bundle.getSerializable("characteristic_uuid");
                    byte[] value = (byte[])msg.obj;
                    service.writeCharacteristic(service_uuid,characteristic_uuid,value);
                }
                break;
            // read characteristic
            case 20003:
                if(bundle!=null){
                    service_uuid = (UUID)bundle.getSerializable("service_uuid");
                    characteristic_uuid = (UUID)bundle.getSerializable("characteristic_uuid");
                    service.readCharacteristic(service_uuid,characteristic_uuid);
                }
        }
    }
}
