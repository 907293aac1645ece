/*
 * Carries no data or behavior, only an explicit empty public no-argument constructor.
 */
package com.eldevik.treadmill.data.entity.bluetooth;

public class BluetoothInfoResponse {

    public BluetoothInfoResponse() {
    }
}
