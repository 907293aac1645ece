/*
 * Receives WeChat SDK responses delivered by intent, dispatches them by type and then closes
 * itself. Share results are handled here, while authorization and payment results go to
 * WeChatManager's static handlers.
 */
package com.eldevik.treadmill.data.oldnet.login.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.data.entity.event.WeChatShareSuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_callback_layout);

        // The api must exist before handleIntent, which calls back into onReq or onResp.
        wxApi = WXAPIFactory.createWXAPI(this, NetConstants.getWeChatAppId(), false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step when the activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only success, user cancel and send failure are handled for shares; other codes fall
        // through silently.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    //分享成功
                    EventBus.getDefault().post(new WeChatShareSuccessEvent());
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //分享取消
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    Toast.makeText(AppHolder.getContext(),"分享失败",Toast.LENGTH_LONG).show();
                    break;
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Authorization response
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // WeChatManager passes the result to the IWXCallback registered there.
            WeChatManager.handleAuthResp(resp);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WeChatManager.handlePayResp(baseResp);
        }

        // The 300 ms delay runs on this thread's looper and finishes the activity for every
        // response type, including unhandled ones.
        new Handler().postDelayed(this::finish, 300);
    }
}
