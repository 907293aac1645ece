/*
 * Fetches encourage content with a GET request and forwards the raw reply to an IHttpCallback. The
 * caller sets the callback with setCallback, then sends the request returned by
 * createEncourageRequest. Both a non-success reply and a Volley error end in onFailure.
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
 * @类名：[EncourageContentNet]
 * @描述：可以获取所需要的评论数据
 */
public class EncourageContentNet extends BaseResponse {
    /**
     * Stays null until setCallback runs, and both handlers below call it without a check, so it
     * must be set before the request is queued.
     */
    public IHttpCallback callback;

    public void setCallback(IHttpCallback callback) {
        this.callback = callback;
    }

    public CookieRequest createEncourageRequest() {
        JSONObject jsonObject = new JSONObject();
        CookieRequest cookieRequest = new CookieRequest(Request.Method.GET,
                "https://api.example/gfit-app-inf/app/run_together/encourage", jsonObject, this,
                this);
        return cookieRequest;
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        // A response that fails HttpUtil.isSuccess is reported through onFailure.
        if (HttpUtil.isSuccess(response)) {
            // The whole reply is passed on as a JSON string, leaving parsing to the callback.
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
}
