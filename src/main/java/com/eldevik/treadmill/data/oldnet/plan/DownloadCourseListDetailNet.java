/*
 * Fetches the detail of one course group, chosen by a goal code, and hands the parsed
 * CourseListDetailData straight to the listener without caching it. The GET request carries the
 * user id, the language parameter and goalCode in the URL. handleResponse has a single success
 * exit: resultCode 000000 with a non-empty data string that Gson parses. Every other path falls
 * through to onFailure, and a network error also ends in onFailure.
 */
package com.eldevik.treadmill.data.oldnet.plan;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseListDetailData;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

public class DownloadCourseListDetailNet extends BaseResponse{

    public final DownloadCourseListInterface listener;


    public DownloadCourseListDetailNet(DownloadCourseListInterface listener){
        this.listener = listener;
    }

    public CookieRequest createRequest(String goalCode){
        JSONObject jsonObject = new JSONObject();
        int method = Request.Method.GET;
        // goalCode is appended exactly as given, so it must already be valid inside a query
        // string.
        String url = "https://server.example/gfit-app-inf/app/course/big_detail?userId=" + UserInfoManager.getUserid() + "&" + LanguageUtils.getLangParam() + "&" + "goalCode=" + goalCode;
        return new CookieRequest(method,url,jsonObject,this,this);
    }

    @Override
    public void handleResponse(JSONObject jsonObj) {
        super.handleResponse(jsonObj);
        try {

            String resultCode = jsonObj.getString("resultCode");
            if(resultCode.equalsIgnoreCase("000000")){
                try {
                    // getString yields the data value as JSON text for Gson to parse; a missing
                    // field throws JSONException, which the outer catch reports.
                    String data = jsonObj.getString("data");

                    // An empty data string skips parsing and falls through to onFailure.
                    if(!TextUtils.isEmpty(data)){
                        Gson gson = new Gson();
                        CourseListDetailData currentDetailData = gson.fromJson(data, CourseListDetailData.class);
                        listener.onSuccess(currentDetailData);
                        // Returning here prevents the onFailure call below after a success.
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

    public interface  DownloadCourseListInterface{
        void onSuccess(CourseListDetailData currentDetailData);
        void onFailure();
    }
}
