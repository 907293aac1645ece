package com.eldevik.treadmill.ble;

import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.utils.ble.BleDeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for fitness machines and tells from a scan result which kind of machine it is.
 */
public class ScanDeviceHolder {
    /**
     * Name substrings of each machine kind. The treadmill and rowing ones are cut from the model
     * names the holders check ("Chitu-A1", "Chitu-R1H"); the elliptical one is a placeholder.
     */
    public static final String TREADMILL_NAME = "Chitu-A";
    public static final String ROWING_MACHINE_NAME = "Chitu-R";
    public static final String ELLIPTICAL_MACHINE_NAME = "Chitu-E";

    public static ScanDeviceHolder instance;

    public static synchronized ScanDeviceHolder getInstance() {
        if (instance == null) {
            instance = new ScanDeviceHolder();
        }
        return instance;
    }

    public boolean isTreadmill(BleDevice device) {
        return BleDeviceUtils.isTreadmillBeaconDevice(device) || (device.getName() != null
                && (device.getName().contains(TREADMILL_NAME) || BleDeviceUtils.isRunnerDevice(device)));
    }

    public boolean isRowingMachine(BleDevice device) {
        return device.getName() != null && device.getName().contains(ROWING_MACHINE_NAME);
    }

    public boolean isEllipticalMachine(BleDevice device) {
        return device.getName() != null && device.getName().contains(ELLIPTICAL_MACHINE_NAME);
    }

    /**
     * SPORT_DEVICE accepts any of the three machines; the other types accept every device.
     */
    public final boolean isDeviceOfType(BleConstants.DeviceType deviceType, BleDevice device) {
        switch (deviceType) {
            case TREADMILL:
                return isTreadmill(device);
            case ROWING_MACHINE:
                return isRowingMachine(device);
            case ELLIPTICAL_MACHINE:
                return isEllipticalMachine(device);
            case SPORT_DEVICE:
                return isTreadmill(device) || isRowingMachine(device) || isEllipticalMachine(device);
            default:
                return true;
        }
    }

    /**
     * Reports only the devices of the given type, while scanning and again in the finished list.
     */
    public void startScan(BleConstants.DeviceType deviceType, BleScanCallback callback) {
        List<BleDevice> bleDevices = new ArrayList<>();
        BleControlManager.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice device) {
                if (isDeviceOfType(deviceType, device)) {
                    bleDevices.add(device);
                    callback.onScanning(device);
                }
            }

            @Override
            public void onScanStateChanged(boolean scanning) {
                callback.onScanStateChanged(scanning);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                callback.onScanFinished(bleDevices);
            }
        });
    }

    public void stopScan() {
        BleControlManager.getInstance().stopScan();
    }
}
