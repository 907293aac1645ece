package com.eldevik.treadmill.exoplayer.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads videos into a cache folder ahead of playing. A file is named by the MD5 of its URL
 * plus the URL's extension, and carries a ".download" suffix until it is complete, the same
 * names DownloadUtil gives.
 */
public class PreloadManager {

    public static volatile PreloadManager instance;

    public final OkHttpClient httpClient = new OkHttpClient();
    public final Set<String> loadingUrls = new HashSet<>();
    public File cacheDir;

    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    public void initCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public boolean isCached(String url) {
        return cacheDir != null && new File(cacheDir, cacheName(url)).isFile();
    }

    /**
     * The complete file when there is one, otherwise the partial file (which may not exist yet).
     */
    public File getCacheFile(String url) {
        File file = new File(cacheDir, cacheName(url));
        return file.isFile() ? file : new File(cacheDir, cacheName(url) + ".download");
    }

    /**
     * Starts a download unless the URL is cached or already loading; a cached URL reports
     * complete at once. The partial file is kept on failure and resumed with a Range request.
     */
    public void preload(final String url, final OnDownloadListener listener) {
        if (isCached(url)) {
            listener.onDownloadComplete();
            return;
        }
        synchronized (loadingUrls) {
            if (!loadingUrls.add(url)) {
                return;
            }
        }
        final File dir = cacheDir;
        final File partFile = new File(dir, cacheName(url) + ".download");
        final long offset = partFile.length();
        Request.Builder builder = new Request.Builder().url(url);
        if (offset > 0) {
            builder.header("Range", "bytes=" + offset + "-");
        }
        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(url);
                listener.onDownloadError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    // 206 appends to the partial file; any other success starts it again.
                    boolean append = response.code() == 206;
                    long done = append ? offset : 0;
                    long total = body.contentLength() < 0 ? -1 : done + body.contentLength();
                    byte[] buf = new byte[20 * 1024];
                    try (InputStream is = body.byteStream();
                         OutputStream os = new FileOutputStream(partFile, append)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            done += len;
                            if (total > 0) {
                                listener.onDownloadProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    if (!partFile.renameTo(new File(dir, cacheName(url)))) {
                        throw new IOException("cannot rename " + partFile);
                    }
                    finish(url);
                    listener.onDownloadComplete();
                } catch (IOException e) {
                    finish(url);
                    listener.onDownloadError(e);
                }
            }
        });
    }

    public final void finish(String url) {
        synchronized (loadingUrls) {
            loadingUrls.remove(url);
        }
    }

    public static String cacheName(String url) {
        String md5;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            md5 = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // The extension is what follows the last dot of the last path segment, e.g. "mp4".
        String path = url.split("[?#]")[0];
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash && path.length() - dot <= 5 ? md5 + path.substring(dot) : md5;
    }
}
