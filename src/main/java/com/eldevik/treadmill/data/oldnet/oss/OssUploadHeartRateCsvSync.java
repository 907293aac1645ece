package com.eldevik.treadmill.data.oldnet.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

import java.io.File;

/**
 * Uploads the heart-rate CSV of a run under the user's id and the run's date.
 */
public class OssUploadHeartRateCsvSync extends OssUploadSync {

    public OssUploadHeartRateCsvSync(OssUploadInterface callback) {
        super(callback);
    }

    public void uploadHeartRateCsv(File csvFile, String date) {
        upload(new PutObjectRequest(OssDownloadManager.getBucketName(),
                OssDownloadManager.KEY_HEART_RATE_CSV + UserInfoManager.getUserid() + "/" + date + "_" + csvFile.getName(),
                csvFile.getPath()));
    }
}
