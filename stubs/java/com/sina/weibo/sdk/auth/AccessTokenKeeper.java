/*
 * Stand-in for the Weibo SDK 4.x AccessTokenKeeper (com.sina.weibo.sdk; the served core 11.11.1
 * has no such class): stores, reads and clears the Weibo token in the SDK's SharedPreferences,
 * through the served AccessTokenHelper that took its place.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AccessTokenKeeper {
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        AccessTokenHelper.writeAccessToken(context, token);
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        return AccessTokenHelper.readAccessToken(context);
    }

    public static void clear(Context context) {
        AccessTokenHelper.clearAccessToken(context);
    }
}
