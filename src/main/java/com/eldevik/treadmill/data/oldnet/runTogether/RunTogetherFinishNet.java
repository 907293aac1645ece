/*
 * Fetches one page of finished run-together records and relays the reply to an IHttpCallback given
 * at construction. createFinishRequest sends a GET to the URL from buildFinishUrl. That URL
 * carries the timestamp, the offset, a fixed page size and the current user id in its query
 * string. The JSON body comes from an empty map and carries nothing. Success replies go to
 * onSuccess as a string, and other replies and Volley errors go to onFailure.
 */
package com.eldevik.treadmill.data.oldnet.runTogether;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @类名：[RunTogetherFinishNet]
 * @描述：分页获取已结束的一起跑数据的接口
 */
public class RunTogetherFinishNet extends BaseResponse {
    /**
     * Final and set in the constructor, so the callback cannot change over the object's life.
     */
    public final IHttpCallback callback;

    public RunTogetherFinishNet(IHttpCallback callback) {
        this.callback = callback;
    }

    public CookieRequest createFinishRequest(int timeStamp, int offset) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);

        CookieRequest cookieRequest = new CookieRequest(Request.Method.GET, buildFinishUrl(timeStamp
                , offset), jsonObject, this,
                this);
        return cookieRequest;
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        // A response that fails HttpUtil.isSuccess is reported through onFailure.
        if (HttpUtil.isSuccess(response)) {
            callback.onSuccess(response.toString());
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        callback.onFailure();
    }



    /**
     * With timestamp 1000 and offset 20 the result is
     * ".../finish?timestamp=1000&offset=20&pageSize=10&user_id=" followed by the current user id.
     * Callers cannot change the page size of 10.
     */
    public final String buildFinishUrl(int timestamp, int offset) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.example/gfit-app-inf");
        sb.append("/app/run_together/finish");
        sb.append("?timestamp=").append(timestamp);
        sb.append("&offset=").append(offset);
        sb.append("&pageSize=10");
        // The user id is read when the URL is built, not when the request is sent, and is appended
        // as text without encoding.
        sb.append("&user_id=").append(UserInfoManager.getUserid());
        return sb.toString();
    }
}
