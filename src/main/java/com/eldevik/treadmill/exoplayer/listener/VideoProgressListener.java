package com.eldevik.treadmill.exoplayer.listener;

/**
 * Playback position and duration in milliseconds, with the buffered share from 0 to 100.
 */
public interface VideoProgressListener {

    void updateProgress(int progress, int duration, int percent);
}
