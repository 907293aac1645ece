/*
 * Fetches the signed-in user's level journals from the server, caches them as JSON in the
 * level-journals file and reports them through DownloadLevelInterface. The caller builds a request
 * with createLevelRequest and queues it; this object is both the success and error listener, so a
 * parsed reply reaches handleResponse and a transport failure reaches onErrorResponse.
 */
package com.eldevik.treadmill.data.oldnet.level;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.level.LevelJournal;
import com.eldevik.treadmill.data.entity.level.LevelJournalResponse;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.FileUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DownloadLevelNet extends BaseResponse {
    public DownloadLevelInterface callback;

    public DownloadLevelNet(DownloadLevelInterface callback) {
        this.callback = callback;
    }

    /**
     * The params map is empty, so the GET carries an empty JSON object; the user id travels only
     * in the query string that getLevelUrl builds at call time.
     */
    public CookieRequest createLevelRequest() {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObj = new JSONObject(params);

        return new CookieRequest(Request.Method.GET, getLevelUrl(), jsonObj, this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        try {
            String errno = response.getString("resultCode");
            // Only this result code takes the success path; any other code is passed to
            // onLevelsError unchanged.
            if (errno.equalsIgnoreCase("000000")) {
                JSONObject dataObject = response.getJSONObject("data");
                LevelJournalResponse levelResponse = new Gson().fromJson(dataObject.toString(), LevelJournalResponse.class);

                // The journals are written to disk before the callback runs, so a LevelModel built
                // inside onLevelsLoaded already reads the new data.
                FileUtils.writeFile(new File(FileConstants.LEVEL_JOURNALS_PATH), new Gson().toJson(levelResponse.level_journals));
                callback.onLevelsLoaded(levelResponse.level_journals);
            } else {
                callback.onLevelsError(errno);
            }
        } catch (Exception e) {
            callback.onLevelsError("");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);

        // Transport failures report a localized network-error message instead of a server code.
        callback.onLevelsError(AppHolder.getInstance().getString(R.string.msg_network_error));
    }

    public final String getLevelUrl() {
        return "https://server.example/gfit-app-inf/app/user/level/journal" + "?user_id=" + UserInfoManager.getUserid();
    }

    public interface DownloadLevelInterface {
        void onLevelsLoaded(LevelJournal[] journals);
        void onLevelsError(String errInfo);
    }
}
