/*
 * Loads explorer content through GET requests and passes the raw "data" JSON text to a callback.
 * newRequest takes a complete URL, and the two URL builders in this class can produce one, so the
 * caller picks the endpoint and the query. Success means a resultCode containing "000000". JSON
 * problems and transport failures both reach onError with the same localized JSON error message.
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

public class DownloadFindDataNet extends BaseResponse {

    public final OnDownloadFindData callback;

    public DownloadFindDataNet(OnDownloadFindData callback) {
        this.callback = callback;
    }

    /**
     * The URL is used exactly as passed, and the body is always an empty JSON object.
     */
    public CookieRequest newRequest(String url) {
        Map<String, Object> params = new HashMap<>();

        JSONObject jsonObj = new JSONObject(params);

        return new CookieRequest(Request.Method.GET, url,
                jsonObj, this, this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        try {
            String errno = response.getString("resultCode");

            // Substring match, so any code that contains "000000" counts as success.
            if (errno.contains("000000")) {
                JSONObject ret = response.getJSONObject("data");

                if (CoreUtils.isTextEmpty(ret.toString())) {
                    return;
                }

                callback.onSuccess(ret.toString());
            }
        } catch (JSONException e) {
            // Reached when resultCode or "data" is missing, or when "data" is not an object.
            callback.onError(AppHolder.getContext().getString(R.string.network_json_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);

        // Unlike the article share class, a transport failure here reports the JSON error text
        // rather than the network error text.
        callback.onError(AppHolder.getContext().getString(R.string.network_json_error));
    }

    public interface OnDownloadFindData{
        void onSuccess(String result);

        void onError(String error);
    }


    /**
     * The timestamp is fixed at 0 and the image type at 3x, giving
     * ".../meta-data?timestamp=0&image_type=3x".
     */
    public String buildMetaDataUrl(){
        String url = "https://api.example/gfit-frontend-inf/explorer/meta-data";
        String param = "timestamp=0&image_type=3x";
        url += "?" + param;

        return url;
    }

    public String buildThemeArticlesUrl(int theme, long timestamp, boolean refresh){
        String url = "https://api.example/gfit-frontend-inf/explorer/theme-articles";
        // Page size is fixed at 20. Example: theme 3, timestamp 1000, refresh true gives
        // "?theme=3&image_type=3x&timestamp=1000&size=20&refresh=true".
        String param = "theme=" + theme + "&image_type=3x&timestamp=" + timestamp + "&size=20" + "&refresh=" + refresh;
        // refresh is concatenated as the literal "true" or "false", and timestamp as a decimal
        // long.
        url += "?" + param;

        return  url;
    }
}
