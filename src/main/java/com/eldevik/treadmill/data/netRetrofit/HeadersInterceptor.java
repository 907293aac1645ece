/*
 * OkHttp interceptor that stamps each outgoing request with client headers. buildHeaders assembles
 * a fresh map on every call, so the token, language and device type reflect the current
 * preferences for each request. intercept copies the non-null entries onto a rebuilt request
 * before passing it down the chain.
 */
package com.eldevik.treadmill.data.netRetrofit;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Request.Builder requestBuilder = originalRequest.newBuilder();
        Map<String, String> headParams = buildHeaders();
        Set<String> keys = headParams.keySet();
        for (String headerKey : keys) {
            String headerContent = headParams.get(headerKey);
            // A null value, such as a missing access token, is skipped, since OkHttp rejects null
            // header values.
            if (headerContent != null) {
                // addHeader appends, so a header of the same name already on the original request
                // stays alongside the new one.
                requestBuilder.addHeader(headerKey, headerContent);
            }
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    public final Map<String, String> buildHeaders() {
        // HashMap iteration order is undefined, so the headers may be added in any order.
        Map<String, String> map = new HashMap<>();

        // The prefix is "<network type>; gfit/<AppUtils.getAppVersionName()>; ", and the http.agent property is
        // appended; if that property is unset, the text "null" is appended.
        String ua = String.format(Locale.CHINA, "%s; %s/%s; ", NetworkUtils.getNetworkType(AppHolder.getInstance()), "gfit", AppUtils.getAppVersionName());
        String userAgent = System.getProperty("http.agent");
        map.put("User-Agent", ua + userAgent);
        map.put("lang", LanguageUtils.getLangShort());
        map.put("udid", DeviceUtils.getUniqueDeviceId());
        // Read on every request, so a token saved after login applies to the next call without
        // rebuilding the client.
        map.put("X-TOKEN", AppPreferenceManager.getAccessToken());
        // 设备类型：状态1 -> 2，状态2 -> 3，其余 -> 1
        switch (AppMachinePreference.getAppStatusType()) {
            case 1:
                map.put("equipment", String.valueOf(2));
                break;
            case 2:
                map.put("equipment", String.valueOf(3));
                break;
            default:
                map.put("equipment", String.valueOf(1));
                break;
        }
        return map;
    }
}
