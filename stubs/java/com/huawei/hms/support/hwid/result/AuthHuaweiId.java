/*
 * Stand-in for HMS Core's AuthHuaweiId (com.huawei.hms, not served): a signed-in Huawei ID. The
 * stand-in sign-in never succeeds, so none is ever made.
 */
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private AuthHuaweiId() {
    }
}
