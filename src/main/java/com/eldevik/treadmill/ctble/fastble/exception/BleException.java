package com.eldevik.treadmill.ctble.fastble.exception;

/**
 * A failed BLE operation: a code (the GATT status where there is one) and a description.
 */
public class BleException extends Exception {
    public int code;
    public String description;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
