/*
 * Application subclass that records itself as a static singleton, then initialises third-party
 * SDKs and Bluetooth control at startup.
 */
package com.eldevik.treadmill.app;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.eldevik.treadmill.ctble.common.BleControlManager;

public class AppHolder extends MultiDexApplication {

    public static AppHolder instance;

    public static AppHolder getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first because initSdks and AppPreferences' static field reach the context
        // through getContext, which dereferences this instance.
        instance = this;
        AppInit.initSdks(this, getContext());
        BleControlManager.getInstance().init(this);
    }
}
