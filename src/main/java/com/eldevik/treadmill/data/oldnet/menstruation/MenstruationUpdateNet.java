/*
 * Three builders each pick one endpoint under BASE_URL and share buildRequest, which stores the
 * callback, adds the user id to the body and returns a POST CookieRequest with this object as both
 * listeners. The callback is held in one field, so an answer is delivered to whichever callback
 * the latest build stored.
 */
package com.eldevik.treadmill.data.oldnet.menstruation;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.Menstruation;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a change of the user's menstruation status, settings or cycle info. The server answers
 * with the resulting Menstruation in data, which goes to the callback.
 */
public class MenstruationUpdateNet extends BaseResponse {
    private static final String BASE_URL = "https://api.example/gfit-app-inf/app/user/menstruation/";

    public IMenstruationCallback callback;

    public CookieRequest buildStatusUpdateRequest(JSONObject body, IMenstruationCallback callback) {
        return buildRequest(BASE_URL + "status", body, callback);
    }

    public CookieRequest buildSettingUpdateRequest(JSONObject body, IMenstruationCallback callback) {
        return buildRequest(BASE_URL + "setting", body, callback);
    }

    public CookieRequest buildCycleInfoRequest(JSONObject body, IMenstruationCallback callback) {
        return buildRequest(BASE_URL + "cycle_info", body, callback);
    }

    /**
     * The user id is added to the caller's body.
     */
    public final CookieRequest buildRequest(String url, JSONObject body, IMenstruationCallback callback) {
        // Stored before the request exists so that handleResponse and onErrorResponse can find it;
        // both stay silent while it is null.
        this.callback = callback;
        try {
            // The caller's JSONObject is changed in place and put replaces any user_id already
            // there, so a reused body carries the current id.
            body.put("user_id", UserInfoManager.getUserid());
        } catch (JSONException e) {
            // If put fails the request is still built, just without user_id.
            CoreUtils.reportException(e);
        }
        return new CookieRequest(Request.Method.POST, url, body, this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        // With no callback the answer is only handled by the base class.
        if (callback == null) {
            return;
        }
        try {
            String errno = response.getString("resultCode");
            if (errno.equalsIgnoreCase("000000")) {
                // Only the data object is parsed; a missing data field throws and is reported as
                // an empty error.
                Menstruation menstruation = new Gson().fromJson(response.getJSONObject("data").toString(), Menstruation.class);
                callback.onSuccess(menstruation);
            } else {
                callback.onError(errno);
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
            // An empty string marks a parse failure, as opposed to a server code.
            callback.onError("");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        if (callback != null) {
            // Transport failures report a readable network-error text.
            callback.onError(AppHolder.getInstance().getString(R.string.msg_network_error));
        }
    }
}
