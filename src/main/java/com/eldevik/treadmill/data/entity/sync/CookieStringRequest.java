/*
 * Defines a Volley string request that sends device, app, language and user headers plus a stored
 * cookie. It also saves the session cookie from each response before decoding the body as UTF-8.
 * getHeaders runs before sending and builds the headers, then parseNetworkResponse runs on the
 * response, and the superclass delivers the resulting string to the listener given at
 * construction. Every retry policy set on the request is replaced by a fixed one.
 */
package com.eldevik.treadmill.data.entity.sync;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.HttpUtil;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.utils.VersionUtils;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CookieStringRequest extends StringRequest {
    /**
     * Starts as null, and getHeaders creates the map the first time it is called.
     */
    private java.util.Map<String, String> mHeaders = null;

    public CookieStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // This call goes through the setRetryPolicy override below, so the request actually gets 1
        // retry, not the 0 written here.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
    }

    @Override
    public Map<String, String> getHeaders() {
        // Makes sure the map is a mutable HashMap before the puts below, replacing a null or empty
        // map.
        if (mHeaders == null || mHeaders.equals(Collections.emptyMap())) {
            mHeaders = new HashMap<>();
        }
        String appName = "Gfit";
        // The prefix has the form "<network type>; <app name>/<version name>; " and the system
        // http.agent string follows it.
        String userAgentPrefix = String.format(Locale.CHINA, "%s; %s/%s; ", NetworkUtils.getNetworkType(AppHolder.getInstance()), appName, VersionUtils.getVersionName());
        String agent = System.getProperty("http.agent");
        mHeaders.put("User-Agent", userAgentPrefix + agent);
        mHeaders.put("client_version", VersionUtils.getVersionName());
        mHeaders.put("os", "Android " + VersionUtils.getOsVersion());
        mHeaders.put("phone", CoreUtils.getDeviceModel());
        mHeaders.put("app_id", "1");
        mHeaders.put("lang", LanguageUtils.isChinese() ? "ch" : "en");
        // Carries the current user id from UserInfoManager on every request.
        mHeaders.put("user_id", UserInfoManager.getUserid());
        // Added last so HttpUtil puts the cookie into a map that already holds all the other
        // headers.
        HttpUtil.addCookieHeader(mHeaders);
        return mHeaders;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // The cookie is saved before the body is decoded, so it is kept even when decoding fails.
        HttpUtil.saveSessionCookie(response.headers);
        try {
            String data = new String(response.data, "UTF-8");
            // The body is decoded as UTF-8 whatever charset the response declares.
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        // Ignores the policy passed in and always installs a 5000 ms timeout with 1 retry and
        // multiplier 1.0, so any policy set by a caller has no effect.
        return super.setRetryPolicy(new DefaultRetryPolicy(5000,1, 1.0f));
    }
}
