/*
 * Wraps the WeChat SDK for authorization and payment and routes their responses to one shared
 * IWXCallback. An instance must call register before sendAuthRequest, pay or isWeChatSupported,
 * since all use its api; the static handlers are called from WXCallbackActivity and rely on
 * setCallback having run first.
 */
package com.eldevik.treadmill.data.oldnet.login.wechat;

import android.content.Context;

import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.data.entity.lab.PrePay;
import com.eldevik.treadmill.utils.CoreUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatManager {
    /**
     * Static and shared by every instance; the most recent setCallback wins.
     */
    public static IWXCallback callback;
    public IWXAPI api;

    public static void setCallback(IWXCallback callback) {
        WeChatManager.callback = callback;
    }

    /**
     * Error codes other than denial, success and cancel are ignored.
     */
    public static void handleAuthResp(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                callback.onDenied();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // On success the authorization code from the response is passed on.
                callback.onSuccess(resp.code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onCancel();
                break;
        }
    }

    public static void handlePayResp(BaseResp resp) {
        // Unlike handleAuthResp, any exception here, including one thrown by the callback, is
        // reported instead of propagated.
        try {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    callback.onDenied();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Payment success passes the text form of ERR_OK instead of an authorization
                    // code, so the callback sees "0".
                    callback.onSuccess(String.valueOf(resp.errCode));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    callback.onCancel();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.showShort("微信支付授权错误！");
                    break;
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        
    }

    public void register(Context context) {
        api = WXAPIFactory.createWXAPI(context, NetConstants.getWeChatAppId());
        api.registerApp(NetConstants.getWeChatAppId());
    }

    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_gfit_android";
        api.sendReq(req);
    }

    public void pay(PrePay prePayInfo) {
        try {
            PayReq request = new PayReq();
            request.appId = prePayInfo.getAppid();
            request.partnerId = prePayInfo.getPartnerid();
            request.prepayId = prePayInfo.getPrepayid();
            request.packageValue = prePayInfo.getPackages();
            request.nonceStr = prePayInfo.getNoncestr();
            // PayReq takes the timestamp as a string, so the numeric value is converted.
            request.timeStamp = String.valueOf(prePayInfo.getTimestamp());
            request.sign = prePayInfo.getSign();

            api.sendReq(request);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
    }

    public boolean isWeChatSupported() {
        // Requires WeChat to be installed and its reported support value to exceed a fixed
        // threshold.
        return api.isWXAppInstalled() && (api.getWXAppSupportAPI() > 0x22000001);
    }

}
