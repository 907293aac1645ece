/*
 * Stand-in for the Weibo SDK 4.x WbShareHandler (com.sina.weibo.sdk; the served core 11.11.1 has
 * no such class): keeps its activity and settings. Sharing needs the Weibo host, which is not
 * here, so a message is not sent anywhere.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;
    private boolean registered;
    private int progressColor;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }
}
