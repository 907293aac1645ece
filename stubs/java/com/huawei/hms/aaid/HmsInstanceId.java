/*
 * Stand-in for HMS Core's HmsInstanceId (com.huawei.hms, not served). The push token comes from
 * HMS Core, which is not here, so there is no token.
 */
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /**
     * @return null: no HMS push service.
     */
    public String getToken() {
        return null;
    }
}
