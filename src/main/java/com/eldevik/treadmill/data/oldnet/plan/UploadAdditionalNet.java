/*
 * Posts the user's attitude toward an additional course type and reports the outcome through an
 * IHttpCallback. createRequest builds a JSON body with additional_type, user_id and attitude and
 * sends it as a POST, with this object as both response and error handler. HttpUtil.isSuccess
 * decides success; on success the listener gets the whole response as text, otherwise onFailure.
 * Each callback checks the listener for null first, so a null listener silently drops the result.
 */
package com.eldevik.treadmill.data.oldnet.plan;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.HttpUtil;

import org.json.JSONObject;

public class UploadAdditionalNet extends BaseResponse {

    public final IHttpCallback listener;

    public UploadAdditionalNet(IHttpCallback listener){
        this.listener = listener;
    }

    public CookieRequest createRequest(int attitude,int additionType){
        JSONObject jsonObject = new JSONObject();

        // If a put fails, the error is reported and the request is still built with whatever
        // fields were added before it.
        try {
            jsonObject.put("additional_type",additionType);
            jsonObject.put("user_id", UserInfoManager.getUserid());
            jsonObject.put("attitude",attitude);

        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        int method = Request.Method.POST;
        String url = "https://server.example/gfit-app-inf/app/course_additional/insert";
        return new CookieRequest(method, url, jsonObject,this,this);
    }

    @Override
    public void handleResponse(JSONObject jsonObject) {
        super.handleResponse(jsonObject);
        // The success test is left to HttpUtil rather than checking resultCode directly as the
        // sibling classes do.
        if(HttpUtil.isSuccess(jsonObject)){
            if(listener != null){
                // The full response JSON text is passed on, not just a data field.
                listener.onSuccess(jsonObject.toString());
            }
        } else if(listener != null){
            listener.onFailure();
        }
    }


    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        // Network errors reach the listener only as onFailure, with no error detail.
        if(listener != null){
            listener.onFailure();
        }
    }
}
