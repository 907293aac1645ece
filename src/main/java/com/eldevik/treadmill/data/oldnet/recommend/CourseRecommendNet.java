/*
 * Requests a recommended course based on the answers held in a RecommendPlanModel and returns the
 * parsed CourseContent through a callback. buildRequest turns the model into a JSON POST body. It
 * adds optional fields only when they hold non-default values, and adds the cycle fields only for
 * one sex value. The body is also kept in the params field. handleResponse parses the data member
 * with Gson, and any failure code, parse error or network error ends in onFailure.
 */
package com.eldevik.treadmill.data.oldnet.recommend;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.data.entity.recommend.RecommendPlanModel;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseRecommendNet extends BaseResponse {
    public PlanRecommendInterface callback;
    /**
     * Replaced with a fresh object on every buildRequest call, so it holds the body of the latest
     * request.
     */
    public JSONObject params;
    public RecommendPlanModel planModel;

    public interface PlanRecommendInterface {
        void onCourseLoaded(CourseContent courseContent);
        void onFailure();
    }

    public CourseRecommendNet(PlanRecommendInterface callback, RecommendPlanModel planModel) {
        this.callback = callback;
        this.planModel = planModel;
    }

    public CookieRequest buildRequest() {
        // If a JSONException occurs partway through, it is reported and the request is still built
        // with whatever fields were added before it.
        try {
            params = new JSONObject();
            // Converted to Integer so the id is sent as a JSON number.
            params.put("userId", Integer.valueOf(UserInfoManager.getUserid()));
            params.put("runGoal", planModel.getRunGoal());
            params.put("runFrequency", planModel.getRunFrequency());
            params.put("runDistance", planModel.getRunDistance());
            params.put("runDuration", planModel.getRunDuration());
            // Only two language values are sent: "ch" for Chinese and "en" for everything else.
            if (LanguageUtils.isChinese()) {
                params.put("lang", "ch");
            } else {
                params.put("lang", "en");
            }

            // A heart rate of 0 is treated as not given, and the key is left out entirely.
            if (planModel.getHeartRate() != 0) {
                params.put("heartRate", planModel.getHeartRate());
            }
            params.put("medicalHistory", planModel.getMedicalHistory());

            // The cycle fields are added only when getSex returns 0. For any other value, none of
            // them are sent.
            if (UserInfoManager.getSex() == 0) {
                params.put("isMenstrual", planModel.getIsMenstruation());
                // An empty begin string, a duration of 0 and a period of 0 are each skipped, so
                // the server sees only the values that were filled in.
                if (!planModel.getMenstrualCycleBegin().isEmpty()) {
                    params.put("menstrualCycleBegin", planModel.getMenstrualCycleBegin());
                }
                if (planModel.getMenstrualCycleDuration() != 0) {
                    params.put("menstrualCycleDuration", planModel.getMenstrualCycleDuration());
                }
                if (planModel.getMenstrualCyclePeriod() != 0) {
                    params.put("menstrualCyclePeriod", planModel.getMenstrualCyclePeriod());
                }
                // Only add menstrual cycle feeling if there's a valid value (not default)
                if (planModel.getMenstrualCycleFeeling() != -1) {
                    params.put("menstrualCycleFeeling", planModel.getMenstrualCycleFeeling());
                }
            }
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        return new CookieRequest(Request.Method.POST,
                "https://api.service.example/gfit-app-inf/" + "app/course/recommend",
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
                String dataStr = response.getString("data");
                Gson gson = new Gson();
                CourseContent courseContent = gson.fromJson(dataStr, CourseContent.class);
                callback.onCourseLoaded(courseContent);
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
