package com.eldevik.treadmill.ctble.common.data;

import android.bluetooth.BluetoothDevice;

/**
 * One scanned or connected device: the platform device with the signal strength and the raw
 * advertising record of the scan that found it.
 */
public class BleDevice {
    public BluetoothDevice device;
    public byte[] scanRecord;
    public int rssi;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return device != null ? device.getName() : null;
    }

    public String getMac() {
        return device != null ? device.getAddress() : null;
    }

    /**
     * The MAC identifies the device across scans, so callbacks stored under it survive a rescan.
     */
    public String getKey() {
        return getMac();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
