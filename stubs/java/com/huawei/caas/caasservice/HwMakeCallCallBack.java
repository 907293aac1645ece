/*
 * Stand-in for Huawei CaaS Kit's HwMakeCallCallBack (com.huawei.caas.caasservice, not served): the
 * outcome of a call.
 */
package com.huawei.caas.caasservice;

public interface HwMakeCallCallBack {
    void makeCallResult(String number, int retCode);
}
