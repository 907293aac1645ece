package com.eldevik.treadmill.data.oldnet.oss;

import android.os.AsyncTask;

import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.utils.FileUtils;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file by its full URL (an OSS object that is publicly readable) off the main
 * thread. The file is written to a ".tmp" file and renamed when complete. The callback runs on the
 * main thread and gets the target file on success.
 */
public class BaseOSSAsyncTask2 extends AsyncTask<Void, Void, Boolean> {

    public interface OssDownloadInterface {
        void onSuccess(File file);

        void onFailure();
    }

    private static OkHttpClient httpClient;

    public final String url;
    public final File targetFile;
    public final OssDownloadInterface callback;

    public BaseOSSAsyncTask2(String url, File targetFile, OssDownloadInterface callback) {
        this.url = url;
        this.targetFile = targetFile;
        this.callback = callback;
    }

    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File tempFile = new File(targetFile.getPath() + ".tmp");
        try (Response response = getHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            try (InputStream in = body.byteStream()) {
                FileUtils.copyStream(in, tempFile);
            }
            if (targetFile.exists()) {
                targetFile.delete();
            }
            return tempFile.renameTo(targetFile);
        } catch (Exception e) {
            AppLog.logError("BaseOSSAsyncTask2", url + ": " + e);
            tempFile.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (callback == null) {
            return;
        }
        if (success != null && success) {
            callback.onSuccess(targetFile);
        } else {
            callback.onFailure();
        }
    }
}
