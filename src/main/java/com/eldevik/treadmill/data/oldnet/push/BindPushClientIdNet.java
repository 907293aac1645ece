/*
 * Registers a push device token for the current user by POSTing a JSON body to the user-push
 * insert endpoint, then reports the outcome to an optional callback. buildRequest assembles the
 * body. handleResponse and onErrorResponse each run the base handling first and then notify the
 * callback if one was given.
 */
package com.eldevik.treadmill.data.oldnet.push;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.harmony.HarmonyUtils;
import com.eldevik.treadmill.utils.HttpUtil;
import com.eldevik.treadmill.utils.uiHelper.QMUIDeviceHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BindPushClientIdNet extends BaseResponse {
    public final IUploadCallback callback;


    public BindPushClientIdNet(IUploadCallback callback) {
        this.callback = callback;
    }

    public CookieRequest buildRequest(String token) {
        Map<String, Object> params = new HashMap<>();
        // The system value is 3 only when both the Huawei check and the Harmony check pass. Every
        // other device sends 1.
        if (QMUIDeviceHelper.isHuawei() && HarmonyUtils.isHarmonyOs()) {
            params.put("system", 3);
        } else {
            params.put("system", 1);
        }
        params.put("status", 1);
        params.put("user_id", UserInfoManager.getUserid());
        params.put("client_id", "");
        params.put("device_token", token);

        JSONObject jsonObj = new JSONObject(params);
        return new CookieRequest(Request.Method.POST,
                "https://api.service.example/gfit-app-inf/" + "app/user_push/insert",
                jsonObj,
                this,
                this);
    }


    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        // A response that fails the success check produces no callback at all. A null callback is
        // tolerated here and in onErrorResponse.
        if ((HttpUtil.isSuccess(response)) && (callback != null)) {
            callback.onSuccess();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        if (callback != null) {
            callback.onFailure();
        }
    }


    public interface IUploadCallback {
        void onSuccess();

        void onFailure();
    }
}
