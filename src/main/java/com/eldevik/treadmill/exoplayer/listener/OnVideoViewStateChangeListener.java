package com.eldevik.treadmill.exoplayer.listener;

/**
 * Play states of CacheExoVideoView: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing,
 * 4 paused, 5 completed, 6 buffering, 7 buffered.
 */
public interface OnVideoViewStateChangeListener {

    void onStateChanged(int playState);
}
