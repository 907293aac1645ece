package com.eldevik.treadmill.ble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits a raw scan record into its advertising data structures.
 */
public class BeaconParser {

    /**
     * Each structure is a length byte, a type byte and length - 1 data bytes. Parsing stops at a
     * zero length (the padding after the last one) or at a structure that runs past the end.
     */
    public static List<BeaconItem> parse(byte[] scanRecord) {
        List<BeaconItem> items = new ArrayList<>();
        if (scanRecord == null) return items;
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0 || index + length >= scanRecord.length) break;
            int type = scanRecord[index + 1] & 0xFF;
            byte[] data = Arrays.copyOfRange(scanRecord, index + 2, index + 1 + length);
            items.add(new BeaconItem(length, type, data));
            index += length + 1;
        }
        return items;
    }

    public static List<BeaconItem> parseBeacons(byte[] scanRecord) {
        return parse(scanRecord);
    }
}
