/*
 * Keeps the ijk video cache within a budget before more video is stored. hasEnoughSpace reads free
 * and total internal storage in MB, then ensureCacheSpace evicts the least recently used video
 * folder (oldest time in the LRU table) together with its database record, re-measuring free space
 * after each deletion, until both the cache allowance and free storage exceed the needed size. The
 * allowance comes from a JSON table that maps total storage to a cache size, read from a file or
 * the bundled mem_manager.json asset, with 4096 MB as the default. When no LRU record is left, it
 * wipes the whole ijk cache.
 */
package com.eldevik.treadmill.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.db.DatabaseUtils;
import com.eldevik.treadmill.data.db.LRUVideoDaoUtils;
import com.eldevik.treadmill.data.entity.course.videoCourse.LRUVideoLessonBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.MemManagerBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoCacheMemManager {
    public static final String TAG = VideoCacheMemManager.class.getSimpleName();

    /**
     * neededSize is in MB, the same unit getStorageSizes returns.
     */
    public static boolean hasEnoughSpace(Context context, float neededSize) {
        float[] sizeArray = getStorageSizes(context);
        float useSize = sizeArray[0];
        float romSize = sizeArray[1];

        boolean hasEnoughSpace = ensureCacheSpace(neededSize, useSize, romSize);
        return hasEnoughSpace;
    }

    /**
     * Recursive: each round frees one LRU video, or the whole cache, then calls itself with
     * freshly measured free space while keeping the first romSize. It ends with true once both
     * limits exceed neededSize, or with false when nothing more can be deleted.
     */
    public static boolean ensureCacheSpace(float neededSize, float useSize, float romSize) {
        /** first judge whether or not over limit size */
        float limitSizeMb = getRemainingCacheAllowanceMb(romSize);
        // Both values must be strictly greater than neededSize: with neededSize 100 and an
        // allowance of exactly 100, eviction still runs.
        if (limitSizeMb <= neededSize || useSize <= neededSize) {
            //get first LRU video
            String firstLruVideoFileName = getLeastRecentlyUsedFileName();
            // An empty name means the LRU table is empty. The whole cache is cleared once; on the
            // next round clearAllIjkCache finds nothing and returns false, ending the recursion.
            if (CoreUtils.isTextEmpty(firstLruVideoFileName)) {
                /* no LRU record left, clear the whole ijk cache */
                boolean isClearAllIjkCache = clearAllIjkCache();
                if (isClearAllIjkCache) {
                    return ensureCacheSpace(neededSize, getStorageSizes(AppHolder.getContext())[0], romSize);
                }
                // When no LRU record is left and there was no cache to clear, the result is false.
                return false;
            } else {
                /* clear the Lru video cache */
                boolean isClearSpecifyIjkCache = clearVideoCache(firstLruVideoFileName);
                if (isClearSpecifyIjkCache) {
                    // The database record is removed only after the folder has been measured as
                    // empty, so a failed delete keeps the record.
                    LRUVideoLessonBean oldVideoBean = LRUVideoDaoUtils.selectByFileName(firstLruVideoFileName);
                    if (oldVideoBean != null) {
                        LRUVideoDaoUtils.delete(oldVideoBean);
                    }
                } else {
                    return false;
                }
            }

            // Re-checks using free space measured after the deletion.
            return ensureCacheSpace(neededSize, getStorageSizes(AppHolder.getContext())[0], romSize);
        } else {
            return true;
        }
    }

    /**
     * get the video cache size still allowed, in MB
     */
    public static float getRemainingCacheAllowanceMb(float romSize) {
        float videoCacheSizeMb = getVideoCacheSizeMb();

        /** clear old VideoLesson cache */
        if (videoCacheSizeMb < 1) {
            // Runs only while the ijk cache measures under 1 MB; the two other video folders are
            // deleted along with it.
            FileUtils.deleteFile(new File(FileConstants.VIDEO_PATH));
            FileUtils.deleteFile(new File(FileConstants.NEW_VIDEO_PATH));
        }

        List<MemManagerBean> memManagerBeans = loadMemManagerConfigs();
        // A missing or empty config falls back to a 4096 MB budget; the result is never negative.
        if (CoreUtils.isListEmpty(memManagerBeans)) {
            if (videoCacheSizeMb >= 4096) {
                return 0;
            } else {
                return 4096 - videoCacheSizeMb;
            }
        }

        // Takes the first entry in file order whose rom_size exceeds the device's total storage.
        // Example: entries {rom 16384, cache 1024} and {rom 32768, cache 2048}, with a 30000 MB
        // device and a 500 MB cache: the first entry fails, the second matches, and the method
        // returns 2048 - 500 = 1548.
        for (int i = 0; i < memManagerBeans.size(); i++) {
            float tempRomSize = memManagerBeans.get(i).getRom_size();
            if (romSize < tempRomSize) {
                if (videoCacheSizeMb >= memManagerBeans.get(i).getVideo_cache_size()) {
                    return 0;
                } else {
                    return memManagerBeans.get(i).getVideo_cache_size() - videoCacheSizeMb;
                }
            }
        }

        // Devices larger than every rom_size get the 4096 MB default.
        if (videoCacheSizeMb >= 4096) {
            return 0;
        } else {
            return 4096 - videoCacheSizeMb;
        }
    }


    /**
     * @return ture is clear specify LRU ijk video cache success
     */
    public static boolean clearVideoCache(String firstLruVideoFileName) {
        String ijkPath = FileConstants.IJK_VIDEO_PATH;

        // Deletes the video's folder and then measures it. The method reports success only when
        // less than 1 byte remains.
        FileUtils.deleteFile(new File(ijkPath + firstLruVideoFileName + '/'));

        long memSize = FileUtils.getFolderSize(new File(ijkPath + firstLruVideoFileName + '/'));

        if (memSize < 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return is clear all ijk video cache success
     */
    public static boolean clearAllIjkCache() {
        String ijkPath = FileConstants.IJK_VIDEO_PATH;

        // Returns false without deleting when the cache is already empty, which is what stops
        // ensureCacheSpace's recursion. When the cache is not empty, it returns true after the
        // delete without measuring again.
        long memSize = FileUtils.getFolderSize(new File(ijkPath + '/'));
        if (memSize < 1) {// if ijk cache is null not clear all
            return false;
        } else {
            FileUtils.deleteFile(new File(ijkPath + '/'));
            return true;
        }
    }

    public static float getVideoCacheSizeMb() {
        long size = FileUtils.getFolderSize(new File(FileConstants.IJK_VIDEO_PATH));
        // Converts bytes to MB rounded to two decimals: 5,242,880 bytes gives 5.0. Any nonzero
        // size that rounds to 0.00 is reported as 0.01, so it is not mistaken for an empty cache.
        float size_show = (float) Math.round(size / 1024f / 1024f * 100) / 100;

        if (size_show == 0) {
            if (size == 0) {
                return 0;
            } else {
                return 0.01f;
            }
        } else {
            return size_show;
        }
    }

    public static String getLeastRecentlyUsedFileName() {
        List<LRUVideoLessonBean> lruVideoLessonList = DatabaseUtils.getLruVideoDao().selectAll();

        if (CoreUtils.isListEmpty(lruVideoLessonList)) {
            // An empty string tells callers that no LRU record exists.
            return "";
        } else {
            if (lruVideoLessonList.size() > 1) {
                // Sorts ascending by getTime, so index 0 holds the oldest timestamp. The
                // comparator returns the sign of the long difference instead of casting it to int.
                Collections.sort(lruVideoLessonList, (arg0, arg1) -> {
                    long striDiff = arg0.getTime() - arg1.getTime();
                    if (striDiff > 0) {
                        return 1;
                    }
                    if (striDiff < 0) {
                        return -1;
                    }
                    return 0;
                });
            }
            return lruVideoLessonList.get(0).getFileName();
        }
    }

    /**
     * get available and total storage sizes in MB
     */
    public static float[] getStorageSizes(Context context) {
        // Measures the partition under Environment.getDataDirectory().
        String path = Environment.getDataDirectory().getPath();
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSizeLong();
        long blockCount = stat.getBlockCountLong();
        long availableBlocks = stat.getAvailableBlocksLong();

        // Whole MB, because the long divisions truncate before the float conversion: 4096-byte
        // blocks × 1,000,000 available gives 3906.
        float use_length = (float) (blockSize * availableBlocks/1024/1024);
        float rom_length = (float) (blockSize * blockCount/1024/1024);

        // These formatted strings are used only for the debug log.
        String romLength = Formatter.formatFileSize(context, blockSize * blockCount);
        String useLength = Formatter.formatFileSize(context, blockSize * availableBlocks);

        AppLog.logDebug(TAG, "root length is " + romLength + "can use length is " + useLength);
        return new float[]{use_length, rom_length};
    }

    /**
     * 本地缓存界面页面配置
     */
    public static synchronized List<MemManagerBean> loadMemManagerConfigs() {
        // A file at VIDEO_MEM_MANAGER_ASSETS_FOLDER_PATH takes precedence; the bundled asset is
        // read only when that read yields empty text. synchronized makes concurrent callers load
        // one at a time.
        String json = FileUtils.readFile(
                FileConstants.VIDEO_MEM_MANAGER_ASSETS_FOLDER_PATH);
        if (CoreUtils.isTextEmpty(json)) {
            json = FileUtils.readAssetsFile(AppHolder.getContext(),"mem_manager.json");
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic ArrayList<MemManagerBean> type
        // available for Gson.
        Type listType = new TypeToken<ArrayList<MemManagerBean>>() {
        }.getType();
        List<MemManagerBean> memManagerBeans = gson.fromJson(json, listType);
        return memManagerBeans;
    }
}
