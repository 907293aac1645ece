/*
 * Exposes the heart-rate whitelist flag by reading AppPreferenceManager's stored preference.
 */
package com.eldevik.treadmill.app;

public class AppFeatureManager {

    public static boolean isHeartRateWhiteList() {
        return AppPreferenceManager.isHeartRateWhiteList();
    }
}
