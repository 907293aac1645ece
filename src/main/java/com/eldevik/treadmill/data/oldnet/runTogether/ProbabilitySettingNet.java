/*
 * Fetches robot settings for one course type and passes the reply to an IHttpCallback as a string.
 * createRobotSettingRequest puts courseType in the query string of a GET request with an empty
 * JSON body. handleResponse and onErrorResponse then report back through the callback, which
 * setCallback must supply first. Non-success replies and Volley errors both end in onFailure.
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
 * @类名：[ProbabilitySettingNet]
 * @描述：获取机器人设置的接口请求
 */
public class ProbabilitySettingNet extends BaseResponse {
    public IHttpCallback callback;

    public void setCallback(IHttpCallback callback) {
        this.callback = callback;
    }

    /**
     * courseType is appended unchecked: course type 3 gives "...robot_setting?course_type=3", and
     * a negative value keeps its minus sign.
     */
    public CookieRequest createRobotSettingRequest(int courseType) {
        JSONObject jsonObject = new JSONObject();
        CookieRequest cookieRequest = new CookieRequest(Request.Method.GET,
                "https://api.example/gfit-app-inf/app/run_together/robot_setting?course_type=" + courseType,
                jsonObject, this, this);
        return cookieRequest;
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        // A response that fails HttpUtil.isSuccess reaches onFailure.
        if (HttpUtil.isSuccess(response)) {
            callback.onSuccess(response.toString());
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        // Runs after super.onErrorResponse, so the base class handles the error before the
        // callback hears of it.
        callback.onFailure();
    }


}
