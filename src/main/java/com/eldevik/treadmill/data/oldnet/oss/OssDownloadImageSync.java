package com.eldevik.treadmill.data.oldnet.oss;

import android.os.AsyncTask;

import java.io.File;

/**
 * Downloads images by URL into local files. One instance may start several downloads; each one
 * reports to the same callback.
 */
public class OssDownloadImageSync {
    public final BaseOSSAsyncTask2.OssDownloadInterface callback;

    public OssDownloadImageSync(BaseOSSAsyncTask2.OssDownloadInterface callback) {
        this.callback = callback;
    }

    public void download(String url, File targetFile) {
        new BaseOSSAsyncTask2(url, targetFile, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
