/*
 * Requests lab base info for the installed app version and forwards the whole response text to an
 * IHttpCallback. buildRequest sends a GET with an empty body and the version name in the query.
 * HttpUtil.isSuccess decides whether handleResponse calls onSuccess. Transport failures call
 * onFailure.
 */
package com.eldevik.treadmill.data.oldnet.lab;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.utils.HttpUtil;
import com.eldevik.treadmill.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LabInfoNet extends BaseResponse {

    public final IHttpCallback callback;
    public LabInfoNet(IHttpCallback callback){
        this.callback = callback;
    }
    public CookieRequest buildRequest(){

        Map<String, Object> params = new HashMap<>();

        JSONObject jsonObj = new JSONObject(params);

        // The version name is appended as returned, without any encoding.
        String url = "https://api.example/gfit-app-inf/app/lab/base_info_by_version?version="+ VersionUtils.getVersionName();
        return new CookieRequest(Request.Method.GET, url, jsonObj,this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        if(HttpUtil.isSuccess(response)){
            // The full envelope, not just "data", is passed on, so the callback parses it again
            // itself.
            callback.onSuccess(response.toString());
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        callback.onFailure();
    }
}
