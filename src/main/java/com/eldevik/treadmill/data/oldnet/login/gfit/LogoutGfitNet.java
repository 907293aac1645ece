/*
 * Asks the server to end the current session with a GET request and reports the outcome to a
 * LogoutNetInterface listener. The caller queues the request from createLogoutRequest; this object
 * handles both the parsed reply and transport errors.
 */
package com.eldevik.treadmill.data.oldnet.login.gfit;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutGfitNet extends BaseResponse {
    
    public interface LogoutNetInterface {
        void onLogoutSuccess();
        void onError(String warnInfo);
    }
    
    public final LogoutNetInterface listener;
    
    public LogoutGfitNet(LogoutNetInterface logoutNetInterface) {
        listener = logoutNetInterface;
    }
    
    public CookieRequest createLogoutRequest() {
        Map<String, Object> params = new HashMap<>();
        // The empty map gives an empty JSON body; the request sends no parameters.
        JSONObject jsonObject = new JSONObject(params);
        String url = "https://server.example/gfit-app-inf/app/passport/logout";
        
        return new CookieRequest(Request.Method.GET, url, jsonObject, this, this);
    }
    
    @Override
    public void handleResponse(JSONObject jsonObject) {
        super.handleResponse(jsonObject);
        
        try {
            String resultCode = jsonObject.getString("resultCode");
            
            // Any other result code reaches onError with an empty message, so callers cannot tell
            // a server refusal from a parse failure.
            if (resultCode.equalsIgnoreCase("000000")) {
                listener.onLogoutSuccess();
            } else {
                listener.onError("");
            }
        } catch (JSONException e) {
            // A missing resultCode is reported and then treated like a refusal.
            CoreUtils.reportException(e);
            listener.onError("");
        }
    }
    
    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        listener.onError(AppHolder.getInstance().getString(R.string.msg_network_error));
    }
}
