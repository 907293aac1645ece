/*
 * Fetches how many users take part in a lab project and returns that count as text. buildRequest
 * sends a GET with the project code in the query and an empty body. handleResponse has a single
 * exit for every outcome except success: a non-success code, a missing field and a non-numeric
 * "data" all fall through to the one onError call after the try block. Transport failures also
 * call onError with the same JSON error message.
 */
package com.eldevik.treadmill.data.oldnet.find;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadLabPeopleNumberNet extends BaseResponse {

    public final OnDownloadData callback;

    public DownloadLabPeopleNumberNet(OnDownloadData callback) {
        this.callback = callback;
    }

    public CookieRequest buildRequest(int projectCode) {
        Map<String, Object> params = new HashMap<>();

        JSONObject jsonObj = new JSONObject(params);

        String url = buildLabUsersUrl(projectCode);
        return new CookieRequest(Request.Method.GET, url,
                jsonObj, this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        try {
            String errno = response.getString("resultCode");

            if (errno.contains("000000")) {
                // org.json's getInt also accepts a numeric string or a double, truncating the
                // double: 12, "12" and 12.7 all give 12, so onSuccess receives "12".
                int count = response.getInt("data");
                callback.onSuccess(String.valueOf(count));
                // Returning here skips the shared onError below.
                return;
            }
        } catch (JSONException e) {
            // The exception is reported, and control then continues to the onError call.
            CoreUtils.reportException(e);
        }

        callback.onError(AppHolder.getContext().getString(R.string.network_json_error));

    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);

        callback.onError(AppHolder.getContext().getString(R.string.network_json_error));
    }

    /**
     * Example: projectCode 5 gives ".../home/lab_users?projectCode=5".
     */
    public final String buildLabUsersUrl(int projectCode) {
        String url = "https://api.example/gfit-app-inf/app/home/lab_users";
        url += "?" + "projectCode=" + projectCode;

        return url;
    }


    public interface OnDownloadData {
        void onSuccess(String result);

        void onError(String error);
    }

}
