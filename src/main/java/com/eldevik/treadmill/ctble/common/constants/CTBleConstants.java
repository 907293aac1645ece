package com.eldevik.treadmill.ctble.common.constants;

public class CTBleConstants {

    /**
     * How a characteristic value reached the app: notified, read or written.
     */
    public enum BleInfoType {
        CHANGE,
        READ,
        WRITE
    }
}
