/*
 * Fetches the current user's list of course groups and hands the parsed CourseListData to the
 * listener without storing it. The GET request carries only the user id and the language
 * parameter. A result counts as success only when resultCode is 000000 and the data string is
 * non-empty and parses with Gson. Every other path, including a missing field, a parse error or a
 * network error, ends in a single onFailure call.
 */
package com.eldevik.treadmill.data.oldnet.plan;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.course.courseList.CourseListData;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

public class DownloadCourseListNet extends BaseResponse{

    public final DownloadCourseListInterface listener;


    public DownloadCourseListNet(DownloadCourseListInterface listener){
        this.listener = listener;
    }

    public CookieRequest createRequest(){
        JSONObject jsonObject = new JSONObject();
        int method = Request.Method.GET;
        String url = "https://server.example/gfit-app-inf/app/course/big_list?userId=" + UserInfoManager.getUserid() + "&" + LanguageUtils.getLangParam();
        return new CookieRequest(method,url,jsonObject,this,this);
    }

    @Override
    public void handleResponse(JSONObject jsonObj) {
        super.handleResponse(jsonObj);
        try {

            String resultCode = jsonObj.getString("resultCode");
            if(resultCode.equalsIgnoreCase("000000")){
                try {
                    // getString yields the data value as JSON text; a missing field throws and is
                    // reported by the outer catch.
                    String data = jsonObj.getString("data");

                    // An empty data string skips parsing and falls through to onFailure.
                    if(!TextUtils.isEmpty(data)){
                        Gson gson = new Gson();
                        CourseListData currentDetailData = gson.fromJson(data, CourseListData.class);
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
        /**
         * The parameter name says detail, but it carries the parsed course list.
         */
        void onSuccess(CourseListData currentDetailData);
        void onFailure();
    }
}
