/*
 * Reads a band's heart rate from its BLE advertisements rather than over a connection, so
 * startDevice and onDataReceived do nothing. setCallback loads the saved band MAC and starts a
 * scan every 8 s. Each scan result from that MAC is decoded by parseBeacon or parseRawRecord,
 * depending on the advertised name. clearCallback ends the loop.
 */
package com.eldevik.treadmill.ble.extarDevice.controller;

import android.os.Handler;
import android.util.Log;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.BeaconItem;
import com.eldevik.treadmill.ble.BeaconParser;
import com.eldevik.treadmill.ble.extarDevice.HeartDeviceInfoCallBack;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.constants.CTBleConstants;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.utils.ble.HexUtil;

import java.util.List;

public class MiBandDeviceController extends BaseHeartDeviceController {
    /**
     * This only controls whether scanPeriodically reschedules itself. A scan that is already
     * posted still runs once after the flag turns false.
     */
    public boolean scanning = false;
    public String bandAddress;

    @Override
    public void startDevice(BleDevice bleDevice) {
    }

    @Override
    public void onDataReceived(String uuid, byte[] data, CTBleConstants.BleInfoType type) {
    }

    @Override
    public void setCallback(HeartDeviceInfoCallBack callback) {
        super.setCallback(callback);
        bandAddress = AppPreferenceManager.getExtraDeviceMac();
        scanning = true;
        // Each call starts another scan chain, so calling it twice while scanning runs two chains
        // side by side.
        scheduleScan();
    }

    @Override
    public void clearCallback() {
        super.clearCallback();
        scanning = false;
    }

    public final void scheduleScan() {
        new Handler().postDelayed(this::scanPeriodically, 8000);
    }

    private void scanPeriodically() {
        startScan();
        if (scanning) {
            scheduleScan();
        }
    }

    // The band broadcasts its data in advertisements, so it is read from scan results
    public final void startScan() {
        BleControlManager.getInstance().startScan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice bleDevice) {
                // Results from any other address are ignored.
                if (bleDevice.getMac().equals(bandAddress)) {
                    if (bleDevice.getName().contains("3")) {
                        parseBeacon(bleDevice.getScanRecord());
                    } else if (bleDevice.getName().contains("4") ||
                            bleDevice.getName().contains("5") ||
                            bleDevice.getName().contains("6")) {
                        parseRawRecord(bleDevice.getScanRecord());
                    }
                }
            }

            @Override
            public void onScanStateChanged(boolean isActive) {

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }
        });
    }

    public final void parseBeacon(byte[] scanRecord) {
        List<BeaconItem> list = BeaconParser.parse(scanRecord);
        for (int i = 0; i < list.size(); i++) {
            // Only AD structures of type 0x16 (service data) with length 8 are used. The hex text
            // without its first 12 characters is parsed as base 16, so a remainder of "48" gives
            // 72.
            if (list.get(i).type == 0x16 && list.get(i).length == 8) {
                byte[] data = list.get(i).data;
                String result = HexUtil.bytesToHex(data);
                notifyHeartRate(Integer.parseInt(result.substring(12), 16));
                Log.d("MiBandDeviceController", "" + Integer.parseInt(result.substring(12), 16));
            }
        }
    }

    public final void parseRawRecord(byte[] scanRecord) {
        // Byte 10 of the raw scan record is taken as the heart rate and read unsigned, so 0x50
        // gives 80.
        notifyHeartRate(scanRecord[10] & 0xFF);
        Log.d("MiBandDeviceController", "getMiBandData: " + scanRecord[10]);
    }

}
