/*
 * Stand-in for Huawei CaaS Kit's service entry (com.huawei.caas.caasservice, not served). Video
 * calls run in Huawei's CaaS service, which is not here: starting it always fails.
 */
package com.huawei.caas.caasservice;

import android.content.Context;

public class HwCaasServiceManager {
    /** The code this stand-in fails with: the service is not available. */
    public static final int SERVICE_UNAVAILABLE = -1;

    public static void init(Context context, HwCaasServiceCallBack callBack) {
        callBack.initFail(SERVICE_UNAVAILABLE);
    }

    /** Stops the service; none is ever started here. */
    public static void release() {
    }
}
