package com.eldevik.treadmill.ble;

/**
 * One advertising data structure: its length byte (type plus data), its type and its data.
 */
public class BeaconItem {
    public int length;
    public int type;
    public byte[] data;

    public BeaconItem(int length, int type, byte[] data) {
        this.length = length;
        this.type = type;
        this.data = data;
    }
}
