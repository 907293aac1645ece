/*
 * Fetches robot data with a GET request whose length query parameter is the size argument, and
 * relays the reply to an IHttpCallback. The callback must be set with setCallback before the
 * request is sent, since both handlers call it without a check. A success reply goes to onSuccess
 * as a JSON string and anything else goes to onFailure.
 */
package com.eldevik.treadmill.data.oldnet.runTogether;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.utils.HttpUtil;

import org.json.JSONObject;

/**
 * @类名：[RobotNet]
 * @描述：获取陪跑机器人数据的接口
 */
public class RobotNet extends BaseResponse {
    public IHttpCallback callback;

    public void setCallback(IHttpCallback callback) {
        this.callback = callback;
    }

    /**
     * For size 5 the URL ends in "robot?length=5". The value is not range-checked, so 0 or a
     * negative number reaches the server unchanged.
     */
    public CookieRequest createRobotRequest(int size) {
        JSONObject jsonObject = new JSONObject();
        CookieRequest cookieRequest = new CookieRequest(Request.Method.GET,
                "https://api.example/gfit-app-inf/app/run_together/robot?length=" + size, jsonObject, this,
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
        // Volley errors reach the callback only as onFailure, and no detail of the error is passed
        // on.
        callback.onFailure();
    }


}
