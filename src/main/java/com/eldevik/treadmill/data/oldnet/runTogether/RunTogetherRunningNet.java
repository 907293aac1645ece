/*
 * Fetches in-progress run-together data in one unpaged GET request and relays the reply to an
 * IHttpCallback passed to the constructor. createRunningRequest uses a fixed URL with no query
 * parameters and a JSON body built from an empty map. handleResponse forwards success replies to
 * onSuccess as a string. Everything else, including Volley errors, goes to onFailure.
 */
package com.eldevik.treadmill.data.oldnet.runTogether;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @类名：[RunTogetherRunningNet]
 * @描述：不分页获取进行中的一起跑数据的接口
 */
public class RunTogetherRunningNet extends BaseResponse {
    public final IHttpCallback callback;

    public RunTogetherRunningNet(IHttpCallback callback) {
        this.callback = callback;
    }

    public CookieRequest createRunningRequest() {
        // The map is never filled, so the body is an empty JSON object.
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        CookieRequest cookieRequest = new CookieRequest(Request.Method.GET,
                "https://api.example/gfit-app-inf/app/run_together/doing_no_pagination", jsonObject, this,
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
        // Called after the superclass handling, so base error processing runs before the
        // callback's onFailure.
        callback.onFailure();
    }


}
