/*
 * Static wrappers that pass fixed service and characteristic UUIDs to the shared
 * BleControlManager, so callers only supply the device. The notify calls also pass the 00002902
 * client characteristic configuration descriptor.
 */
package com.eldevik.treadmill.ble.elliptical;

import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;

public class EllipticalControlHelper {

    /**
     * HWEllipticalController.onDataReceived matches the same 2ace UUID, so data from this
     * subscription is decoded by getTagInfo.
     */
    public static void enableCrossTrainerNotify(BleDevice bleDevice) {
        BleControlManager.getInstance().enableNotify(bleDevice, "00001826-0000-1000-8000-00805f9b34fb", "00002ace-0000-1000-8000-00805f9b34fb", "00002902-0000-1000-8000-00805f9b34fb");
    }

    public static void enableTrainingStatusNotify(BleDevice bleDevice) {
        BleControlManager.getInstance().enableNotify(bleDevice, "00001826-0000-1000-8000-00805f9b34fb", "00002ad3-0000-1000-8000-00805f9b34fb", "00002902-0000-1000-8000-00805f9b34fb");
    }

    public static void readTrainingStatus(BleDevice bleDevice) {
        BleControlManager.getInstance().readData(bleDevice, "00001826-0000-1000-8000-00805f9b34fb", "00002ad3-0000-1000-8000-00805f9b34fb");
    }

    public static void readResistanceRange(BleDevice bleDevice) {
        BleControlManager.getInstance().readData(bleDevice, "00001826-0000-1000-8000-00805f9b34fb", "00002ad6-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Sends raw command bytes, as built by HWEllipticalController's start, stop and setResistance,
     * to the 2ad9 characteristic.
     */
    public static void writeControlPoint(BleDevice bleDevice, byte[] data) {
        BleControlManager.getInstance().writeData(bleDevice, "00001826-0000-1000-8000-00805f9b34fb", "00002ad9-0000-1000-8000-00805f9b34fb", data);
    }
}
