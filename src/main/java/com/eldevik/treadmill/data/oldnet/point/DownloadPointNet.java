/*
 * Fetches the current user's point list page by page with GET requests and hands the parsed
 * PointResponse, tagged with the timestamp it was requested for, to a callback supplied by the
 * caller. buildFirstPageRequest starts at timestamp 0 and offset 0. Each successful response
 * stores its offset in the static lastOffset, and the next buildPageRequest sends that value, so a
 * page should be requested only after the previous response has arrived.
 */
package com.eldevik.treadmill.data.oldnet.point;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.point.PointResponse;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadPointNet extends BaseResponse {
    public final DownloadPointCallback callback;
    /**
     * Static, so every instance reads and writes the same offset. It keeps the value from the most
     * recent successful response until the next one overwrites it.
     */
    public static int lastOffset = 0;
    /**
     * Set by whichever build method was called last and passed back with the loaded points, so the
     * caller can tell which request a result belongs to.
     */
    public int requestTimestamp = 0;

    public interface DownloadPointCallback {
        void onPointsLoaded(PointResponse response, int requestTimestamp);
        void onLoadFailed();
    }

    public DownloadPointNet(DownloadPointCallback callback) {
        this.callback = callback;
    }

    public CookieRequest buildFirstPageRequest() {
        requestTimestamp = 0;
        // Both query values are 0 here and lastOffset is ignored, so the first page always starts
        // from the beginning.
        return new CookieRequest(Request.Method.GET, buildUrl(0, 0), new JSONObject(), this, this);
    }

    public CookieRequest buildPageRequest(int timestamp) {
        requestTimestamp = timestamp;
        return new CookieRequest(Request.Method.GET, buildUrl(requestTimestamp, lastOffset), new JSONObject(), this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        callback.onLoadFailed();
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        try {
            boolean isSuccess = response.getString("resultCode").equalsIgnoreCase("000000");
            if (isSuccess) {
                PointResponse pointResponse = new Gson().fromJson(response.toString(), PointResponse.class);
                // Saved before the callback runs, so a page request built inside onPointsLoaded
                // already uses the new offset.
                lastOffset = pointResponse.offset;
                callback.onPointsLoaded(pointResponse, requestTimestamp);
            } else {
                callback.onLoadFailed();
            }
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
    }

    public final String buildUrl(int timestamp, int offset) {
        // For timestamp 0 and offset 0, the URL ends in "&timestamp=0&offset=0", after the user id
        // and the language parameter.
        return "https://api.service.example/gfit-app-inf/"
                + "app/point/list?userId=" + UserInfoManager.getUserid() + "&"
                + LanguageUtils.getLangParam()
                + "&timestamp=" + timestamp
                + "&offset=" + offset;
    }
}
