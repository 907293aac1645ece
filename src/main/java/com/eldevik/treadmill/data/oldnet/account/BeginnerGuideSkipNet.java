/*
 * Builds a POST request that records a skipped guide step, then reports the outcome to a
 * BeginnerGuideInterface. createSkipRequest registers this object as both listeners, and the
 * caller must enqueue the request. Because the class extends BaseResponse2, no token refresh or
 * logout happens here; every reply goes straight to onResponse or onErrorResponse.
 */
package com.eldevik.treadmill.data.oldnet.account;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse2;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeginnerGuideSkipNet extends BaseResponse2 {

    public final BeginnerGuideSkipNet.BeginnerGuideInterface callback;
    public BeginnerGuideSkipNet(BeginnerGuideSkipNet.BeginnerGuideInterface callback) {
        this.callback = callback;
    }

    public interface BeginnerGuideInterface {
        void onSuccess();
        void onFailure(String errMsg);
    }

    public CookieRequest createSkipRequest(int step) {
        Map<String, Object> params=new HashMap<>();
        String userId = UserInfoManager.getUserid();
        // userId is left out when empty; a non-numeric id makes Integer.valueOf throw before any
        // request is built.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", Integer.valueOf(userId));
        }
        // 这里强制把值写为2，特别注意呀
        params.put("platform", 2);
        params.put("step", step);

        params.put("appVersion", VersionUtils.getVersionName());

        JSONObject jsonObj=new JSONObject(params);
        String url="https://api.example/gfit-app-inf/skip_data/insert";
        CookieRequest mycookieRequest=new CookieRequest(Request.Method.POST, url, jsonObj, this, this);
        return mycookieRequest;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        if (callback != null) {
            callback.onFailure("");
        }
    }

    @Override
    public void onResponse(JSONObject response, Request request) {
        if (callback == null) {
            return;
        }
        try {
            String errno = response.getString("errno");
            // Only errno "000000" counts as success. Any other value, or a missing errno field,
            // falls through to onFailure with an empty message.
            if (errno.equals("000000")) {
                callback.onSuccess();
                return;
            }
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        callback.onFailure("");
    }
}
