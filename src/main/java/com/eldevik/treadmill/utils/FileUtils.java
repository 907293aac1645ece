/*
 * Reads and writes the app's files. It reads text from app folders or assets, saves bitmaps as
 * JPEG, copies files, deletes and sizes folders recursively, clears the cache and looks up two
 * pieces of stored data. Text is read whole into memory through readStream and decoded as UTF-8.
 * Several methods are plain aliases, so behavior changes belong in readFile, readAssetFile,
 * writeFile, saveBitmap, copyFile, copyAssetAs and copyStream. Parent folders are created before
 * writing, and every opened stream is closed by try-with-resources.
 */
package com.eldevik.treadmill.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.setting.TreadmillListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地文件读写：应用目录下的文件、assets 中的文件、图片保存与缓存清理。
 * Reads return null when the file is missing or unreadable; writes report their failure to the
 * crash log and return.
 */
public class FileUtils {

    // ---------------- 读取 ----------------

    public static String readFile(File file) {
        // A missing file returns null without a report; only a failed read is reported.
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            return readStream(inputStream, "UTF-8");
        } catch (IOException e) {
            CoreUtils.reportException(e);
            return null;
        }
    }

    /**
     * A bare file name is looked up in the plan folder, where the downloaded plan zip is unpacked
     * (guide.json, video_sport.json, ...). Any other path is read as it is.
     */
    public static String readFile(String path) {
        // File.isAbsolute decides the case. "speed.json" and "sub/a.json" both resolve under the
        // plan folder, while "/sdcard/a.json" does not.
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(FileConstants.LOCAL_PLAN_PATH, path);
        }
        return readFile(file);
    }

    public static String readFileToString(File file) {
        return readFile(file);
    }

    public static String readFileToString(String path) {
        return readFile(path);
    }

    /**
     * 读取计划文件夹中的文件（speed.json 等）
     */
    public static String readFileContent(String fileName) {
        // Uses the same plan-folder resolution as readFile(String), so an absolute path is read
        // directly.
        return readFile(fileName);
    }

    /**
     * 读取 assets 中的文件
     */
    public static String readFileContent(Context context, String fileName) {
        return readAssetFile(context, fileName);
    }

    public static String readAssetFile(Context context, String fileName) {
        // A missing asset makes open throw IOException, so it is reported and null is returned.
        // readFile, by contrast, does not report a missing file.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            return readStream(inputStream, "UTF-8");
        } catch (IOException e) {
            CoreUtils.reportException(e);
            return null;
        }
    }

    /**
     * Uses the application context from AppHolder, so the caller needs no Context.
     */
    public static String readAssetFile(String fileName) {
        return readAssetFile(AppHolder.getContext(), fileName);
    }

    public static String readAssetsFile(Context context, String fileName) {
        return readAssetFile(context, fileName);
    }

    /**
     * All bytes are collected before decoding, so a multi-byte character split across two
     * 8192-byte reads still decodes correctly. The stream is not closed here; the caller owns it.
     */
    public static String readStream(InputStream inputStream, String charsetName) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        return outputStream.toString(charsetName);
    }

    // ---------------- 写入 ----------------

    public static void writeFile(File file, String content) {
        writeFile(file, content, "UTF-8");
    }

    public static void writeFile(File file, String content, String charsetName) {
        File parent = file.getParentFile();
        // The result of mkdirs is not checked. If it fails, the FileOutputStream below fails and
        // the IOException is reported.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // An existing file is truncated and replaced. An unknown charsetName makes Charset.forName
        // throw an unchecked exception, which is not caught here.
        try (OutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(content.getBytes(Charset.forName(charsetName)));
        } catch (IOException e) {
            CoreUtils.reportException(e);
        }
    }

    /**
     * 保存图片为 JPEG，quality 为 0~100
     */
    public static boolean saveBitmap(File file, Bitmap bitmap, int quality) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream outputStream = new FileOutputStream(file)) {
            // Returns the result of compress. The file has already been created or emptied even
            // when that result is false. bitmap must be non-null.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        } catch (IOException e) {
            CoreUtils.reportException(e);
            return false;
        }
    }

    public static boolean saveBitmapToFile(File file, Bitmap bitmap, int quality) {
        return saveBitmap(file, bitmap, quality);
    }

    // ---------------- 复制 ----------------

    public static boolean copyFile(File source, File target) {
        // A missing source gives false without a report. A failed read or write is reported and
        // also gives false.
        if (source == null || !source.exists()) {
            return false;
        }
        try (InputStream inputStream = new FileInputStream(source)) {
            return copyStream(inputStream, target);
        } catch (IOException e) {
            CoreUtils.reportException(e);
            return false;
        }
    }

    public static boolean copyFile(File source, String targetPath) {
        return copyFile(source, new File(targetPath));
    }

    /**
     * 复制 assets/assetDir/fileName 到 targetDir/fileName
     */
    public static boolean copyAssetFile(String assetDir, String fileName, String targetDir) {
        // The asset path is assetDir + fileName with no separator added, so assetDir needs a
        // trailing slash: "plans/" + "a.json" opens plans/a.json.
        return copyAssetAs(AppHolder.getContext(), assetDir + fileName, targetDir, fileName);
    }

    /**
     * 复制 assets 中的文件到 targetDir，并改名为 targetName
     */
    public static boolean copyAssetAs(Context context, String assetName, String targetDir, String targetName) {
        try (InputStream inputStream = context.getAssets().open(assetName)) {
            return copyStream(inputStream, new File(targetDir, targetName));
        } catch (IOException e) {
            CoreUtils.reportException(e);
            return false;
        }
    }

    /**
     * Returns true or throws, and the callers turn the IOException into false. inputStream stays
     * open for the caller to close, and an existing target is overwritten.
     */
    public static boolean copyStream(InputStream inputStream, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream outputStream = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        }
        return true;
    }

    // ---------------- 文件夹 ----------------

    /**
     * 删除文件，或递归删除文件夹及其内容
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // A folder must be emptied first, because File.delete does not remove a non-empty
        // directory. clearFolder calls back into deleteFile for each entry, which gives the
        // recursion. The result of delete is ignored.
        if (file.isDirectory()) {
            clearFolder(file);
        }
        file.delete();
    }

    /**
     * 清空文件夹内容，保留文件夹本身
     */
    public static void clearFolder(File folder) {
        File[] files = folder.listFiles();
        // listFiles is null for a path that is not a folder or on an I/O error, and then nothing
        // is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFile(file);
        }
    }

    /**
     * 文件夹大小（字节），包含子文件夹
     */
    public static long getFolderSize(File folder) {
        if (folder == null || !folder.exists()) {
            return 0;
        }
        // Sizes are summed recursively. Example: a folder with a 10-byte file and a subfolder
        // holding a 5-byte file gives 15.
        if (folder.isFile()) {
            return folder.length();
        }
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFolderSize(file);
            }
        }
        return size;
    }

    /**
     * 文件夹中的文件名，按名称排序
     */
    public static List<String> listFileNames(String folderPath) {
        List<String> names = new ArrayList<>();
        // Both lists come from sortedFiles, so index i in the names and the sizes refers to the
        // same file, as long as the folder does not change between the two calls.
        File[] files = sortedFiles(folderPath);
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }

    /**
     * 文件夹中的文件大小（字节），与 listFileNames 顺序相同
     */
    public static List<String> listFileSizes(String folderPath) {
        List<String> sizes = new ArrayList<>();
        File[] files = sortedFiles(folderPath);
        for (File file : files) {
            sizes.add(String.valueOf(file.length()));
        }
        return sizes;
    }

    public static File[] sortedFiles(String folderPath) {
        File[] files = new File(folderPath).listFiles();
        // A missing path gives an empty array instead of null, so callers get empty lists. Sorting
        // uses File.compareTo, which orders by pathname.
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /**
     * 清除缓存：系统缓存目录和临时文件夹
     */
    public static void clearCache() {
        // Only the contents are removed; both folders remain.
        clearFolder(AppHolder.getContext().getCacheDir());
        clearFolder(new File(FileConstants.FILE_TEMP));
    }

    /**
     * 拍照时使用的临时文件
     */
    public static File getCameraTempFile() {
        // Each call returns the same path, so a new photo replaces the previous one.
        return new File(FileConstants.FILE_TEMP, "camera_temp.jpg");
    }

    // ---------------- 数据 ----------------

    /**
     * 静息心率，未保存时为 60
     */
    public static int getRestingHeartRate() {
        return AppPreferences.getInt("heart_rate", 60);
    }

    /**
     * 跑步机品牌与型号列表：优先读取下载的文件，没有时读取 assets 中的 treadmill_models.json
     */
    public static List<TreadmillListModel> getTreadmillList() {
        String json = readFile(FileConstants.TREADMILL_MODEL_ASSETS_FOLDER_PATH);
        if (CoreUtils.isTextEmpty(json)) {
            json = readAssetFile(FileConstants.TREADMILL_MODEL_JSON_NAME);
        }
        List<TreadmillListModel> list = null;
        if (!CoreUtils.isTextEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<List<TreadmillListModel>>() {
            }.getType());
        }
        // Never returns null: no JSON, or the JSON literal null, gives an empty list. Malformed
        // JSON throws from Gson and is not caught here.
        return list != null ? list : new ArrayList<>();
    }

    public static List<TreadmillListModel> loadTreadmillList() {
        return getTreadmillList();
    }
}
