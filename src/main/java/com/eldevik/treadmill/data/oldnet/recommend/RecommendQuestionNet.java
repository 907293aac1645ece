/*
 * Downloads the current user's stored question answers with a GET request that has no body, and
 * returns them as RecommendAnswerData through a callback. The URL carries the language, user id
 * and mile parameters. On the success code, handleResponse parses the data member with Gson. Every
 * other outcome, including network errors, ends in onFailure.
 */
package com.eldevik.treadmill.data.oldnet.recommend;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.recommend.RecommendAnswerData;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RecommendQuestionNet extends BaseResponse {
    public DownloadRecommendDataInterface callback;
    public interface DownloadRecommendDataInterface {
        void onAnswerLoaded(RecommendAnswerData data);
        void onFailure();
    }

    public RecommendQuestionNet(DownloadRecommendDataInterface callback) {
        this.callback = callback;
    }

    public CookieRequest buildRequest() {
        // No body is passed for this GET request. All inputs travel in the query string built by
        // buildUrl.
        return new CookieRequest(Request.Method.GET,
                buildUrl(),
                null,
                this,
                this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        try {
            boolean success = response.getString("resultCode").equalsIgnoreCase("000000");
            if (success) {
                // getString also returns a data object as its JSON text, which Gson then maps onto
                // RecommendAnswerData.
                String dataStr = response.getString("data");
                Gson gson = new Gson();
                RecommendAnswerData data = gson.fromJson(dataStr, RecommendAnswerData.class);
                callback.onAnswerLoaded(data);
            } else {
                callback.onFailure();
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
            callback.onFailure();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        callback.onFailure();
    }

    public final String buildUrl() {
        // The language and mile helpers supply complete key=value pieces, which is why they are
        // joined with bare "&" separators and no key name.
        return "https://api.service.example/gfit-app-inf/"
                + "app/question/answer?"
                + LanguageUtils.getLangParam()
                + "&userId=" + UserInfoManager.getUserid()
                + "&"
                + MileUtils.getInstance().getMileParam();
    }
}
