/*
 * Receives each parsed elliptical data snapshot reported by a controller.
 */
package com.eldevik.treadmill.ble.elliptical.callback;

import com.eldevik.treadmill.data.entity.elliptical.EllipticalOriginalInfo;

public interface EllipticalInfoCallBack {
    void onInfo(EllipticalOriginalInfo info);
}
