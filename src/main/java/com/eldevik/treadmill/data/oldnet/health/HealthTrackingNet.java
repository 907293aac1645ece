/*
 * Loads the current user's health trace record and gives the caller a HealthTrackingData object or
 * an error string. buildRequest sends a GET to the URL from buildTrackingUrl with an empty body.
 * On an exact resultCode of "000000", ignoring case, handleResponse turns "data" into the entity
 * with Gson. Every other outcome, including transport failures, goes to onTrackingError.
 */
package com.eldevik.treadmill.data.oldnet.health;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.health.HealthTrackingData;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class HealthTrackingNet extends BaseResponse {

    public final HealthTrackingInterface callback;
    public HealthTrackingNet(HealthTrackingInterface callback){
        this.callback = callback;
    }

    public CookieRequest buildRequest(){
        return new CookieRequest(Request.Method.GET, buildTrackingUrl(), new JSONObject(),this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        try {
            String errno = response.getString("resultCode");
            if(errno.equalsIgnoreCase("000000")){
                JSONObject object = response.getJSONObject("data");

                Gson gson = new Gson();
                HealthTrackingData healthTrackingData = gson.fromJson(object.toString(), HealthTrackingData.class);

                callback.onTrackingLoaded(healthTrackingData);
            }else {
                // The raw resultCode becomes the error text, so callers see server codes and not
                // messages.
                callback.onTrackingError(errno);
            }
        } catch (Exception e) {
            callback.onTrackingError(e.getMessage());
            CoreUtils.reportException(e);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        // Transport failures report a fixed string taken from the app instance's resources.
        callback.onTrackingError(AppHolder.getInstance().getString(2131822072));
    }


    public interface HealthTrackingInterface{
        void onTrackingLoaded(HealthTrackingData healthTrackingData);

        void onTrackingError(String error);
    }


    /**
     * The user id is read each time this runs. Example: id "u1" gives
     * ".../user/health_trace?user_id=u1".
     */
    public final String buildTrackingUrl(){
        String url = "https://api.example/gfit-app-inf/app/user/health_trace";
        url += "?" + "user_id=" + UserInfoManager.getUserid();
        return url;
    }
}
