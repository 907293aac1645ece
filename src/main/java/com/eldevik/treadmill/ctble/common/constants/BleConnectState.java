package com.eldevik.treadmill.ctble.common.constants;

/**
 * Connection stages: INITIATED before or after a link, SERVICE_IS_COVERED once services are
 * discovered.
 */
public enum BleConnectState {
    INITIATED,
    SERVICE_IS_COVERED
}
