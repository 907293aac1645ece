package com.eldevik.treadmill.exoplayer.cache;

/**
 * Reports one preload of PreloadManager. The calls come from the download thread.
 */
public interface OnDownloadListener {

    void onDownloadProgress(int progress);

    void onDownloadComplete();

    void onDownloadError(Exception error);
}
