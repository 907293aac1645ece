/*
 * Stand-in for HMS Core's HuaweiIdAuthService (com.huawei.hms, not served). Huawei ID sign-in
 * needs HMS Core, which is not here: a silent sign-in always fails with "not signed in".
 */
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    /** The status code this stand-in fails with: no signed-in Huawei ID. */
    public static final int NOT_SIGNED_IN = 2001;
    /** HMS Core's package and the action of its sign-in screen. */
    private static final String HMS_CORE = "com.huawei.hwid";
    private static final String SIGN_IN = "com.huawei.hms.account.signIn";

    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(HuaweiIdAuthParams params) {
        this.params = params;
    }

    public Task<AuthHuaweiId> silentSignIn() {
        return Task.forException(new ApiException(NOT_SIGNED_IN, "not signed in: HMS Core is not available"));
    }

    /**
     * The sign-in screen belongs to HMS Core, another app: the intent is for it, and as HMS Core
     * is not here, its result leaves the user signed out.
     */
    public Intent getSignInIntent() {
        return new Intent(SIGN_IN).setPackage(HMS_CORE);
    }
}
