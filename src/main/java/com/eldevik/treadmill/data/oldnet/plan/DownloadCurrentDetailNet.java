/*
 * Fetches the detail of the user's current course and passes the parsed CurrentDetailData to the
 * listener without caching it. createRequest builds a GET request with the user id and language
 * parameter and registers this object for both response and error callbacks. Success requires
 * resultCode 000000 and a non-empty data string that Gson parses. A bad code, a missing field, a
 * parse error or a network error all end in onFailure.
 */
package com.eldevik.treadmill.data.oldnet.plan;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.course.currentDetail.CurrentDetailData;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

public class DownloadCurrentDetailNet extends BaseResponse{

    public final DownloadCurrentCourseDetailInterface listener;


    public DownloadCurrentDetailNet(DownloadCurrentCourseDetailInterface listener){
        this.listener = listener;
    }

    public CookieRequest createRequest(){
        JSONObject jsonObject = new JSONObject();
        int method = Request.Method.GET;
        String url = "https://server.example/gfit-app-inf/app/course/current_detail?userId=" + UserInfoManager.getUserid() + "&" + LanguageUtils.getLangParam();
        return new CookieRequest(method,url,jsonObject,this,this);
    }

    @Override
    public void handleResponse(JSONObject jsonObj) {
        super.handleResponse(jsonObj);
        try {
            String resultCode = jsonObj.getString("resultCode");
            if(resultCode.equalsIgnoreCase("000000")){
                try {
                    // getString yields the data value as JSON text; a missing field throws
                    // JSONException, which the outer catch reports.
                    String data = jsonObj.getString("data");

                    // An empty data string means nothing to parse, so control falls through to
                    // onFailure.
                    if(!TextUtils.isEmpty(data)){
                        Gson gson = new Gson();
                        CurrentDetailData currentDetailData = gson.fromJson(data, CurrentDetailData.class);
                        listener.onSuccess(currentDetailData);
                        // Returning here keeps the trailing onFailure from also firing after a
                        // success.
                        return;
                    }
                }catch (JsonSyntaxException e){
                    CoreUtils.reportException(e);
                }
            }
        }catch (Exception e){
            CoreUtils.reportException(e);
        }
        listener.onFailure();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        listener.onFailure();
    }

    public interface  DownloadCurrentCourseDetailInterface{
        void onSuccess(CurrentDetailData currentDetailData);
        void onFailure();
    }
}
