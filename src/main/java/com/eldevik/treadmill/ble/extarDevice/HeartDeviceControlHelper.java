/*
 * Static wrappers that point BleControlManager at fixed GATT UUIDs for each kind of external
 * device. Each enable method passes a service, a characteristic and the standard 0x2902 client
 * configuration descriptor to enableNotify. Each write method passes a service, a characteristic
 * and the raw command to writeData.
 */
package com.eldevik.treadmill.ble.extarDevice;

import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.data.BleDevice;

public class HeartDeviceControlHelper {

    // 开启心率数据通知
    public static void enableHeartDataNotify(BleDevice bleDevice) {
        BleControlManager.getInstance().enableNotify(bleDevice, "0000190a-0000-1000-8000-00805f9b34fb",
                        "00000002-0000-1000-8000-00805f9b34fb", "00002902-0000-1000-8000-00805f9b34fb");
    }

    // 开启手环数据通知
    public static void enableBandDataNotify(BleDevice bleDevice) {
        BleControlManager.getInstance().enableNotify(bleDevice, "0000190c-0000-1000-8000-00805f9b34fb",
                "00000006-0000-1000-8000-00805f9b34fb", "00002902-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Uses the standard Bluetooth Heart Rate service (0x180D) and its Heart Rate Measurement
     * characteristic (0x2A37).
     */
    public static void enableHeartRateNotify(BleDevice bleDevice) {
        BleControlManager.getInstance().enableNotify(bleDevice, "0000180D-0000-1000-8000-00805F9B34FB",
                "00002A37-0000-1000-8000-00805F9B34FB", "00002902-0000-1000-8000-00805f9b34fb");
    }

    // 对心率设备下发命令
    public static void writeHeartDataCommand(BleDevice bleDevice, byte[] command) {
        BleControlManager.getInstance().writeData(bleDevice, "0000190a-0000-1000-8000-00805f9b34fb",
                "00000001-0000-1000-8000-00805f9b34fb", command);
    }

    public static void writeScaleCommand(BleDevice connectedDevice, byte[] command) {
        // Commands go to characteristic EFE1 of this service, while enableScaleNotify listens on
        // EFE3 of the same service.
        BleControlManager.getInstance().writeData(connectedDevice, "f000efe0-0451-4000-0000-00000000b000", "F000EFE1-0451-4000-0000-00000000B000",
                command);
    }

    public static void enableScaleNotify(BleDevice connectedDevice) {
        BleControlManager.getInstance().enableNotify(connectedDevice, "f000efe0-0451-4000-0000-00000000b000",
                "F000EFE3-0451-4000-0000-00000000B000", "00002902-0000-1000-8000-00805f9b34fb");
    }
}
