/*
 * Refreshes the session token and, on success, stores the new token and re-queues the request that
 * was held back while the token was stale. The held request comes in through the constructor and
 * may be null. The response hooks decide between storing the token and logging the user out.
 */
package com.eldevik.treadmill.data.oldnet.token;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RefreshTokenNet extends BaseResponse {

    public Request request;

    public RefreshTokenNet(Request request) {
        super();
        this.request = request;
    }

    /**
     * Sends a GET with an empty JSON body; the stored access token is placed in the refresh_token
     * query parameter and appended to the URL as it stands.
     */
    public CookieRequest buildRequest() {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObj = new JSONObject(params);

        return new CookieRequest(Request.Method.GET, buildRefreshUrl(AppPreferenceManager.getAccessToken()), jsonObj, this, this);
    }

    public static String buildRefreshUrl(String refresh_token) {
        return "https://api.example/gfit-app-inf/app/passport/refreshtoken" +
                "?refresh_token=" + refresh_token +
                "&user_id=" + UserInfoManager.getUserid();
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        //这里即使是刷新请求失败，也应该退出登录了
        CoreUtils.logoutUser(AppHolder.getContext());
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        if (HttpUtil.isSuccess(response)) {
            // save new token preference
            try {
                // The new token is the plain string under data. If reading it fails, the error is
                // only reported and the pending request below is still re-queued.
                AppPreferenceManager.setAccessToken(response.getString("data"));
            } catch (Exception e) {
                CoreUtils.reportException(e);
            }

            if (request != null) {
                AppRequest.addRequest(request);
            }
        } else {
            // A non-success result logs the user out, the same as a transport error.
            CoreUtils.logoutUser(AppHolder.getContext());
        }
    }
}
