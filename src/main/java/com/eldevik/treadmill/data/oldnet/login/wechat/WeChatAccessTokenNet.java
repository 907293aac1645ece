/*
 * Exchanges a WeChat authorization code for an open id, access token and union id by calling the
 * WeChat OAuth endpoint directly. requestAccessToken only builds the Volley request; the caller
 * queues it, and the result reaches the WeChatAccessTokenRequestInterface as onSuccess or a
 * localized onError.
 */
package com.eldevik.treadmill.data.oldnet.login.wechat;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.utils.CoreUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatAccessTokenNet {
    public interface WeChatAccessTokenRequestInterface {
        void onSuccess(String openId, String accessToken, String unionId);
        void onError(String warnInfo);
    }

    public final WeChatAccessTokenRequestInterface callback;

    public WeChatAccessTokenNet(WeChatAccessTokenRequestInterface requestInterface) {
        callback = requestInterface;
    }

    public JsonRequest<JSONObject> requestAccessToken(String authToken) {
        // The app id, app secret and code go into the query string of a GET request; the code is
        // appended as given.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?"
                + "appid=" + NetConstants.getWeChatAppId()
                + "&secret=" + NetConstants.getWeChatAppSecret()
                + "&code=" + authToken
                + "&grant_type=authorization_code";

        return new JsonRequest<JSONObject>(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // isNull is true for both an absent key and a JSON null, so either one stops
                    // the success path.
                    if (!jsonObject.isNull("openid") && !jsonObject.isNull("access_token")) {
                        String openId = jsonObject.getString("openid");
                        String access_token = jsonObject.getString("access_token");
                        // getString throws when unionid is absent, so a reply without it also ends
                        // in the login-fail message.
                        String unionid = jsonObject.getString("unionid");

                        callback.onSuccess(openId, access_token, unionid);

                        return;
                    }
                } catch (JSONException e) {
                    CoreUtils.reportException(e);
                }
                // Reached when openid or access_token is missing or parsing threw.
                callback.onError(AppHolder.getInstance().getString(R.string.auth_login_fail));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onError(AppHolder.getInstance().getString(R.string.msg_network_error));
            }
        }) {
            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
    }
}
