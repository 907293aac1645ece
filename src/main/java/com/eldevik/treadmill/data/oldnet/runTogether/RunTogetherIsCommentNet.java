/*
 * Queries the run_together is_comment endpoint for the current user and one project code, and
 * relays the reply to an IHttpCallback fixed at construction. createIsCommentRequest builds a GET
 * request whose URL comes from buildIsCommentUrl, with an empty JSON body. Success replies reach
 * onSuccess as a JSON string. Other replies and Volley errors reach onFailure.
 */
package com.eldevik.treadmill.data.oldnet.runTogether;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.utils.HttpUtil;

import org.json.JSONObject;

/**
 * @类名：[RunTogetherIsCommentNet]
 * @描述：查询用户是否已评论的接口
 */
public class RunTogetherIsCommentNet extends BaseResponse {
    public final IHttpCallback callback;

    public RunTogetherIsCommentNet(IHttpCallback callback) {
        this.callback = callback;
    }

    /**
     * projectCode only shapes the URL, and the JSON body stays empty.
     */
    public CookieRequest createIsCommentRequest(int projectCode) {
        JSONObject jsonObject = new JSONObject();

        CookieRequest cookieRequest = new CookieRequest(Request.Method.GET, buildIsCommentUrl
                (projectCode)
                , jsonObject, this,
                this);
        return cookieRequest;
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);
        // A response that fails HttpUtil.isSuccess is reported through onFailure.
        if (HttpUtil.isSuccess(response)) {
            callback.onSuccess(response.toString());
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        super.onErrorResponse(error, request);
        callback.onFailure();
    }



    /**
     * For project code 42 the URL is ".../is_comment?user_id=" plus the current user id, then
     * "&project_code=42". The user id is captured when the request is built, so a later change of
     * user does not alter a request that already exists.
     */
    public final String buildIsCommentUrl(int projectCode) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.example/gfit-app-inf");
        sb.append("/app/run_together/is_comment");
        sb.append("?user_id=").append(UserInfoManager.getUserid());
        sb.append("&project_code=").append(projectCode);
        return sb.toString();
    }

}
