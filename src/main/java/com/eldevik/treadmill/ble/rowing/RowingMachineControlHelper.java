/*
 * Turns on notifications for one of two characteristics in the same GATT service, writing the same
 * descriptor UUID each time through the shared BleControlManager. HWRowingMachineController calls
 * both of these on a delay after it connects.
 */
package com.eldevik.treadmill.ble.rowing;

import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;

/**
 * 划船机通知开启工具
 */
public class RowingMachineControlHelper {

    public static void enableRowingDataNotify(BleDevice device) {
        BleControlManager.getInstance().enableNotify(
                device,
                "00001826-0000-1000-8000-00805f9b34fb",
                "00002ad1-0000-1000-8000-00805f9b34fb",
                "00002902-0000-1000-8000-00805f9b34fb"
        );
    }

    public static void enableStatusNotify(BleDevice device) {
        BleControlManager.getInstance().enableNotify(
                device,
                "00001826-0000-1000-8000-00805f9b34fb",
                "00002ad3-0000-1000-8000-00805f9b34fb",
                "00002902-0000-1000-8000-00805f9b34fb"
        );
    }
}
