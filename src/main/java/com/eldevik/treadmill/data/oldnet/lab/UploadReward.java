/*
 * Records, for a lab project, the reward choice the caller passes in. buildRequest posts
 * "project_code" from the Reward together with the given is_reward integer. A response that passes
 * HttpUtil.isSuccess reaches onSuccess as the full response text, and a transport failure calls
 * onFailure.
 */
package com.eldevik.treadmill.data.oldnet.lab;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.feedback.Reward;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadReward extends BaseResponse {

    public final IHttpCallback callback;

    public UploadReward(IHttpCallback callback) {
        this.callback = callback;
    }

    /**
     * isReward is sent as given, and this code does not check its range.
     */
    public CookieRequest buildRequest(Reward reward,int isReward){

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("project_code", reward.getProject_code());
            jsonObj.put("is_reward", isReward);
        } catch (JSONException e) {
            // On a put failure the error is reported and the request is still built with the
            // fields added so far.
            CoreUtils.reportException(e);
        }


        String url = "https://api.example/gfit-app-inf/app/lab_reward/insert";

        return new CookieRequest(Request.Method.POST, url, jsonObj,this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        if(HttpUtil.isSuccess(response)){
            // Unlike the other request classes, this one accepts a null callback, so the caller
            // may ignore the result.
            if(callback != null){
                callback.onSuccess(response.toString());
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        if(callback != null){
            callback.onFailure();
        }
    }
}
