/*
 * Acts on a server VersionResponse in sequence. It refreshes voice version data, starts a course
 * download when the server's resource version is higher, and stores whether an app update exists
 * together with the update text for the current language. The voice step always deletes the local
 * voice.json and requests a new voice file download, whether or not the versions differ.
 */
package com.eldevik.treadmill.data.process.init;

import android.text.TextUtils;

import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.version.VersionResponse;
import com.eldevik.treadmill.data.entity.voice.VoiceJsonContent;
import com.eldevik.treadmill.data.entity.voice.VoiceListItem;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadJsonZip;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.VersionUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class NewVersionUpdateHelper {

  public static void applyVersionUpdate(VersionResponse versionResponse) {
    updateVoiceVersion(versionResponse);
    updateCourseData(versionResponse);
    if (isAndroidUpdateNeeded(versionResponse)) {
      AppPreferences.putBoolean2("isAndroidUpdateNeeded", true);
    }else {
      AppPreferences.putBoolean2("isAndroidUpdateNeeded", false);
    }
    // Picks the Chinese or English text by device language. Missing text is stored as an empty
    // string, so new_version_content never holds null.
    String version_content = LanguageUtils.isChinese() ? versionResponse.android_version_content_cn : versionResponse.android_version_content_en;
    if (version_content == null) version_content = "";
    AppPreferences.putString2("new_version_content", version_content);
    if (needsFullReload(versionResponse)) {
      downloadResources();
    }
  }

  public static void updateCourseData(VersionResponse versionResponse) {
    // Compares against the stored "course_version", which defaults to 0, so a fresh install
    // downloads any positive server version. For example, stored 3 and server 5 triggers
    // download(5). Nothing here writes course_version.
    int onlineCourseVersion = versionResponse.resource_android_version;
    final int localCourseVersion = AppPreferences.getInt("course_version", 0);
    if (onlineCourseVersion > localCourseVersion) {
      OssDownloadJsonZip ossDownloadListener = new OssDownloadJsonZip();
      ossDownloadListener.download(onlineCourseVersion);
    }
  }

  public static boolean needsFullReload(VersionResponse versionResponse) {
    return false;
  }

  public static boolean isAndroidUpdateNeeded(VersionResponse versionResponse) {
    // Any failure while reading or comparing versions is reported and counts as no update needed.
    try {
      String tempLocalVer = VersionUtils.getVersionName();
      return VersionUtils.isNewerVersion(versionResponse.android_version, tempLocalVer);
    } catch (Exception e) {
      CoreUtils.reportException(e);
    }
    return false;
  }

  public static void updateVoiceVersion(VersionResponse versionResponse) {
    String voiceContent = FileUtils.readFileToString(FileConstants.VOICE_FILE_PATH);
    if (!TextUtils.isEmpty(voiceContent)) {
      VoiceJsonContent onlineVoices = new Gson().fromJson(voiceContent, VoiceJsonContent.class);

      // 对比本地和线上语音文件， 设置本地红点显示
      if (VersionUtils.isNewerVersion(versionResponse.voice_version, onlineVoices.getVersion())) {
        AppPreferences.getPreferences().edit().putBoolean("KEY_UPDATE_ICON_IS_SHOW", true).apply();

        List<VoiceListItem> items = onlineVoices.getVoices();
        for (int x = 0; x < items.size(); x++) {
          AppPreferences.putString2(String.valueOf(items.get(x).getId()), items.get(x).getVersion());
        }
      }
    }
    // Runs even when the local file is empty or unchanged, so the voice JSON is always fetched
    // again.
    deleteVoiceJson();
    OssDownloadManager.downloadVoiceFile(null);
  }

  public static void deleteVoiceJson(){
    File voiceJsonFile = new File(FileConstants.VOICE_PATH_JSON + "/voice.json");
    if (voiceJsonFile.exists()) {
      voiceJsonFile.delete();
    }
  }

  public static void downloadResources() {
    OssDownloadManager.downloadPlanInfo(null);
  }

}
