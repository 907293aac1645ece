/*
 * Requests the medal list for whoever is logged in, parses it with Gson and, on success, writes
 * the list back out as JSON to a fixed file before calling onSuccess. Failures take the same two
 * routes as any BaseResponse request: a non-success code or parse error in handleResponse, or a
 * transport error in onErrorResponse.
 */
package com.eldevik.treadmill.data.oldnet.medal;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.medal.ResponseMedal;
import com.eldevik.treadmill.data.entity.medal.UserMedalResponse;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches the medals the current user owns and keeps them in USER_MEDAL_JSON_PATH, where
 * MedalModel.getLocalUserMedals reads them offline.
 */
public class DownloadUserMedalNet extends BaseResponse {
    public final DownloadUserMedalInterface callback;

    public interface DownloadUserMedalInterface {
        void onSuccess(ResponseMedal[] responseMedals);

        void onFailure(String warnInfo);
    }

    public DownloadUserMedalNet(DownloadUserMedalInterface callback) {
        this.callback = callback;
    }

    public CookieRequest getRequest() {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObj = new JSONObject(params);
        return new CookieRequest(Request.Method.GET, getUrl(), jsonObj, this, this);
    }

    public final String getUrl() {
        // The current user id is read each time getUrl runs, so a request built after an account
        // switch targets the new user.
        return "https://api.example/gfit-app-inf/app/user/medal/list" + "?userId=" + UserInfoManager.getUserid();
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        try {
            String errno = response.getString("resultCode");
            if (errno.equalsIgnoreCase("000000")) {
                UserMedalResponse medalResponse = new Gson().fromJson(response.toString(), UserMedalResponse.class);
                // An absent medals array is replaced by an empty one, which is also what gets
                // stored, so the file holds [] rather than null.
                ResponseMedal[] medals = medalResponse.getMedals() == null ? new ResponseMedal[0] : medalResponse.getMedals();
                // The file is written before onSuccess runs; if writing throws, the catch below
                // reports a failure and onSuccess is not called.
                FileUtils.writeFile(new File(FileConstants.USER_MEDAL_JSON_PATH), new Gson().toJson(medals));
                callback.onSuccess(medals);
            } else {
                // On a non-success code the stored file keeps its earlier content.
                callback.onFailure(errno);
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
            callback.onFailure("");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);

        // Transport failures report a readable network-error text.
        callback.onFailure(AppHolder.getInstance().getString(R.string.msg_network_error));
    }
}
