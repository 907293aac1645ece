/*
 * Classifies scanned BLE devices. One check parses the scan record into beacon items and looks for
 * an 8-length manufacturer-data item carrying a fixed payload; the other matches the advertised
 * name.
 */
package com.eldevik.treadmill.utils.ble;

import com.eldevik.treadmill.ble.BeaconItem;
import com.eldevik.treadmill.ble.BeaconParser;
import com.eldevik.treadmill.ctble.common.data.BleDevice;

import java.util.List;

public class BleDeviceUtils {

    public static boolean isTreadmillBeaconDevice(BleDevice device) {
        List<BeaconItem> beaconItemList =  BeaconParser.parseBeacons(device.getScanRecord());
        for (BeaconItem beaconItem : beaconItemList) {
            // manufacturer specific data (type 0xFF) marking the treadmill
            if (beaconItem.length == 8 && beaconItem.type == 255) {
                // The payload is compared as the hex text from HexUtil.bytesToHexString, so the
                // constant's letter case must match that output.
                String data = HexUtil.bytesToHexString(beaconItem.data);
                if (data.equals("7D02010500FFFF")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isRunnerDevice(BleDevice device) {

        // Case-sensitive substring match on the device name.
        if (device.getName().contains("RunnerT")) {
            return true;
        }
        return false;
    }
}
