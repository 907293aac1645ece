/*
 * Sends a prepay request for a reward product, signed with a digest. buildSign joins the current
 * user id and the product code and digests them through KeyedDigestUtils. buildRequest adds "sign"
 * and "product_code" only when that digest is non-empty, so with no user id the POST body is an
 * empty object. A reply that passes HttpUtil.isSuccess reaches onSuccess as the full response
 * text, and a transport failure calls onFailure.
 */
package com.eldevik.treadmill.data.oldnet.lab;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldevik.treadmill.data.entity.feedback.Reward;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.BaseResponse;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.HttpUtil;
import com.eldevik.treadmill.utils.KeyedDigestUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardNet extends BaseResponse{

    public final IHttpCallback callback;

    public RewardNet(IHttpCallback callback) {
        this.callback = callback;
    }

    public CookieRequest buildRequest(Reward reward){

        JSONObject jsonObj = new JSONObject();
        String keyCode = buildSign(reward);
        // Both fields depend on the signature: if there is no signature, product_code is left out
        // as well.
        if(!CoreUtils.isTextEmpty(keyCode)){
            try {
                jsonObj.put("sign", keyCode);
                jsonObj.put("product_code", reward.getProduct_code());
            } catch (JSONException e) {
                CoreUtils.reportException(e);
            }
        }


        String url = "https://api.example/gfit-app-inf/app/wx/pay/prepay";


        // The request is built even when the body is empty, so the server decides how to treat an
        // unsigned call.
        return new CookieRequest(Request.Method.POST, url, jsonObj,this,this);
    }

    @Override
    public void handleResponse(JSONObject response) {
        super.handleResponse(response);

        if(HttpUtil.isSuccess(response)){
            callback.onSuccess(response.toString());
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        super.onErrorResponse(volleyError, request);
        callback.onFailure();
    }

    /**
     * The two values are concatenated with no separator: user "u1" and product "p9" digest the
     * string "u1p9". An empty user id returns "" and skips the digest.
     */
    public final String buildSign(Reward reward){
        String userId = UserInfoManager.getUserid();
        if(!CoreUtils.isTextEmpty(userId)){
            String signStr = userId + reward.getProduct_code();
            return KeyedDigestUtils.digest(signStr);
        }else {
            return "";
        }
    }
}
