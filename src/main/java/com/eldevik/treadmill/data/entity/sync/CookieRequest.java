/*
 * Defines Volley JSON requests that send language, User-Agent and token headers and decode the
 * response body as a UTF-8 JSON object. The superclass gets null listeners, and this class keeps
 * its own Listener and ErrorListener, whose callbacks also receive the request itself. Volley
 * calls getHeaders before sending, then parseNetworkResponse on the response, and finally
 * deliverResponse or deliverError, which forward to those listeners. Every constructor installs a
 * retry policy, by default a 10000 ms timeout with up to 5 retries.
 */
package com.eldevik.treadmill.data.entity.sync;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.utils.HttpUtil;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.utils.VersionUtils;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieRequest extends JsonObjectRequest {
    private ErrorListener mErrorListener;
    private Listener mListener;
    /**
     * Guards the reads of the listener fields in the deliver methods.
     */
    private final Object mLock = new Object();
    /**
     * The same map is filled again and returned on every getHeaders call, so repeated calls
     * overwrite the same keys instead of building new maps.
     */
    private Map<String, String> mHeaders = new HashMap<>(1);

    /**
     * Built without listeners, the deliver methods find null and drop both results and errors.
     */
    public CookieRequest(int method, String url, JSONObject jsonRequest) {
        // The superclass gets null callbacks because delivery goes through the overridden deliver
        // methods, which use this class's own listener interfaces.
        super(method, url, jsonRequest, null, null);
        // DefaultRetryPolicy takes the initial timeout in milliseconds, the maximum number of
        // retries and a backoff multiplier, and a multiplier of 1.0 keeps the timeout unchanged
        // between attempts.
        setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1.0f));
    }

    public CookieRequest(int method, String url, JSONObject jsonRequest, Listener listener, ErrorListener errorListener) {
        super(method, url, jsonRequest, null, null);
        this.mListener = listener;
        this.mErrorListener = errorListener;
        setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1.0f));
    }

    /**
     * Lets the caller set the timeout in milliseconds and the retry count, for example 3000 and 0
     * for a single 3-second attempt.
     */
    public CookieRequest(int method, String url, JSONObject jsonRequest, Listener listener, ErrorListener errorListener, int timeout, int retry) {
        super(method, url, jsonRequest, null, null);
        this.mListener = listener;
        this.mErrorListener = errorListener;
        setRetryPolicy(new DefaultRetryPolicy(timeout, retry, 1.0f));
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded as UTF-8 whatever charset the response declares, and text that
            // is not a JSON object becomes a ParseError, which reaches deliverError.
            return Response.success(new JSONObject(new String(response.data, "UTF-8")), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Makes sure the map is a mutable HashMap before the puts below, replacing a null or empty
        // map.
        if (mHeaders == null || mHeaders.equals(Collections.emptyMap())) {
            mHeaders = new HashMap<>();
        }
        // Sends "ch" when LanguageUtils reports Chinese, and "en" for any other language.
        mHeaders.put("lang", LanguageUtils.isChinese() ? "ch" : "en");
        String appName = "Gfit";
        // The prefix has the form "<network type>; <app name>/<version name>; " and the system
        // http.agent string follows it, and because the format has only %s fields, Locale.CHINA
        // does not change the output.
        String userAgentPrefix = String.format(Locale.CHINA, "%s; %s/%s; ", NetworkUtils.getNetworkType(AppHolder.getInstance()), appName, VersionUtils.getVersionName());
        String agent = System.getProperty("http.agent");
        mHeaders.put("User-Agent", userAgentPrefix + agent);
        // Called after the fixed headers so HttpUtil can add its token header to the same map
        // before it is returned.
        HttpUtil.addTokenHeader(mHeaders);
        return mHeaders;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        Listener listener;
        // The listener is copied inside the lock and called outside it, so the callback runs
        // without holding mLock.
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.onResponse(response, this);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        ErrorListener listener;
        synchronized (mLock) {
            listener = mErrorListener;
        }
        if (listener != null) {
            listener.onErrorResponse(error, this);
        }
    }

    /**
     * Unlike Volley's own listener types, both callbacks also get the Request, so one handler can
     * tell which request finished.
     */
    public interface ErrorListener {
        void onErrorResponse(VolleyError volleyError, Request request);
    }

    public interface Listener {
        void onResponse(JSONObject response, Request request);
    }
}
