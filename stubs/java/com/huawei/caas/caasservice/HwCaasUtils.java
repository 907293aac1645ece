/*
 * Stand-in for Huawei CaaS Kit's HwCaasUtils (com.huawei.caas.caasservice, not served).
 */
package com.huawei.caas.caasservice;

public class HwCaasUtils {
    public enum CallType {
        VIDEO_CALL
    }
}
