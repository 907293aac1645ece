/*
 * Posts a free-text feedback message with a contact number and type for the current user.
 * buildRequest collects the fields in a map, turns it into a JSON body and sends it as a POST. On
 * a resultCode containing "000000", onSuccess receives an empty string because the reply carries
 * no payload. A missing resultCode or a transport failure produces onError with the localized JSON
 * error message.
 */
package com.eldevik.treadmill.data.oldnet.find;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFeedbackNet extends BaseResponse {

    public final OnUploadFeedback callback;

    public FindFeedbackNet(OnUploadFeedback callback) {
        this.callback = callback;
    }

    public CookieRequest buildRequest(String content, String mobile, String type) {
        Map<String, Object> params = new HashMap<>();

        // The user id is read when the request is built, not when it is sent.
        params.put("user_id", UserInfoManager.getUserid());
        params.put("content", content);
        params.put("mobile", mobile);
        params.put("type", type);
        // The timestamp is in whole seconds, and integer division truncates: 12,345 ms becomes 12.
        params.put("timestamp", System.currentTimeMillis() / 1000);

        JSONObject jsonObj = new JSONObject(params);


        String url = "https://api.example/gfit-frontend-inf/explorer/feedback";
        return new CookieRequest(Request.Method.POST, url,
                jsonObj, this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        try {
            String errno = response.getString("resultCode");

            if (errno.contains("000000")) {
                // The empty string is only a signal that the call succeeded, not data.
                callback.onSuccess("");
            }
        } catch (JSONException e) {
            callback.onError(AppHolder.getContext().getString(R.string.network_json_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);

        callback.onError(AppHolder.getContext().getString(R.string.network_json_error));
    }

    public interface OnUploadFeedback{
        void onSuccess(String result);

        void onError(String error);
    }
}
