/*
 * Keeps a single in-memory copy of the treadmill device info, backed by AppPreferenceManager.
 * getDeviceInfo loads it lazily and never returns null. saveDeviceInfo writes the JSON and the
 * cache together, and clearDeviceInfo empties both. The three model checks read only the cache, so
 * they return false until getDeviceInfo or saveDeviceInfo has filled it. clear drops both the
 * cache and the singleton, so the next getInstance builds a fresh manager.
 */
package com.eldevik.treadmill.data.entity.device;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.treadmill.TreadmillDeviceInfo;
import com.eldevik.treadmill.data.oldnet.status.UploadDeviceInfoNet;

public class TreadmillDeviceInfoManager {

    private static TreadmillDeviceInfoManager sInstance;
    private TreadmillDeviceInfo mCacheDeviceInfo = null;

    private TreadmillDeviceInfoManager() {
    }

    public static TreadmillDeviceInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TreadmillDeviceInfoManager();
        }
        return sInstance;
    }

    /**
     * Reads preferences directly, not the cache, so it can still return true after getDeviceInfo
     * has handed out an unsaved empty TreadmillDeviceInfo.
     */
    public boolean hasNoDeviceInfo() {
        return AppPreferenceManager.getTreadmillDeviceInfo() == null;
    }

    public synchronized TreadmillDeviceInfo getDeviceInfo() {
        if (mCacheDeviceInfo == null) {
            mCacheDeviceInfo = AppPreferenceManager.getTreadmillDeviceInfo();
        }
        // Fallback when nothing is stored: a new empty TreadmillDeviceInfo is cached but not
        // written to preferences, so later calls return that same object.
        if (mCacheDeviceInfo == null) {
            mCacheDeviceInfo = new TreadmillDeviceInfo();
        }

        return mCacheDeviceInfo;
    }

    public synchronized void clearDeviceInfo() {
        // Preferences are overwritten with an empty string and the cache is nulled, so the next
        // getDeviceInfo reloads from preferences.
        AppPreferenceManager.setTreadmillDeviceInfo("");
        mCacheDeviceInfo = null;
    }

    public synchronized void saveDeviceInfo(TreadmillDeviceInfo deviceInfo) {
        // Preferences are written before the cache; a null deviceInfo throws here and leaves the
        // cache unchanged.
        AppPreferenceManager.setTreadmillDeviceInfo(deviceInfo.getJson());
        mCacheDeviceInfo = deviceInfo;
    }

    // 上传设备信息
    public void uploadDeviceInfo(TreadmillDeviceInfo deviceInfo) {
        // Only queues the request through AppRequest; the cache and preferences are left
        // untouched.
        UploadDeviceInfoNet net = new UploadDeviceInfoNet(deviceInfo);
        AppRequest.addRequest(net.buildUploadRequest());
    }

    public void clear() {
        mCacheDeviceInfo = null;
        // Code still holding the old instance keeps that instance's own separate cache.
        sInstance = null;
    }

    /**
     * True only when provider, treadmillModel and brand all equal this fixed triple; the two
     * checks below follow the same pattern with other values.
     */
    public boolean isManhattanDevice() {
        if (mCacheDeviceInfo == null) {
            return false;
        } else {
            return mCacheDeviceInfo.provider == 35 && mCacheDeviceInfo.treadmillModel == 13 && mCacheDeviceInfo.brand == 2;
        }
    }

    public boolean isChituDevice() {
        if (mCacheDeviceInfo == null) {
            return false;
        } else {
            return mCacheDeviceInfo.provider == 48 && mCacheDeviceInfo.treadmillModel == 2 && mCacheDeviceInfo.brand == 1;
        }
    }

    public boolean isChituA1Device() {
        if (mCacheDeviceInfo == null) {
            return false;
        } else {
            return mCacheDeviceInfo.provider == 48 && mCacheDeviceInfo.treadmillModel == 3 && mCacheDeviceInfo.brand == 1;
        }
    }

}
