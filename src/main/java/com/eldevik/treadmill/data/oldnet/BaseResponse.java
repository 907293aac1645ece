/*
 * Checks each successful CookieRequest reply for error codes before any subclass sees it. One
 * error code starts a token refresh built from the original request, another logs the user out,
 * and any other reply reaches handleResponse. Subclasses override handleResponse to read the reply
 * body and onErrorResponse to handle transport failures; both defaults do nothing.
 */
package com.eldevik.treadmill.data.oldnet;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.token.RefreshTokenNet;
import com.eldevik.treadmill.utils.CoreUtils;

import org.json.JSONObject;

public class BaseResponse implements CookieRequest.Listener, CookieRequest.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {

    }

    /**
     * The refresh request is built from the failed request and enqueued right away; this object
     * does not wait for its result.
     */
    public final void retryWithRefreshedToken(Request request) {
        RefreshTokenNet net = new RefreshTokenNet(request);
        CookieRequest retryRequest = net.buildRequest();
        AppRequest.addRequest(retryRequest);
    }

    @Override
    public void onResponse(JSONObject response, Request request) {
        if (CoreUtils.isErrorCode400400(response)) {
            // Token过期，尝试刷新
            retryWithRefreshedToken(request);
        } else if (CoreUtils.isErrorCode400401(response)) {
            // Credentials are needed，直接注销
            CoreUtils.logoutUser(AppHolder.getContext());
        } else {
            // 如果没有错误，则处理原始的响应
            handleResponse(response);
        }
    }

    public void handleResponse(JSONObject jsonObject) {

    }

}
