/*
 * Stand-in for the Weibo SDK 4.x WbSdk (com.sina.weibo.sdk; the served core 11.11.1 has no such
 * class): keeps the app's AuthInfo. There is no Weibo host here, so nothing is registered with it.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
