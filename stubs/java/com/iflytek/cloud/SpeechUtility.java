/*
 * Stand-in for the iFlytek speech SDK's SpeechUtility (com.iflytek.cloud, not served): the
 * SDK-wide set-up, made once with the app's parameters before any engine is created.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
