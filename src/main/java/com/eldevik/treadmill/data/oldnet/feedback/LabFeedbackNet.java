/*
 * Posts a lab feedback entry for the current user and hands the caller either a parsed Reward or a
 * plain failure. buildRequest copies the user id and the Feedback fields into a JSON body and
 * wraps it in a POST CookieRequest that names this object for both listener slots; the caller
 * still has to queue that request. A reply goes to handleResponse, which checks resultCode and
 * uses parseReward to turn "data" into a Reward with Gson. Transport errors arrive in
 * onErrorResponse, which calls onFailure.
 */
package com.eldevik.treadmill.data.oldnet.feedback;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.feedback.Feedback;
import com.eldevik.treadmill.data.entity.feedback.Reward;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LabFeedbackNet extends BaseResponse {


    /**
     * Must not be null: every outcome calls it without a check.
     */
    public final UploadFeedbackInterface callback;
    public LabFeedbackNet(UploadFeedbackInterface callback) {
        this.callback = callback;
    }

    public CookieRequest buildRequest(Feedback feedback){

        JSONObject jsonObject = new JSONObject();
        // If a put throws, the error is reported and the request still goes out with the fields
        // added so far; a null getter value makes org.json leave that key out.
        try {
            jsonObject.put("user_id", UserInfoManager.getUserid());
            jsonObject.put("system", feedback.getSystem());
            jsonObject.put("content", feedback.getContent());
            jsonObject.put("attitude", feedback.getAttitude());
            jsonObject.put("project_code", feedback.getProject_code());
            jsonObject.put("project_version", feedback.getProject_version());
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }

        String url = "https://api.example/gfit-app-inf/app/lab_feedback/new_insert";

        return new CookieRequest(Request.Method.POST, url, jsonObject,this,this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        try {
            // A missing resultCode makes getString throw, which lands in the catch and gives
            // onFailure.
            String errno = response.getString("resultCode");
            if(errno.equalsIgnoreCase("000000")){
                JSONObject jsonObject = new JSONObject(response.toString());
                // The Reward passed here can be null when "data" is absent, JSON null or not
                // parseable, so onSuccess must accept null.
                callback.onSuccess(parseReward(jsonObject));
            }else {
                callback.onFailure();
            }
        } catch (JSONException e) {
            callback.onFailure();
            CoreUtils.reportException(e);
        }
    }

    /**
     * isNull is true both for a missing "data" key and for an explicit JSON null, and either gives
     * null. Any other exception, such as "data" not being an object or Gson failing, is reported
     * and also gives null, so this method never throws.
     */
    public final Reward parseReward(JSONObject jsonObject){
        try {
            if(jsonObject.isNull("data")){
                return null;
            }
            JSONObject obj = jsonObject.getJSONObject("data");
            if (CoreUtils.isTextEmpty(obj.toString())) {
                return null;
            }

            Gson gson = new Gson();
            return gson.fromJson(obj.toString(), Reward.class);

        } catch (Exception e) {
            CoreUtils.reportException(e);
            return null;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        callback.onFailure();
    }


    /**
     * onFailure carries no detail: a bad code, bad JSON and a transport error all look the same to
     * the caller.
     */
    public interface UploadFeedbackInterface{
        void onSuccess(Reward result);

        void onFailure();
    }
}
