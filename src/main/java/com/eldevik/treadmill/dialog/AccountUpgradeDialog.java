/*
 * Shows a one-button warning dialog that links a WeChat identity to the current account once the
 * user confirms. Control passes along a chain of callbacks. The OK tap sends a WeChat auth
 * request, and the returned code is exchanged for a token through a Volley request. The openId and
 * unionId from that reply are then sent in a second request. Each step starts only from the
 * success callback of the step before it. The dialog closes itself, with a toast, once the final
 * request reports success or failure.
 */
package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.toolbox.JsonRequest;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.oldnet.account.SynchronizeWechatNet;
import com.eldevik.treadmill.data.oldnet.login.wechat.IWXCallback;
import com.eldevik.treadmill.data.oldnet.login.wechat.WeChatAccessTokenNet;
import com.eldevik.treadmill.data.oldnet.login.wechat.WeChatManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;

public class AccountUpgradeDialog extends BaseDialogFragment {

    @BindView(R.id.warn_info_text_view)
    TextView warnInfoTextView;

    @BindView(R.id.cancel_layout)
    RelativeLayout cancelLayout;

    @BindView(R.id.ok_layout)
    RelativeLayout okLayout;

    /**
     * Kept so onDestroyView can clear the bound view fields; binding again without unbinding would
     * leave this pointing only at the newest binding.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before any content is set on the dialog window, which is why it comes before
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_warn_message, null);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {

        warnInfoTextView.setText(R.string.text_wechat_account_upgrade);
        // With cancel hidden and the base class making the dialog non-cancelable, the only exit is
        // the OK flow reaching dismissSafely.
        cancelLayout.setVisibility(View.GONE);
        // throttleFirst passes the first click and drops any others for one second, so a double
        // tap starts a single auth request.
        RxView.clicks(okLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        requestWeChatAuth();
                    }
                });

    }

    // 多个步骤处理微信账号的更新
    private void requestWeChatAuth() {
        // A fresh manager per click; the callback is set statically, so it replaces any callback
        // registered earlier and must be set before sendAuthRequest so the reply finds it.
        WeChatManager weChatManager = new WeChatManager();
        weChatManager.register(getContext());
        WeChatManager.setCallback(new IWXCallback() {
            @Override
            public void onSuccess(String code) {
                fetchAccessToken(code);
            }

            @Override
            public void onDenied() {
                AppToast.showToastById(R.string.login_window_wechat_hint_message);
            }

            @Override
            public void onCancel() {
                AppToast.showToastById(R.string.login_window_wechat_canceld);
            }
        });
        weChatManager.sendAuthRequest();
    }

    private void fetchAccessToken(String code) {
        // Of the three values returned, only openId and unionId are passed on to the sync step.
        WeChatAccessTokenNet weChatAccessTokenNet = new WeChatAccessTokenNet(new WeChatAccessTokenNet.WeChatAccessTokenRequestInterface() {
            @Override
            public void onSuccess(final String openId, String accessToken, final String unionId) {
                syncWeChatAccount(openId, unionId);
            }

            @Override
            public void onError(String errorInfo) {
                // On token failure the dialog stays open, so the user can tap OK to try the whole
                // flow again.
                AppToast.showLongToast(errorInfo);

            }
        });
        // The request is only built here; it runs once AppRequest queues it on the next line.
        JsonRequest<JSONObject> jsonRequest = weChatAccessTokenNet.requestAccessToken(code);
        AppRequest.addRequest(jsonRequest);
    }

    private void syncWeChatAccount(String openId, String unionId) {
        SynchronizeWechatNet synchronizeWechatNet = new SynchronizeWechatNet(new SynchronizeWechatNet.SynchronizeWechatInterface() {
            @Override
            public void onSuccess() {

                // The reply can arrive after the fragment was removed; getString and dismiss need
                // an attached fragment, so a detached dialog just drops the result.
                if (AccountUpgradeDialog.this.isAdded()) {
                    AppToast.showLongToast(getString(R.string.login_window_wechat_binding_success));
                    dismissSafely();
                }
            }

            @Override
            public void onFailure() {
                if (AccountUpgradeDialog.this.isAdded()) {
                    AppToast.showLongToast(getString(R.string.login_window_wechat_binding_failed));
                    dismissSafely();
                }
            }
        });
        AppRequest.addRequest(synchronizeWechatNet.createSyncRequest(openId, unionId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * dismiss can throw, for example once the host's state is saved; the exception is reported
     * instead of crashing the app.
     */
    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
    }

}
