/*
 * A single-method listener through which controllers report the rowing time interval.
 */
package com.eldevik.treadmill.ble.rowing;

import java.io.Serializable;

public interface RowingMachineInfoCallBack extends Serializable {
    /**
     * 回调划船机时间间隔
     * @param interval 划船机时间间隔
     */
    void onRowingTimeInterval(int interval);
}
