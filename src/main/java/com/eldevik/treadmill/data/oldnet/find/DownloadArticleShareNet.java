/*
 * Fetches share data for one article and hands the raw "data" JSON text to a callback.
 * buildRequest puts the article id into the query string through buildShareUrl and sends a GET
 * with an empty JSON body. handleResponse accepts any resultCode containing "000000". Errors reach
 * onError as localized strings from the app's resources: a JSON error message for parse problems
 * and a network error message for transport failures.
 */
package com.eldevik.treadmill.data.oldnet.find;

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

public class DownloadArticleShareNet extends BaseResponse {

    public final OnDownloadArticleData callback;

    public DownloadArticleShareNet(OnDownloadArticleData callback) {
        this.callback = callback;
    }

    public CookieRequest buildRequest(String shareId) {
        Map<String, Object> params = new HashMap<>();

        // The map is empty, so the body is {}; a GET carries all its parameters in the URL.
        JSONObject jsonObj = new JSONObject(params);

        String url = buildShareUrl(shareId);
        return new CookieRequest(Request.Method.GET, url,
                jsonObj, this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        try {
            String errno = response.getString("resultCode");

            // contains accepts any code that has "000000" inside it, not only an exact match.
            if (errno.contains("000000")) {
                JSONObject ret = response.getJSONObject("data");

                if (CoreUtils.isTextEmpty(ret.toString())) {
                    return;
                }

                callback.onSuccess(ret.toString());
            }
        } catch (JSONException e) {
            // This also covers a missing resultCode and a "data" value that is not an object.
            callback.onError(AppHolder.getContext().getString(R.string.network_json_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);

        callback.onError(AppHolder.getContext().getString(R.string.network_error));
    }

    public interface OnDownloadArticleData{
        void onSuccess(String result);

        void onError(String error);
    }



    /**
     * Example: shareId "42" gives ".../article-share?article_id=42&image_type=2x"; the id is
     * concatenated as given.
     */
    public String buildShareUrl(String shareId){
        String url = "https://api.example/gfit-frontend-inf/explorer/article-share";
        String param = "article_id=" + shareId + "&image_type=2x";
        url += "?" + param;

        return url;
    }
}
