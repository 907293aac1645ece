/*
 * Fetches another user's home-page data by user id and hands the raw response to a caller-supplied
 * callback. The URL carries the user id and the app's language parameter. Network errors,
 * non-success codes and parse errors all reach onFailure.
 */
package com.eldevik.treadmill.data.oldnet.userinfo;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DownloadOtherInfoPageNet extends BaseResponse {

    public final String userId;
    public final DownloadOtherUserInfoPageNetInterface callback;

    /**
     * Callback interface
     */
    public interface DownloadOtherUserInfoPageNetInterface {
        public void onSuccess(String response);

        public void onFailure();
    }

    /**
     * 下载他人首页信息回调构造函数
     *
     * @param callback 返回值接口
     * @param userId   下载其他用户 userId
     */
    public DownloadOtherInfoPageNet(DownloadOtherUserInfoPageNetInterface callback, String userId) {
        this.userId = userId;
        this.callback = callback;
    }

    public CookieRequest buildRequest() {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObj = new JSONObject(params);
        // GET with an empty JSON body; the parameters travel only in the query string built by
        // buildUrl.
        return new CookieRequest(Request.Method.GET, buildUrl(), jsonObj, this, this);
    }

    public final String buildUrl() {
        return "https://api.example/gfit-app-inf/app/home/other" + "?" + "userId=" + userId + "&" + LanguageUtils.getLangParam();
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);

        callback.onFailure();
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        try {
            // Success needs resultCode to equal the string 000000 exactly. The whole response, not
            // just its data field, is passed on as text.
            if (response.getString("resultCode").equals("000000")) {
                callback.onSuccess(response.toString());
            } else {
                callback.onFailure();
            }
        } catch (Exception e) {
            // Covers a missing resultCode as well as any other exception, which is also reported.
            callback.onFailure();
            CoreUtils.reportException(e);
        }

    }
}
