/*
 * Common base for operation callbacks, holding a settable string key and an Android Handler.
 */
package com.eldevik.treadmill.ctble.common.callback;

import android.os.Handler;

public abstract class BleBaseCallback {

    public String key;
    public Handler handler;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
