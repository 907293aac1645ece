/*
 * Receiver of decoded treadmill state, live data and error reports; TreadmillControlHolder
 * registers one on each controller and forwards to another.
 */
package com.eldevik.treadmill.ble.treadmill;

import com.eldevik.treadmill.data.constant.TreadmillState;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDataInfo;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;

public abstract class TreadMillInfoCallBack {
    public abstract void onStateChanged(TreadmillState state);

    public abstract void onDataInfo(TreadmillDataInfo dataInfo);

    public abstract void onErrorInfo(TreadmillErrorInfo errorInfo);
}
