/*
 * Downloads a URL on OkHttp's background threads into a file under FileConstants.IJK_VIDEO_PATH
 * plus saveDir, named by the MD5 of the URL with a .download suffix. It reports progress, success
 * or failure through OnDownloadListener. Callers share the single instance from getInstance, so
 * isDownloading, isCancelled and totalLength belong to whichever download last set them. cancel
 * only sets a flag, which the copy loop checks after each read.
 */
package com.eldevik.treadmill.utils;

import com.eldevik.treadmill.data.constant.FileConstants;
import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    public static DownloadUtil instance;
    public volatile boolean isDownloading = false;
    public volatile boolean isCancelled = false;
    public volatile long totalLength = 0;
    public final OkHttpClient httpClient = new OkHttpClient();

    public static DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(final String url, final String saveDir,
            final OnDownloadListener listener) {
        // Both flags reset for each new download. isDownloading becomes true only once a response
        // arrives, not while the request is pending.
        isDownloading = false;
        isCancelled = false;
        Request request = new Request.Builder().url(url).build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isDownloading = false;
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                isDownloading = true;
                InputStream is = null;
                byte[] buf = new byte[20 * 1024];
                int len = 0;
                RandomAccessFile cacheAccessFile = null;
                try {
                    // The directory is prepared before the status check, so even a failed response
                    // creates it.
                    String savePath = prepareSaveDirectory(saveDir);
                    if (!response.isSuccessful()) {
                        listener.onFailure();
                        return;
                    }
                    // With a null body, neither onSuccess nor onFailure is called.
                    if (response.body() != null) {
                        is = response.body().byteStream();
                        // contentLength is -1 when the server sends no length, and progress then
                        // comes out negative.
                        long total = response.body().contentLength();
                        totalLength = total;
                        //md5加密视频的url
                        cacheAccessFile = new RandomAccessFile(savePath + "/" + computeMd5Name(url) + ".download", "rw");
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            //下载已取消。
                            if (isCancelled) {
                                closeQuietly(cacheAccessFile, response.body());
                                isDownloading = false;
                                return;
                            }
                            cacheAccessFile.write(buf, 0, len);
                            sum += len;
                            // Percent done: 5120 of 20480 bytes gives 5120 / 20480 * 100 = 25.
                            // Float math keeps integer division from yielding 0 before the last
                            // chunk.
                            int progress = (int) (sum * 1.0f / totalLength * 100);
                            listener.onProgress(progress);
                        }
                        // onSuccess fires only after the file has been closed.
                        closeQuietly(cacheAccessFile, is, response.body());
                        listener.onSuccess();
                        isDownloading = false;
                    }
                } catch (Exception e) {
                    listener.onFailure();
                    isDownloading = false;
                } finally {
                    // Runs on every exit path, including the early returns. Closing an already
                    // closed stream again has no effect.
                    closeQuietly(cacheAccessFile, response.body());
                    try {
                        isDownloading = false;
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final String prepareSaveDirectory(String saveDir) throws IOException {
        File downloadFile = new File(FileConstants.IJK_VIDEO_PATH + saveDir);
        // mkdirs returns false both when the directory already exists and when it cannot be made.
        // createNewFile then returns false for an existing path rather than throwing.
        if(!downloadFile.mkdirs()){
            downloadFile.createNewFile();
        }
        return  downloadFile.getAbsolutePath();
    }


    public final String computeMd5Name(String url) {
        Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
        return md5FileNameGenerator.generate(url);
    }
    /**
     * Closes each non-null argument in order. On the first IOException the stack trace is printed
     * and the remaining arguments are not closed.
     */
    public final void closeQuietly(Closeable... closeables) {
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            for (int i = 0, size = closeables.length; i < size; i++) {
                closeables[i] = null;
            }
        }
    }

    public void cancel() {
        isCancelled = true;

    }

    public interface OnDownloadListener {
        void onSuccess();

        void onProgress(int progress);

        void onFailure();
    }

}
