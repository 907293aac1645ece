/*
 * Sends the danmaku on/off setting to the server as a GET query parameter and relays the reply to
 * an IHttpCallback set through setCallback. createBarrageSwitchRequest turns the boolean into the
 * barrage_switch value. handleResponse and onErrorResponse then call the callback, so it must be
 * set before the request is queued.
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
 * @类名：[UpdateDanmakuStatusNet]
 * @描述：修改弹幕接口请求
 */
public class UpdateDanmakuStatusNet extends BaseResponse {
    public IHttpCallback callback;

    public void setCallback(IHttpCallback callback) {
        this.callback = callback;
    }

    /**
     * isDanmakuOn true gives barrage_switch=0 and false gives barrage_switch=1, so callers pass
     * the on state and the negation happens here.
     */
    public CookieRequest createBarrageSwitchRequest(boolean isDanmakuOn) {
        JSONObject jsonObject = new JSONObject();
        CookieRequest cookieRequest = new CookieRequest(Request.Method.GET,
                "https://api.example/gfit-app-inf/app/user/barrage_switch?barrage_switch=" + (!isDanmakuOn ? 1 : 0),
                jsonObject, this,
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


}
