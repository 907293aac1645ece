/*
 * Holds one playback position for the whole process in a lazily created singleton;
 * CacheExoVideoView clears it in setUrl and reads it in restart(false) as the seek target after
 * reloading.
 */
package com.eldevik.treadmill.exoplayer.manager;

/**
 * Keeps the last playback position, so a restarted player goes on from there.
 */
public class ProgressManager {

    public static volatile ProgressManager instance;

    public long savedProgress;

    /**
     * Double-checked locking, with the volatile field, creates the instance only once even when
     * threads race.
     */
    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    public void saveProgress(long progress) {
        savedProgress = progress;
    }

    public long getSavedProgress() {
        return savedProgress;
    }

    public void clearSavedProgress() {
        savedProgress = 0;
    }
}
