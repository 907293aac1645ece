package com.eldevik.treadmill.data.oldnet.oss;

import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.constant.FileConstants;

import java.io.File;

/**
 * Downloads the course json zip of one resource version and unpacks it into LOCAL_PLAN_PATH. The
 * version is stored as "course_version" only after the files are in place, so a failed download is
 * tried again on the next version check.
 */
public class OssDownloadJsonZip extends BaseOSSAsyncTask {
    public int version;
    public File zipFile;

    public OssDownloadJsonZip() {
        super(null);
    }

    public void download(int version) {
        this.version = version;
        this.zipFile = new File(FileConstants.FILE_TEMP + "/course_" + version + ".zip");
        addDownload(OssDownloadManager.KEY_COURSE_JSON_ZIP + version + ".zip", zipFile);
        start();
    }

    @Override
    protected boolean onDownloaded() {
        return OssDownloadManager.unpackZip(zipFile, new File(FileConstants.LOCAL_PLAN_PATH));
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success != null && success) {
            AppPreferences.getPreferences().edit().putInt("course_version", version).apply();
        }
    }
}
