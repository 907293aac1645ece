/*
 * Loads the ranking board for a given period type together with the current user's own place in
 * it, and delivers both in one RankingInfo. buildRequest records the frequency on the instance and
 * builds a GET request. handleResponse reads the data object's ranking_info string as a list and
 * self_ranking_info as a single element, then stamps the stored frequency onto the result. Failure
 * codes, JSON errors and network errors all end in onFailure.
 */
package com.eldevik.treadmill.data.oldnet.ranking;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.ranking.RankingElement;
import com.eldevik.treadmill.data.entity.ranking.RankingInfo;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.utils.CoreUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RankingNet extends BaseResponse {
    public final RankingInterface callback;

    /**
     * Written by buildRequest and read when the response arrives, so the result carries the value
     * from the latest buildRequest call on this instance.
     */
    public String frequency;

    public interface RankingInterface {
        void onRankingLoaded(RankingInfo info);
        void onFailure();
    }

    public RankingNet(RankingInterface callback) {
        this.callback = callback;
    }

    public CookieRequest buildRequest(String frequency) {
        this.frequency = frequency;
        return new CookieRequest(Request.Method.GET,
                buildUrl(frequency),
                new JSONObject(),
                this,
                this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        try {
            boolean success = response.getString("resultCode").equalsIgnoreCase("000000");
            if (success) {
                JSONObject data = response.getJSONObject("data");
                // Both fields are read as strings that hold JSON, so Gson parses them in a second
                // step instead of reading them as nested JSONObjects.
                String rankingInfoStr = data.getString("ranking_info");
                List<RankingElement> rankingList = parseRankingList(rankingInfoStr);
                String rankingItemStr = data.getString("self_ranking_info");
                Gson gson = new Gson();
                RankingElement myRankingInfo = gson.fromJson(rankingItemStr, RankingElement.class);
                RankingInfo info = new RankingInfo();
                info.rankingList = rankingList;
                info.selfRanking = myRankingInfo;
                info.frequency = frequency;
                callback.onRankingLoaded(info);
            } else {
                callback.onFailure();
            }
        } catch (JSONException e) {
            // A missing key such as data or ranking_info lands here, and the caller still gets
            // onFailure.
            CoreUtils.reportException(e);
            callback.onFailure();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        callback.onFailure();
    }

    public final List<RankingElement> parseRankingList(String rankingListStr) {
        // Null or empty input returns a new, empty, mutable list without calling Gson.
        if (rankingListStr == null || rankingListStr.equals("")) {
            return new ArrayList<RankingElement>();
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // RankingElement objects rather than generic maps.
        Type type = new TypeToken<ArrayList<RankingElement>>(){}.getType();
        Gson gson = new Gson();
        List<RankingElement> detail = gson.fromJson(rankingListStr, type);
        return detail;
    }

    public final String buildUrl(String frequency) {
        // The frequency string is appended unencoded as the value of the type query parameter.
        return "https://api.service.example/gfit-app-inf/"
                + "app/ranking/info?userId=" + UserInfoManager.getUserid()
                + "&type=" + frequency;
    }
}
