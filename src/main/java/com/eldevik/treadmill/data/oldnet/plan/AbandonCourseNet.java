/*
 * Asks the server to mark the current user's course as abandoned and reports the outcome to a
 * listener. createRequest builds a GET request with the user id in the query, and passes this
 * object to CookieRequest as both the response handler and the error handler. The result therefore
 * arrives through handleResponse or onErrorResponse. Only a resultCode of 000000 leads to
 * onSuccess; any other code, a missing code or a network error leads to onFailure.
 */
package com.eldevik.treadmill.data.oldnet.plan;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AbandonCourseNet extends BaseResponse {

    public final OnAbandonCourseInterface listener;

    public AbandonCourseNet(OnAbandonCourseInterface listener){
        this.listener = listener;
    }

    /**
     * The JSON object stays empty because the user id travels only in the URL, read from
     * UserInfoManager when the request is built.
     */
    public CookieRequest createRequest(){
        JSONObject jsonObject = new JSONObject();
        int method = Request.Method.GET;
        String url = "https://server.example/gfit-app-inf/app/course/abandoned?userId=" + UserInfoManager.getUserid();
        return new CookieRequest(method, url, jsonObject,this,this);
    }

    @Override
    public void handleResponse(JSONObject jsonObj) {
        super.handleResponse(jsonObj);
        try {
            String resultCode = jsonObj.getString("resultCode");
            if(resultCode.equalsIgnoreCase("000000")){
                listener.onSuccess();
            }else{
                listener.onFailure();
            }
        } catch (JSONException e) {
            CoreUtils.reportException(e);
            listener.onFailure();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        listener.onFailure();
    }

    /**
     * Callback with no payload either way, so callers learn only whether the abandon call worked.
     */
    public interface  OnAbandonCourseInterface{
        void onSuccess();
        void onFailure();
    }
}
