/*
 * Supplies medal data from three places: a locally saved JSON file of the medals the user holds, a
 * bundled catalogue asset chosen by device language, and a network request whose returned medal
 * ids are matched against that catalogue. fetchUserMedals loads the catalogue inside the request's
 * success callback, indexes it by id and passes the matching catalogue entries to the caller.
 * handleNewMedalEvents and handleNewMedalEvent keep only events with event_id 2. They save those
 * to preferences as JSON and post a GetNewMedalEvent on the default EventBus.
 */
package com.eldevik.treadmill.data.process.medal;

import android.text.TextUtils;
import android.util.SparseArray;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.event.GetNewMedalEvent;
import com.eldevik.treadmill.data.entity.medal.AllMedalListFile;
import com.eldevik.treadmill.data.entity.medal.GetNewMedalResponse;
import com.eldevik.treadmill.data.entity.medal.Medal;
import com.eldevik.treadmill.data.entity.medal.ResponseMedal;
import com.eldevik.treadmill.data.oldnet.medal.DownloadUserMedalNet;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedalModel {

    /**
     * 获取本地已获得的勋章数据
     */
    public static ResponseMedal[] getLocalUserMedals() {
        // A missing file or empty content gives an empty array rather than null, so callers can
        // loop over the result directly.
        File file = new File(FileConstants.USER_MEDAL_JSON_PATH);
        if (file.exists()) {
            String jsonData = FileUtils.readFile(file);
            if (!TextUtils.isEmpty(jsonData)) {
                Gson gson = new Gson();
                return gson.fromJson(jsonData, new TypeToken<ResponseMedal[]>() {
                }.getType());
            }
        }
        return new ResponseMedal[0];
    }

    /**
     * 获取所有勋章列表
     */
    public static List<Medal> loadAllMedals() {
        String allMedalsJson;
        // A Chinese locale reads medal.json and every other language reads medal_en.json; both are
        // parsed into the same AllMedalListFile shape.
        if (LanguageUtils.isChinese()) {
            allMedalsJson = FileUtils.readAssetFile(AppHolder.getContext(), "medal.json");
        } else {
            allMedalsJson = FileUtils.readAssetFile(AppHolder.getContext(), "medal_en.json");
        }
        Gson gson = new Gson();
        AllMedalListFile allMedalListFile = gson.fromJson(allMedalsJson, AllMedalListFile.class);
        return allMedalListFile.getContent().getMedals();
    }

    public interface OnGetUserMedalInterface {
        void onUserMedalsLoaded(List<Medal> allMedalList);
    }

    public static void fetchUserMedals(OnGetUserMedalInterface callback) {
        List<Medal> result = new ArrayList<>();
        AppRequest.addRequest(new DownloadUserMedalNet(new DownloadUserMedalNet.DownloadUserMedalInterface() {
            @Override
            public void onSuccess(ResponseMedal[] responseMedalArr) {
                // Catalogue entries are looked up by id through a SparseArray, so the result
                // follows the order of the server response. Ids absent from the catalogue are
                // dropped, and an id repeated in the response appears twice.
                List<Medal> allLocalMedals = loadAllMedals();
                SparseArray<Medal> allLocalMedalsMap = new SparseArray<>();
                for (Medal medal: allLocalMedals) {
                    allLocalMedalsMap.put(medal.getId(), medal);
                }
                for (ResponseMedal responseMedal: responseMedalArr) {
                    if (allLocalMedalsMap.indexOfKey(responseMedal.medal_id) >= 0) {
                        result.add(allLocalMedalsMap.get(responseMedal.medal_id));
                    }
                }
                callback.onUserMedalsLoaded(result);
            }

            // On failure the callback is not invoked, so a caller waiting on onUserMedalsLoaded
            // gets no signal.
            @Override
            public void onFailure(String warnInfo) {
            }
        }).getRequest());
    }


    /**
     * 根据category筛选勋章
     */
    public static List<Medal> filterMedalsByCategory(List<Medal> allMedal, int category) {
        // Keeps the input order and returns a new list; an empty input gives an empty list.
        List<Medal> badgeList = new ArrayList<>();
        for (Medal medal : allMedal) {
            if (medal.getCategory_int() == category) {
                badgeList.add(medal);
            }
        }
        return badgeList;
    }


    /**
     * 处理获得勋章的事件列表
     */
    public static void handleNewMedalEvents(JSONArray events) throws JSONException {
        // Events are handled one at a time. Each event_id 2 entry rewrites the stored preference,
        // so after the loop the preference holds only the last such medal, while one
        // GetNewMedalEvent is posted per medal.
        for (int i = 0; i < events.length(); i++) {
            JSONObject eventJson = events.getJSONObject(i);
            handleNewMedalEvent(eventJson);
        }
    }


    public static void handleNewMedalEvent(JSONObject jsonObject) throws JSONException {
        Gson gson = new Gson();
        List<GetNewMedalResponse> getNewMedalResponseList = new ArrayList<>();
        // 获得新勋章事件
        if (jsonObject.getInt("event_id") == 2) {
            GetNewMedalResponse getNewMedalResponse = gson.fromJson(jsonObject.toString(), GetNewMedalResponse.class);
            getNewMedalResponseList.add(getNewMedalResponse);
        }
        // 存储到Preference里
        if (getNewMedalResponseList.size() > 0) {
            // Stored as a JSON array of one element, replacing whatever was saved before.
            AppPreferenceManager.setNewMedal(gson.toJson(getNewMedalResponseList, new TypeToken<ArrayList<GetNewMedalResponse>>() {}.getType()));
            GetNewMedalEvent getNewMedalEvent = new GetNewMedalEvent();
            getNewMedalEvent.getNewMedalResponse = getNewMedalResponseList;
            EventBus.getDefault().post(getNewMedalEvent);
        }
    }
}
