/*
 * Uploads the current user's profile, read from UserInfoManager together with the connected device
 * MAC, as a POST. The outcome is reported through an optional UploadAccount callback; a null
 * callback is allowed and silences both result paths.
 */
package com.eldevik.treadmill.data.oldnet.userinfo;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadUserInfoNet extends BaseResponse {

    /**
     * Optional receiver of the upload result; both handlers check it for null before use.
     */
    public final UploadAccount callback;

    /**
     * Callback interface
     */
    public interface UploadAccount {
        public void onSuccess();

        public void onFailure();
    }

    public UploadUserInfoNet(UploadAccount callback) {
        this.callback = callback;
    }

    public CookieRequest buildRequest(boolean isNeedUploadWeight) {
        Map<String, Object> params = new HashMap<>();
        if (isNeedUploadWeight) {
            /**
             * 对体重数值进行处理，只保存小数点后一位
             */
            float finalWeight = Math.round(UserInfoManager.getWeight() * 10.0F) / 10.0F;
            params.put("weight", finalWeight);
        }
        params.put("birthday", UserInfoManager.getBirthday());
        params.put("device_id", AppPreferenceManager.getConnectedDeviceMac());
        params.put("sex", UserInfoManager.getSex());
        params.put("nickname", UserInfoManager.getNickName());
        params.put("height", UserInfoManager.getHeight());
        params.put("user_id", UserInfoManager.getUserid());
        JSONObject jsonObj = new JSONObject(params);
        return new CookieRequest(Request.Method.POST, "https://api.example/gfit-app-inf/app/user/update", jsonObj, this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        if (callback == null) {
            return;
        }

        try {
            // The result code is compared case-insensitively against 000000. A missing code throws
            // JSONException and is treated as failure.
            if (response.getString("resultCode").equalsIgnoreCase("000000")) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        } catch (JSONException e) {
            callback.onFailure();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        // Transport errors reach onFailure only when a callback was supplied.
        if (callback != null) {
            callback.onFailure();
        }
    }
}
