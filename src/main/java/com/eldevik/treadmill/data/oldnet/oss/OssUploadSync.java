/*
 * Each upload method builds a PutObjectRequest for the app's bucket, using a key from
 * OssDownloadManager's prefixes, and passes it to upload, which starts an asynchronous put on the
 * shared OSS client. Every outcome reaches the single callback given at construction. One instance
 * may run several uploads, and the callback gets no hint which one ended.
 */
package com.eldevik.treadmill.data.oldnet.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.eldevik.treadmill.app.AppLog;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Uploads the user's files to OSS: portraits, record maps and routes, rowing logs. The callback
 * runs on the OSS worker thread, so callers switch to the main thread before touching views.
 */
public class OssUploadSync {

    public interface OssUploadInterface {
        void onIconAsyncUploadSuccess();

        void onIconAsyncUploadFailure();
    }

    public final OssUploadInterface callback;

    public OssUploadSync(OssUploadInterface callback) {
        this.callback = callback;
    }

    public void uploadUserImage(String filePath, String userId) {
        // The key is only the prefix plus the user id, so a new portrait replaces the earlier
        // object.
        upload(new PutObjectRequest(OssDownloadManager.getBucketName(),
                OssDownloadManager.KEY_USER_PORTRAIT_ORIGINAL + userId, filePath));
    }

    public void uploadUserPreview(String filePath, String userId) {
        upload(new PutObjectRequest(OssDownloadManager.getBucketName(),
                OssDownloadManager.KEY_USER_PORTRAIT_PREVIEW + userId, filePath));
    }

    /**
     * Stored under the key downloadRecordMap reads, so the map can be fetched again on another
     * device.
     */
    public void uploadRecordMap(String filePath, String userId, String dateId) {
        upload(new PutObjectRequest(OssDownloadManager.getBucketName(),
                OssDownloadManager.getRecordMapKey(userId, dateId), filePath));
    }

    public void uploadRouteInfo(String routeJson, String userId, int time) {
        // The route is sent from memory as UTF-8 bytes, not from a file; time names the object,
        // e.g. user 7 and time 1600 give the key route prefix + 7/1600.json.
        upload(new PutObjectRequest(OssDownloadManager.getBucketName(),
                OssDownloadManager.KEY_RECORD_ROUTE + userId + "/" + time + ".json",
                routeJson.getBytes(StandardCharsets.UTF_8)));
    }

    public void uploadRowingLog(String filePath, String userId) {
        // Only the file's own name is kept, so two logs with the same name in different folders
        // land on the same key.
        String fileName = new File(filePath).getName();
        upload(new PutObjectRequest(OssDownloadManager.getBucketName(),
                OssDownloadManager.KEY_ROWING_LOG + userId + "/" + fileName, filePath));
    }

    public final void upload(PutObjectRequest request) {
        // getOssClient creates the shared client on first use, so the first upload also sets up
        // the endpoint and credentials.
        OssDownloadManager.getOssClient().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                // A null callback is allowed; the upload still runs and the outcome is not
                // reported.
                if (callback != null) {
                    callback.onIconAsyncUploadSuccess();
                }
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                // One exception is logged: the client one when present, else the service one,
                // prefixed with the object key.
                AppLog.logError("OssUploadSync", putObjectRequest.getObjectKey() + ": "
                        + (clientException != null ? clientException : serviceException));
                if (callback != null) {
                    callback.onIconAsyncUploadFailure();
                }
            }
        });
    }
}
