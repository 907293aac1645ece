/*
 * Sends a POST that links WeChat identifiers to the current user and reports success or failure to
 * a SynchronizeWechatInterface. createSyncRequest registers this object as both listeners, and the
 * caller enqueues the request. Replies pass through BaseResponse first, so the token-refresh and
 * logout error codes are handled there and never reach handleResponse or the callback.
 */
package com.eldevik.treadmill.data.oldnet.account;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SynchronizeWechatNet extends BaseResponse{
    public SynchronizeWechatInterface callback;

    public SynchronizeWechatNet(SynchronizeWechatInterface callback) {
        this.callback = callback;
    }

    public interface SynchronizeWechatInterface {
        void onSuccess();
        void onFailure();
    }

    public CookieRequest createSyncRequest(String openId, String unionid) {
        Map<String, Object> params=new HashMap<>();
        if (!CoreUtils.isTextEmpty(openId)) {
            params.put("openId", openId);
        }
        if (!CoreUtils.isTextEmpty(unionid)) {
            params.put("unionid", unionid);
        }
        // The WeChat ids are optional, but user_id is always sent. An empty or non-numeric user id
        // makes Integer.valueOf throw before the request exists.
        params.put("user_id", Integer.valueOf(UserInfoManager.getUserid()));

        JSONObject jsonObj=new JSONObject(params);
        String url = getSyncUrl();
        CookieRequest mycookieRequest = new CookieRequest(Request.Method.POST, url, jsonObj, this, this);
        return mycookieRequest;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        // The base error handler does nothing, so every transport error ends in onFailure when a
        // callback is set.
        super.onErrorResponse(volleyError, request);
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void handleResponse(JSONObject jsonObject) {
        super.handleResponse(jsonObject);
        // A non-success response calls onFailure, as does onErrorResponse.
        if (HttpUtil.isSuccess(jsonObject)) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onFailure();
        }
    }

    public final String getSyncUrl() {
        return "https://api.example/gfit-app-inf/app/passport/wechat/synchronize";
    }
}
