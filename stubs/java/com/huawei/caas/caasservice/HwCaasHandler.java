/*
 * Stand-in for Huawei CaaS Kit's HwCaasHandler (com.huawei.caas.caasservice, not served): the
 * handle of a started video call service. The service is not here (see HwCaasServiceManager), so
 * no handler is ever handed out; these are the calls the app's CaasKitHelper passes on to it.
 */
package com.huawei.caas.caasservice;

public abstract class HwCaasHandler {
    public abstract void setCallAbilityCallBack(HwCallAbilityCallBack callBack);

    public abstract void setMakeCallCallBack(HwMakeCallCallBack callBack);

    /**
     * @return 0 when the call is placed.
     */
    public abstract int makeCall(String phoneNumber, HwCaasUtils.CallType callType);
}
