/*
 * Stand-in for Huawei CaaS Kit's HwCaasServiceCallBack (com.huawei.caas.caasservice, not served):
 * the state of the video call service.
 */
package com.huawei.caas.caasservice;

public interface HwCaasServiceCallBack {
    void initSuccess(HwCaasHandler handler);

    void initFail(int retCode);

    void releaseSuccess();
}
