/*
 * Reports a band connection state as a read-only flag. The constructor always overwrites the false
 * default.
 */
package com.eldevik.treadmill.data.entity.event;

public class BandBleConnectStateEvent {

    private boolean isConnected = false;

    public BandBleConnectStateEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
