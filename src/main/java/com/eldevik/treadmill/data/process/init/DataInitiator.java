/*
 * Copies bundled assets into app storage: voice sample MP3s 1001 to 1005, voice.json, medal and
 * level JSON, and two voice zips unpacked into the 1002 voice folder. It also resets the selected
 * local voice to 1002 in preferences. initialize runs every step synchronously through initAll.
 * initAsync and initAsyncAlt wrap that in an EasyAsyncTask and report back to an
 * InitDataInterface. Each step creates its target folder with mkdirs before copying.
 */
package com.eldevik.treadmill.data.process.init;

import android.content.Context;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.EasyAsyncTask;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.voice.LocalVoice;
import com.eldevik.treadmill.utils.FileUtils;
import com.google.gson.Gson;

import java.io.File;

import org.zeroturnaround.zip.ZipUtil;

public class DataInitiator {

  public static void initialize(Context context) {
    initAll(context);
  }

  public static interface InitDataInterface {
    void onSuccess();
    void onFailure();
  }

  /**
   * onSuccess runs after the background work completes, onFailure when it throws. initAsyncAlt
   * behaves identically.
   */
  public static void initAsync(final Context context, final InitDataInterface listener) {
    new EasyAsyncTask<Boolean>() {
      @Override
      public Boolean runInBackground() {
        initialize(context);
        // The true value carries no information; onResult ignores it and only calls onSuccess.
        return true;
      }

      @Override
      public void onResult(Boolean result) {
        listener.onSuccess();
      }

      @Override
      public void onError(Exception exception) {
        listener.onFailure();
      }
    }.start();
  }

  public static void initAsyncAlt(final Context context, final InitDataInterface listener){
    new EasyAsyncTask<Boolean>() {
      @Override
      public Boolean runInBackground() {
        initialize(context);
        return true;
      }

      @Override
      public void onResult(Boolean result) {
        listener.onSuccess();
      }

      @Override
      public void onError(Exception exception) {
        listener.onFailure();
      }
    }.start();
  }

  public static void initAll(Context context){
    // Order matters here. initLocalVoice deletes the whole MP3 folder, so it must run before
    // initVoiceZips, which recreates that folder and unpacks into it. Swapping the two would wipe
    // the freshly unpacked audio.
    initVoiceSamples(context);
    initVoiceJson(context);
    initLocalVoice();
    initMedals(context);
    initLevelData(context);
    initVoiceZips(context);
  }

  public static void initVoiceZips(Context context) {
    File zipFolder = new File(FileConstants.VOICE_PATH_ZIP);
    zipFolder.mkdirs();
    File mp3Folder = new File(FileConstants.VOICE_PATH_MP3);
    mp3Folder.mkdirs();
    String cnfilename = "1002.zip";
    String enfilename = "1002_en.zip";
    // Both zips are copied out of the asset root first, because ZipUtil.unpack reads them from
    // VOICE_PATH_ZIP.
    FileUtils.copyAssetFile("", cnfilename, FileConstants.VOICE_PATH_ZIP);
    FileUtils.copyAssetFile("", enfilename, FileConstants.VOICE_PATH_ZIP);
    ZipUtil.unpack(
        new File(FileConstants.VOICE_PATH_ZIP + "/" + cnfilename),
        new File(FileConstants.VOICE_PATH_MP3 + "/1002"));
    // The English archive unpacks into the same 1002 directory as the Chinese one, so the contents
    // of both end up under that one voice id.
    ZipUtil.unpack(
        new File(FileConstants.VOICE_PATH_ZIP + "/" + enfilename),
        new File(FileConstants.VOICE_PATH_MP3 + "/1002"));
  }

  public static void initMedals(Context context){
    File medals = new File(FileConstants.ALL_MEDALS_JSON_PATH);
    medals.mkdirs();
    // The medal asset is copied under a new name, all_medal.json, into ALL_MEDALS.
    FileUtils.copyAssetAs(context, "medal.json", FileConstants.ALL_MEDALS, "all_medal.json");
  }

  public static void initLevelData(Context context){
    File level = new File(FileConstants.LEVEL_FOLDER_PATH);
    level.mkdirs();
    FileUtils.copyAssetFile("", "level.json", FileConstants.LEVEL_FOLDER_PATH);
  }

  public static void initVoiceJson(Context context){
    File voice = new File(FileConstants.VOICE_PATH_JSON);
    voice.mkdirs();
    FileUtils.copyAssetFile("", "voice.json", FileConstants.VOICE_PATH_JSON);
  }

  public static void initVoiceSamples(Context context){
    File sample = new File(FileConstants.VOICE_PATH_SAMPLE);
    sample.mkdirs();
    // Covers voice ids 1001 to 1005 inclusive. Each sample is named "<id>.mp3" under voice_sample/
    // in the assets.
    for(int voiceId=1001; voiceId<=1005; voiceId++){
      FileUtils.copyAssetFile("voice_sample/", voiceId+".mp3", FileConstants.VOICE_PATH_SAMPLE);
    }
  }

  //初始化时清空mp3文件夹，并选中1002语音
  public static void initLocalVoice() {
    FileUtils.deleteFile(new File(FileConstants.VOICE_PATH_MP3)); // 先删除mp3文件
    AppPreferenceManager.setVoiceDirectoryName(String.valueOf(1002));

    LocalVoice localVoice = new LocalVoice();
    localVoice.setSelectId(1002);
    // Stores 1002 as the selected voice at version "2.0.0" and saves the object as JSON under
    // KEY_LOCAL_VOICE; apply writes asynchronously.
    localVoice.version.put(1002, "2.0.0");
    AppPreferences.getPreferences().edit().putString("KEY_LOCAL_VOICE", new Gson().toJson(localVoice)).apply();
  }
}
