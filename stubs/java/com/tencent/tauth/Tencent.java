/*
 * Stand-in for the QQ SDK's Tencent (com.tencent.tauth, not served). QQ sign-in and share need
 * the QQ host, which is not here: there is never a session, and every sign-in or share request is
 * answered with an error.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    /** The error code this stand-in answers with: QQ cannot be reached. */
    private static final int ERROR_UNAVAILABLE = -1;
    private static final String UNAVAILABLE = "QQ is not available";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, UNAVAILABLE, "login " + appId));
        return ERROR_UNAVAILABLE;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, UNAVAILABLE, "shareToQQ " + appId));
    }

    /**
     * No request went to QQ, so no result here belongs to it.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
