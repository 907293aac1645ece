/*
 * Stand-in for Huawei Health Kit's HiRealTimeListener (com.huawei.hihealthkit, not served): the
 * answer to a start/stop request and the live readings.
 */
package com.huawei.hihealthkit.data.store;

public interface HiRealTimeListener {
    void onResult(int state);

    void onChange(int resultCode, String value);
}
