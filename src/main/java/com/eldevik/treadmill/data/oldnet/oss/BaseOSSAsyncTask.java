package com.eldevik.treadmill.data.oldnet.oss;

import android.os.AsyncTask;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.utils.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads one or more OSS objects to local files off the main thread. Each object is written to
 * a ".tmp" file first and renamed when complete, so a failed download never leaves a half file at
 * the target path. The callback runs on the main thread: onSuccess only when every object arrived.
 */
public class BaseOSSAsyncTask extends AsyncTask<Void, Void, Boolean> {

    public interface OssDownloadInterface {
        void onSuccess();

        void onFailure();
    }

    public final OssDownloadInterface callback;
    public final List<String> objectKeys = new ArrayList<>();
    public final List<File> targetFiles = new ArrayList<>();

    public BaseOSSAsyncTask(OssDownloadInterface callback) {
        this.callback = callback;
    }

    public BaseOSSAsyncTask(String objectKey, File targetFile, OssDownloadInterface callback) {
        this(callback);
        addDownload(objectKey, targetFile);
    }

    public final BaseOSSAsyncTask addDownload(String objectKey, File targetFile) {
        objectKeys.add(objectKey);
        targetFiles.add(targetFile);
        return this;
    }

    /**
     * Runs on the pool executor so several downloads can run side by side.
     */
    public final void start() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        for (int i = 0; i < objectKeys.size(); i++) {
            if (!downloadObject(objectKeys.get(i), targetFiles.get(i))) {
                return false;
            }
        }
        return onDownloaded();
    }

    /**
     * Runs in the background after every object is stored; subclasses unpack or move files here.
     * Returning false reports a failure.
     */
    protected boolean onDownloaded() {
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (callback == null) {
            return;
        }
        if (success != null && success) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    public static boolean downloadObject(String objectKey, File targetFile) {
        File tempFile = new File(targetFile.getPath() + ".tmp");
        GetObjectRequest request = new GetObjectRequest(OssDownloadManager.getBucketName(), objectKey);
        try {
            GetObjectResult result = OssDownloadManager.getOssClient().getObject(request);
            try (InputStream in = result.getObjectContent()) {
                FileUtils.copyStream(in, tempFile);
            }
            if (targetFile.exists()) {
                targetFile.delete();
            }
            return tempFile.renameTo(targetFile);
        } catch (Exception e) {
            AppLog.logError("BaseOSSAsyncTask", objectKey + ": " + e);
            tempFile.delete();
            return false;
        }
    }
}
