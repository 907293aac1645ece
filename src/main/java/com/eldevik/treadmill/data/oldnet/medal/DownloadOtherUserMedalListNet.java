/*
 * Builds a GET request for the medal list of the user given at construction and turns the JSON
 * answer into a ResponseMedal array for the callback. This object is passed as both the response
 * and the error listener of the CookieRequest, so handleResponse or onErrorResponse reports the
 * outcome.
 */
package com.eldevik.treadmill.data.oldnet.medal;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.medal.ResponseMedal;
import com.eldevik.treadmill.data.entity.medal.UserMedalResponse;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches the medals another user owns, for that user's medal page.
 */
public class DownloadOtherUserMedalListNet extends BaseResponse {
    public final DownloadOtherUserMedalInterface callback;
    public final int userId;

    public interface DownloadOtherUserMedalInterface {
        void onMedalListLoaded(ResponseMedal[] responseMedals);

        void onMedalListError(String warnInfo);
    }

    public DownloadOtherUserMedalListNet(DownloadOtherUserMedalInterface callback, int userId) {
        this.callback = callback;
        this.userId = userId;
    }

    public CookieRequest buildRequest() {
        Map<String, Object> params = new HashMap<>();
        // An empty params map gives an empty JSON body; the user id travels in the query string
        // instead.
        JSONObject jsonObj = new JSONObject(params);
        return new CookieRequest(Request.Method.GET, buildUrl(), jsonObj, this, this);
    }

    public final String buildUrl() {
        // The int is appended as is, e.g. userId 42 ends the URL with ?userId=42.
        return "https://api.example/gfit-app-inf/app/user/medal/list" + "?userId=" + userId;
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        try {
            String errno = response.getString("resultCode");
            // Only resultCode "000000" counts as success; any other code goes to onMedalListError
            // as the raw code string.
            if (errno.equalsIgnoreCase("000000")) {
                UserMedalResponse medalResponse = new Gson().fromJson(response.toString(), UserMedalResponse.class);
                // A missing medals field becomes an empty array, so this branch never passes null.
                callback.onMedalListLoaded(medalResponse.getMedals() == null ? new ResponseMedal[0] : medalResponse.getMedals());
            } else {
                callback.onMedalListError(errno);
            }
        } catch (Exception e) {
            // A missing resultCode or a Gson parse failure lands here and reports an empty
            // message.
            CoreUtils.reportException(e);
            callback.onMedalListError("");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);

        // Transport failures get a readable network-error text instead of a code.
        callback.onMedalListError(AppHolder.getInstance().getString(R.string.msg_network_error));
    }
}
