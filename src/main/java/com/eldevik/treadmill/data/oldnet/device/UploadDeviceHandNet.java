/*
 * Posts the user's band wear habit to the user update endpoint and reports the result to an
 * UploadDeviceHandInterface. Replies first pass BaseResponse's error-code checks. Only the rest
 * reach handleResponse, which treats errno "000000" as success.
 */
package com.eldevik.treadmill.data.oldnet.device;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadDeviceHandNet extends BaseResponse {

    public final UploadDeviceHandInterface callback;

    public UploadDeviceHandNet(UploadDeviceHandInterface callback) {
        this.callback = callback;
    }

    public interface UploadDeviceHandInterface {
        void onSuccess();
        void onFailure();
    }

    public CookieRequest createUploadRequest(int hand) {
        JSONObject jsonObject = new JSONObject();
        try {
            // user_id is sent as the stored string. If put throws, the exception is reported and
            // the request is still built with whatever fields were already set.
            jsonObject.put("user_id", UserInfoManager.getUserid());
            jsonObject.put("band_wear_habit", hand);
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        String url = "https://api.example/gfit-app-inf/app/user/update";
        return new CookieRequest(Request.Method.POST, url, jsonObject, this, this);
    }

    @Override
    public void handleResponse(JSONObject json) {
        super.handleResponse(json);
        if (callback == null) {
            return;
        }

        try {
            String errno = json.getString("errno");
            // The errno check ignores case. A missing errno is reported and falls through to
            // onFailure, as does any other value.
            if (errno.equalsIgnoreCase("000000")) {
                callback.onSuccess();
                return;
            }
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        callback.onFailure();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        // The base handler does nothing, so a transport error gives onFailure only when a callback
        // exists.
        super.onErrorResponse(volleyError, request);
        if (callback != null) {
            callback.onFailure();
        }
    }
}
