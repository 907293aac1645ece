/*
 * Reports a chosen course back to the server with a POST to the second-recommend endpoint, and
 * signals only success or failure through a callback. buildRequest reads the goal and course codes
 * from the CourseContent given at construction and adds the caller's source value. handleResponse
 * looks only at resultCode and ignores any data in the reply.
 */
package com.eldevik.treadmill.data.oldnet.recommend;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SecondRecommendNet extends BaseResponse{
    public SecondRecommendInterface callback;
    /**
     * Rebuilt on every buildRequest call and kept on the instance.
     */
    public JSONObject params;
    public CourseContent course;
    public interface SecondRecommendInterface {
        void onSuccess();
        void onFailure();
    }

    public SecondRecommendNet(SecondRecommendInterface callback, CourseContent course) {
        this.callback = callback;
        this.course = course;
    }

    public CookieRequest buildRequest(int source) {
        try {
            params = new JSONObject();
            params.put("userId", Integer.valueOf(UserInfoManager.getUserid()));
            // Concatenating with "" sends the goal code as a JSON string whatever its type, while
            // userId and source are sent as numbers.
            params.put("runGoal", "" + course.getGoalCode());
            params.put("courseCode", course.getCourseCode());
            params.put("source", source);
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        return new CookieRequest(Request.Method.POST,
                "https://api.service.example/gfit-app-inf/" + "app/course/second_recommend",
                params,
                this,
                this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        try {
            boolean success = response.getString("resultCode").equalsIgnoreCase("000000");
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
            callback.onFailure();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        callback.onFailure();
    }
}
