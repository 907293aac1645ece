/*
 * Stand-in for Huawei CaaS Kit's HwCallAbilityCallBack (com.huawei.caas.caasservice, not served):
 * whether a number can take a video call.
 */
package com.huawei.caas.caasservice;

public interface HwCallAbilityCallBack {
    void callAbilityResult(String phoneNumberSha256, int retCode);
}
