/*
 * Maps treadmill GATT operations onto fixed service and characteristic UUIDs and forwards each one
 * to BleControlManager. Control writes, the connection-protect write and data-block writes go to
 * characteristics of one vendor service, while the model number and firmware version are read from
 * the standard Device Information service. Replies do not come back through these static methods;
 * they arrive on whatever BleInfoCallBack is registered for the device.
 */
package com.eldevik.treadmill.ble.treadmill;

import android.os.Handler;

import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;

public class TreadMillControlHelper {
    /**
     * Service that owns every vendor characteristic below; each write and notify in this class
     * goes through it.
     */
    final static String SERVICE_UUID_CONNECT_PROTECT = "E54EAA50-371B-476C-99A3-74D267E3EDAE";
    final static String TREAD_MILL_WRITE_CONTROL_UUID = "E54EAA57-371B-476C-99A3-74D267E3EDAE";
    final static String TREAD_MILL_WRITE_UUID = "E54EAA55-371B-476C-99A3-74D267E3EDAE";
    final static String TREAD_MILL_CONNECT_PROTECT = "E54EAA56-371B-476C-99A3-74D267E3EDAE";
    final static String TREAD_MILL_AUTH = "E54EAA5C-371B-476C-99A3-74D267E3EDAE";
    final static String TREAD_MILL_DATA_SEND_UUID = "E54EAA5A-371B-476C-99A3-74D267E3EDAE";
    final static String TREAD_MILL_DATA_RECEIVE_UUID = "E54EAA5B-371B-476C-99A3-74D267E3EDAE";
    /**
     * Client Characteristic Configuration descriptor, passed to enableNotify as the descriptor to
     * set for each subscribed characteristic.
     */
    final static String CLIENT_CHARACTERISTIC_CONFIGURATION_UUID = "00002902-0000-1000-8000-00805f9b34fb";
    final static String DEVICE_INFORMATION_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    final static String MODEL_NUMBER_CHARACTERISTIC_UUID = "00002a24-0000-1000-8000-00805f9b34fb";
    final static String SOFTWARE_REVISION_CHARACTERISTIC_UUID = "00002a28-0000-1000-8000-00805f9b34fb";

    public static void enableNotifications(BleDevice bleDevice) {

        // Each subscription is posted at its own delay (400, 800 and 1200 ms), so they go out one
        // at a time. new Handler() binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            BleControlManager.getInstance().enableNotify(bleDevice,SERVICE_UUID_CONNECT_PROTECT,TREAD_MILL_CONNECT_PROTECT,
                    CLIENT_CHARACTERISTIC_CONFIGURATION_UUID);
        },400);
        new Handler().postDelayed(() -> {
            BleControlManager.getInstance().enableNotify(bleDevice,SERVICE_UUID_CONNECT_PROTECT,TREAD_MILL_DATA_SEND_UUID,
                    CLIENT_CHARACTERISTIC_CONFIGURATION_UUID);
        }, 800);
        new Handler().postDelayed(() -> {BleControlManager.getInstance().enableNotify(bleDevice,
                SERVICE_UUID_CONNECT_PROTECT,TREAD_MILL_AUTH, CLIENT_CHARACTERISTIC_CONFIGURATION_UUID); }, 1200);
    }

    public static void sendConnectionProtect(BleDevice bleDevice) {
        BleControlManager.getInstance().writeData(bleDevice,
                SERVICE_UUID_CONNECT_PROTECT, TREAD_MILL_WRITE_UUID, BleConstants.COMMAND_CONNECTION_PROTECT_MODEL);
    }

    /**
     * writeCommandData and writeCommandBytes do the same thing: both write the bytes to the
     * control characteristic.
     */
    public static void writeCommandData(BleDevice bleDevice, byte[] value) {
        BleControlManager.getInstance().writeData(bleDevice, SERVICE_UUID_CONNECT_PROTECT, TREAD_MILL_WRITE_CONTROL_UUID, value);
    }
    public static void writeCommandBytes(BleDevice bleDevice, byte[] value) {
        BleControlManager.getInstance().writeData(bleDevice, SERVICE_UUID_CONNECT_PROTECT, TREAD_MILL_WRITE_CONTROL_UUID, value);
    }

    /**
     * The reply comes through BleInfoCallBack.onRead; TreadmillControlHolder sends a reply for
     * this characteristic to onProtocolData, which may switch the model to CT_1.
     */
    public static void readModelNumber(BleDevice bleDevice) {
        BleControlManager.getInstance().readData(bleDevice,
                DEVICE_INFORMATION_SERVICE_UUID, MODEL_NUMBER_CHARACTERISTIC_UUID);
    }

    /**
     * Block writes target a different characteristic from command writes, so command and data
     * traffic stay apart.
     */
    public static void writeDataBlock(BleDevice bleDevice, byte[] value) {
        BleControlManager.getInstance().writeData(bleDevice,
                SERVICE_UUID_CONNECT_PROTECT, TREAD_MILL_DATA_RECEIVE_UUID, value);
    }

    public static void readFirmwareVersion(BleDevice bleDevice) {
        BleControlManager.getInstance().readData(bleDevice,
                DEVICE_INFORMATION_SERVICE_UUID, SOFTWARE_REVISION_CHARACTERISTIC_UUID);
    }
}
