package com.eldevik.treadmill.exoplayer.listener;

/**
 * Share of the video already written to the cache file, from 0 to 100.
 */
public interface CachePercentListener {

    void onCachePercentChanged(int percentsAvailable);
}
