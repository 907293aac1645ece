/*
 * Helpers for the app's HTTP layer. generateSign builds a request signature from the user id and
 * the current date. isSuccess and parseData read the JSON envelope, where a resultCode of "000000"
 * marks success. The X-TOKEN session token is read from a Set-Cookie response header into
 * AppPreferenceManager and written back as a Cookie or X-TOKEN request header.
 */
package com.eldevik.treadmill.utils;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.token.RefreshTokenNet;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

    public static String generateSign() {
        try {
            // Example: user id "5" and a compact date that parses to 100 give (5 + 100) * 666 =
            // 69930, and the string "69930" is passed to KeyedDigestUtils.digest.
            if (!CoreUtils.isTextEmpty(UserInfoManager.getUserid())) {
                Integer userId = Integer.valueOf(UserInfoManager.getUserid());
                Long currentDate = Long.valueOf(CalendarUtils.getCurrentDateCompact());
                String sign = String.valueOf((userId + currentDate) * 666L);
                return KeyedDigestUtils.digest(sign);
            }
        } catch (Exception e) {
            // A non-numeric id or date throws NumberFormatException, which is reported and gives
            // the empty string, the same result as a logged-out user.
            CoreUtils.reportException(e);
        }
        return "";
    }

    public static boolean isSuccess(JSONObject response) {
        try {
            // A missing resultCode or a null response throws inside the try, so both count as
            // failure.
            if (response.getString("resultCode").equals("000000")) {
                return true;
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        return false;
    }

    public static JSONObject parseData(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            // Returns null unless the envelope succeeded and carries a non-null data object;
            // malformed JSON is reported and also gives null.
            if (responseJson.getString("resultCode").equals("000000")
                    && !responseJson.isNull("data")) {
                return responseJson.getJSONObject("data");
            }
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }
        return null;
    }

    /**
     * 保存服务器返回的sessionId
     */
    public static void saveSessionCookie(Map<String, String> responseHeaders) {
        // Only a Set-Cookie value starting with X-TOKEN is used. Example: "X-TOKEN=abc; Path=/" is
        // cut at the first ';' to "X-TOKEN=abc", then split on '=', and "abc" is stored.
        // "X-TOKEN=" leaves one piece, so an empty token is stored.
        if (responseHeaders.containsKey("Set-Cookie") && responseHeaders.get("Set-Cookie").startsWith("X-TOKEN")) {
            String cookie = responseHeaders.get("Set-Cookie");
            if (cookie.length() > 0) {
                String[] splitSessionId = cookie.split(";")[0].split("=");
                cookie = "";
                if (splitSessionId.length > 1) {
                    cookie = splitSessionId[1];
                }
                AppPreferenceManager.setAccessToken(cookie);
            }
        }
    }

    /**
     * 功能：添加sessionId到http请求中
     */
    public static void addCookieHeader(Map<String, String> headerMap) {
        String sessionId = AppPreferenceManager.getAccessToken();
        // An empty stored token leaves the map unchanged.
        if (sessionId.length() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("X-TOKEN");
            builder.append("=");
            builder.append(sessionId);
            // An existing Cookie value is kept after the token: "a=1" becomes "X-TOKEN=abc; a=1".
            if (headerMap.containsKey("Cookie")) {
                builder.append("; ");
                builder.append(headerMap.get("Cookie"));
            }
            headerMap.put("Cookie", builder.toString());
        }
    }

    /**
     * 添加sessionId到http请求中
     */
    public static void addTokenHeader(Map<String, String> headerMap) {
        // A logged-out user gets no header and triggers no refresh.
        if (CoreUtils.isTextEmpty(UserInfoManager.getUserid()))
            return;

        String token = AppPreferenceManager.getAccessToken();
        if (!CoreUtils.isTextEmpty(token)) {
            headerMap.put("X-TOKEN", token);
        } else {
            // With no token, a refresh request is queued and the current request goes out without
            // the header; it does not wait for the refresh.
            RefreshTokenNet refreshTokenNet = new RefreshTokenNet(null);
            AppRequest.addRequest(refreshTokenNet.buildRequest());
        }
    }
}
