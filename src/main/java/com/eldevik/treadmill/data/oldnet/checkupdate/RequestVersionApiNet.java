/*
 * Fetches app version info with a GET request. When the server reports a newer medal version, it
 * also refreshes the stored medal catalog and medal images. handleResponse parses the data object
 * into a VersionResponse, runs checkMedalVersion, then passes the result to the callback.
 * downloadUpdatedMedals replaces the catalog file and queues image downloads for new or changed
 * medals, and totalDownloads and completedDownloads are shared across those download callbacks to
 * tell when the batch is done.
 */
package com.eldevik.treadmill.data.oldnet.checkupdate;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.medal.AllMedalListFile;
import com.eldevik.treadmill.data.entity.medal.Medal;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.version.VersionResponse;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.data.oldnet.oss.BaseOSSAsyncTask;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.VersionUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RequestVersionApiNet extends BaseResponse {
    public final RequestVersionApiNetInterface callback;
    /**
     * Counts the medal image downloads started across all catalog updates; it only grows.
     */
    public int totalDownloads;
    /**
     * Raised by every finished image download, whether it succeeded or failed, and compared with
     * totalDownloads.
     */
    public volatile int completedDownloads;

    public RequestVersionApiNet(RequestVersionApiNetInterface requestVersionApiNetInterface) {
        this.callback = requestVersionApiNetInterface;
    }

    public interface RequestVersionApiNetInterface {
        void onVersionReceived(VersionResponse response);

        void onFailure(String errMsg);
    }

    public CookieRequest createVersionRequest() {
        Map<String, Object> params = new HashMap<>();
        // The empty parameter map gives an empty JSON body on this GET.
        JSONObject jsonObj = new JSONObject(params);
        String url = "https://api.example/gfit-app-inf/app/version";
        return new CookieRequest(Request.Method.GET, url, jsonObj, this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        try {
            JSONObject dataObject = response.getJSONObject("data");
            Gson gson = new Gson();
            VersionResponse versionResponse = gson.fromJson(dataObject.toString(), VersionResponse.class);
            // This runs before the null check, so a null versionResponse throws here and is
            // caught. Any exception while reading the saved medal file also ends in onFailure,
            // even when the version parsed.
            checkMedalVersion(versionResponse);
            if (versionResponse != null) {
                callback.onVersionReceived(versionResponse);
            } else {
                callback.onFailure("");
            }
        } catch (Exception e) {
            callback.onFailure("");
        }

    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        // Transport errors pass a localized network-unavailable message, while parse failures pass
        // an empty string.
        callback.onFailure(AppHolder.getInstance().getString(R.string.network_isnot_available));
    }

    /**
     * 检查勋章版本，有新版本的话，走OSS更新
     *
     * @param response 成功获取网络返回的值
     */
    public final void checkMedalVersion(VersionResponse response) {
        // With no saved medal file, the old version defaults to "0.0.0" and the old list is empty.
        // A newer version then queues images for every medal in the catalog.
        String oldVersionName = "0.0.0";
        List<Medal> oldAllMedalList = new ArrayList<>();
        File allMedalJsonFile = new File(FileConstants.ALL_MEDALS_JSON_PATH);
        String oldMedalFileData = FileUtils.readFile(allMedalJsonFile);
        if (!TextUtils.isEmpty(oldMedalFileData)) {
            AllMedalListFile oldMedalFile = new Gson().fromJson(oldMedalFileData, AllMedalListFile.class);
            oldVersionName = oldMedalFile.getContent().getVersion();
            oldAllMedalList = oldMedalFile.getContent().getMedals();
        }

        boolean isNewerVersion = VersionUtils.isNewerVersion(response.medal_version, oldVersionName);
        if (isNewerVersion) {
            downloadUpdatedMedals(oldAllMedalList);
        }
    }

    public final void downloadUpdatedMedals(List<Medal> oldAllMedalList) {
        OssDownloadManager.downloadAllMedals(new BaseOSSAsyncTask.OssDownloadInterface() {
            @Override
            public void onSuccess() {
                // 替换新的 json 文件
                File allMedalJsonFile = new File(FileConstants.ALL_MEDALS_JSON_PATH);
                if (allMedalJsonFile.exists()) {
                    allMedalJsonFile.delete();
                }
                // The old catalog is deleted before the downloaded copy from FILE_TEMP replaces
                // it. The comparison below uses the list captured before the download.
                FileUtils.copyFile(new File(FileConstants.FILE_TEMP + "/all_medal.json"), allMedalJsonFile);

                // 对比有有更新的
                String newMedalJsonData = FileUtils.readFile(allMedalJsonFile);
                if (!TextUtils.isEmpty(newMedalJsonData)) {
                    try {
                        AllMedalListFile newAllMedalFile = new Gson().fromJson(newMedalJsonData, AllMedalListFile.class);
                        List<Medal> newAllMedalList = newAllMedalFile.getContent().getMedals();
                        Map<Integer, Medal> oldAllMedalMap = new HashMap<>();
                        List<Medal> downloadNeededMedalList = new ArrayList<>();
                        // 取出老的勋章数据
                        for (Medal ele : oldAllMedalList) {
                            oldAllMedalMap.put(ele.getId(), ele);
                        }
                        // 对比
                        for (Medal medal : newAllMedalList) {
                            // Example: old ids {1, 2} and new ids {2, 3}. Medal 3 is always
                            // queued, and medal 2 only if its picture_stamp rose; medal 1 is
                            // neither downloaded nor deleted.
                            if (oldAllMedalMap.containsKey(medal.getId())) {
                                Medal oldMedal = oldAllMedalMap.get(medal.getId());
                                // Queues an existing medal when its new picture_stamp is
                                // greater than the old one: old 5, new 6 queues it, new 5 does
                                // not.
                                if (medal.getPicture_stamp() > oldMedal.getPicture_stamp()) {
                                    downloadNeededMedalList.add(medal);
                                }
                            } else {
                                // 完全不存在的勋章
                                downloadNeededMedalList.add(medal);
                            }
                        }
                        // 启动下载
                        totalDownloads += downloadNeededMedalList.size();
                        for (Medal ele:downloadNeededMedalList) {
                            downloadMedal(ele.getId());
                        }
                    } catch (Exception e) {
                        CoreUtils.reportException(e);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public final void downloadMedal(int mId) {
        OssDownloadManager.downloadMedalImages(mId, new BaseOSSAsyncTask.OssDownloadInterface() {
            @Override
            public void onSuccess() {
                completedDownloads += 1;
                // With a total of 3, the message is logged on the third callback. If another
                // update has raised the total meanwhile, logging waits for that batch too.
                if (completedDownloads >= totalDownloads) {
                    AppLog.logInfo("medal", "勋章下载成功");
                }
            }

            @Override
            public void onFailure() {
                completedDownloads += 1;
                // Which message is logged depends only on whether the last download to finish
                // failed.
                if (completedDownloads >= totalDownloads) {
                    AppLog.logInfo("medal", "勋章下载失败");
                }
            }
        });
    }
}
