package com.eldevik.treadmill.data.oldnet.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.netRetrofit.OkHttpClientManager;
import com.eldevik.treadmill.utils.CoreUtils;

import org.zeroturnaround.zip.ZipUtil;

import java.io.File;

import okhttp3.HttpUrl;

/**
 * The OSS client of the app and the downloads of files the app keeps on OSS: medals, portraits,
 * record maps, the voice list and the plan files. Each download writes to the local path the
 * readers of that file use (FileConstants).
 */
public class OssDownloadManager {
    // Placeholders: the endpoint, bucket and keys of the app's OSS account go here.
    private static final String OSS_ENDPOINT = "https://oss.fitness.example";
    private static final String OSS_BUCKET_NAME = "your-oss-bucket";
    private static final String OSS_ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String OSS_ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    // Object keys (prefixes) on the bucket; uploads and downloads of the same file share them.
    public static final String KEY_MEDAL_IMAGES = "public/medal/img/android/medal_";
    public static final String KEY_ALL_MEDALS = "public/medal/all_medal.json";
    public static final String KEY_VOICE_JSON = "public/voice/json/voice.json";
    public static final String KEY_VOICE_ZIP = "public/voice/zip/";
    public static final String KEY_PLAN_ZIP = "public/plan/plan.zip";
    public static final String KEY_COURSE_JSON_ZIP = "public/course/json/";
    public static final String KEY_COACH_AVATAR = "public/coach/avatar/";
    public static final String KEY_COACH_PICTURE = "public/coach/picture/";
    public static final String KEY_ROBOT_PORTRAIT = "public/robot/portrait/";
    public static final String KEY_USER_PORTRAIT_ORIGINAL = "user/portrait/original/";
    public static final String KEY_USER_PORTRAIT_PREVIEW = "user/portrait/preview/";
    public static final String KEY_RECORD_MAP = "user/record/map/";
    public static final String KEY_RECORD_ROUTE = "user/record/route/";
    public static final String KEY_ROWING_LOG = "user/rowing/log/";
    public static final String KEY_HEART_RATE_CSV = "user/heart_rate/";

    /**
     * The four pictures of a medal: got / not got, small / large.
     */
    private static final String[] MEDAL_IMAGE_SUFFIXES = {"_0_0.png", "_0_1.png", "_1_0.png", "_1_1.png"};

    private static OSS ossClient;

    public static synchronized OSS getOssClient() {
        if (ossClient == null) {
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(OSS_ACCESS_KEY_ID, OSS_ACCESS_KEY_SECRET);
            ClientConfiguration configuration = new ClientConfiguration();
            String endpoint = OSS_ENDPOINT;
            if (OkHttpClientManager.getBackend() != null) {
                // The SDK sends this Host header to an endpoint given by IP address.
                endpoint = OkHttpClientManager.getBackend();
                configuration.setIpWithHeader(HttpUrl.parse(endpoint).host());
            }
            ossClient = new OSSClient(AppHolder.getContext(), endpoint, credentialProvider, configuration);
        }
        return ossClient;
    }

    public static String getBucketName() {
        return OSS_BUCKET_NAME;
    }

    public static String getObjectUrl(String objectKey) {
        String url = getOssClient().presignPublicObjectURL(OSS_BUCKET_NAME, objectKey);
        // The SDK leaves the endpoint's port out of public URLs; the backend setting may name one.
        HttpUrl backend = OkHttpClientManager.getBackend() == null ? null : HttpUrl.parse(OkHttpClientManager.getBackend());
        return backend == null ? url : HttpUrl.parse(url).newBuilder().port(backend.port()).build().toString();
    }

    public static String getAvatarUrl(String coachId) {
        return getObjectUrl(KEY_COACH_AVATAR + coachId + ".png");
    }

    public static String getCoachPictureUrl(String coachId) {
        return getObjectUrl(KEY_COACH_PICTURE + coachId + ".png");
    }

    /**
     * All four pictures land under MEDAL_IMAGE_FOLDER_PATH with their object key as the path.
     */
    public static void downloadMedalImages(int medalId, BaseOSSAsyncTask.OssDownloadInterface callback) {
        BaseOSSAsyncTask task = new BaseOSSAsyncTask(callback);
        for (String suffix : MEDAL_IMAGE_SUFFIXES) {
            String key = KEY_MEDAL_IMAGES + medalId + suffix;
            task.addDownload(key, new File(FileConstants.MEDAL_IMAGE_FOLDER_PATH + key));
        }
        task.start();
    }

    /**
     * Lands in FILE_TEMP; the caller moves it over ALL_MEDALS_JSON_PATH after checking it.
     */
    public static void downloadAllMedals(BaseOSSAsyncTask.OssDownloadInterface callback) {
        new BaseOSSAsyncTask(KEY_ALL_MEDALS, new File(FileConstants.FILE_TEMP + "/all_medal.json"), callback).start();
    }

    public static void downloadUserImageOriginal(String userId, BaseOSSAsyncTask.OssDownloadInterface callback) {
        new BaseOSSAsyncTask(KEY_USER_PORTRAIT_ORIGINAL + userId, FileConstants.getUserImageOriginalFile(userId), callback).start();
    }

    public static void downloadUserImagePreview(String userId, BaseOSSAsyncTask.OssDownloadInterface callback) {
        new BaseOSSAsyncTask(KEY_USER_PORTRAIT_PREVIEW + userId, FileConstants.getUserImagePreviewFile(userId), callback).start();
    }

    public static void downloadDanmakuImage(String userId, BaseOSSAsyncTask.OssDownloadInterface callback) {
        new BaseOSSAsyncTask(KEY_ROBOT_PORTRAIT + userId, FileConstants.getUserImageDanmakuFile(userId), callback).start();
    }

    /**
     * dateId is the record's start in seconds; the map is stored as MAP_IMAGE_PATH/map_dateId.png.
     */
    public static void downloadRecordMap(String userId, String dateId, BaseOSSAsyncTask.OssDownloadInterface callback) {
        new BaseOSSAsyncTask(getRecordMapKey(userId, dateId),
                new File(FileConstants.MAP_IMAGE_PATH + "/map_" + dateId + ".png"), callback).start();
    }

    public static String getRecordMapKey(String userId, String dateId) {
        return KEY_RECORD_MAP + userId + "/" + dateId + ".png";
    }

    public static void downloadVoiceFile(BaseOSSAsyncTask.OssDownloadInterface callback) {
        new BaseOSSAsyncTask(KEY_VOICE_JSON, new File(FileConstants.VOICE_FILE_PATH), callback).start();
    }

    /**
     * The plan zip is unpacked into LOCAL_PLAN_PATH before the callback runs.
     */
    public static void downloadPlanInfo(BaseOSSAsyncTask.OssDownloadInterface callback) {
        final File zipFile = new File(FileConstants.FILE_TEMP + "/plan.zip");
        new BaseOSSAsyncTask(KEY_PLAN_ZIP, zipFile, callback) {
            @Override
            protected boolean onDownloaded() {
                return unpackZip(zipFile, new File(FileConstants.LOCAL_PLAN_PATH));
            }
        }.start();
    }

    /**
     * Unpacks zipFile into folder and deletes the zip; false when the archive cannot be read.
     */
    public static boolean unpackZip(File zipFile, File folder) {
        try {
            folder.mkdirs();
            ZipUtil.unpack(zipFile, folder);
            return true;
        } catch (Exception e) {
            CoreUtils.reportException(e);
            return false;
        } finally {
            zipFile.delete();
        }
    }
}
