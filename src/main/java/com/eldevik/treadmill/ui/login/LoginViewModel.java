/*
 * Runs every request the login screens need: mail, phone, WeChat, QQ and Weibo login, mail
 * registration, verification codes and password reset. It reports results through four LiveData
 * fields. Each request goes through the LoginRepository singleton with a BaseResultCallBack:
 * success records platform and account details and posts to a LiveData, and a ResponseThrowable
 * error shows its message. The LiveData fields are created lazily by their getters, but the
 * callbacks write to the fields directly, so the matching getter must have been called, as
 * observers do, before a result arrives. The start methods obtain an openId and token from a
 * third-party helper and then call the matching login method.
 */
package com.eldevik.treadmill.ui.login;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.toolbox.JsonRequest;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.userinfo.LoginResponseBean;
import com.eldevik.treadmill.data.entity.userinfo.PhoneBindStateBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.ResponseThrowable;
import com.eldevik.treadmill.data.oldnet.login.qq.QQAccessTokenNet;
import com.eldevik.treadmill.data.oldnet.login.wechat.IWXCallback;
import com.eldevik.treadmill.data.oldnet.login.wechat.WeChatAccessTokenNet;
import com.eldevik.treadmill.data.oldnet.login.wechat.WeChatManager;
import com.eldevik.treadmill.data.oldnet.login.weibo.WeiboAccessTokenNet;
import com.eldevik.treadmill.data.repository.app.LoginRepository;
import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONObject;

public class LoginViewModel extends ViewModel {

    /**
     * Posted by every login method; LoginActivity observes it and finishes.
     */
    public MutableLiveData<LoginResponseBean> loginResult;
    /**
     * Nothing in this class posts to it.
     */
    public MutableLiveData<PhoneBindStateBean> phoneBindState;
    /**
     * Carries 60 after a successful code request and 0 after a failed one.
     */
    public MutableLiveData<Integer> countdown;
    /**
     * Posted only by registerWithMail, always with true.
     */
    public MutableLiveData<Boolean> mailRegistered;

    /**
     * Kept in fields so handleActivityResult can reach the helper that started the flow; each
     * start call replaces the previous one.
     */
    public QQAccessTokenNet qqTokenNet;
    public WeiboAccessTokenNet weiboTokenNet;


    /* ---- LiveData ---- */
    public MutableLiveData<LoginResponseBean> getLoginResultLiveData() {
        // Created on first use; later calls return the same instance, so all observers share one
        // LiveData.
        if (this.loginResult == null) {
            loginResult = new MutableLiveData<>();
        }
        return this.loginResult;
    }


    public MutableLiveData<PhoneBindStateBean> getPhoneBindStateLiveData() {
        if (this.phoneBindState == null) {
            phoneBindState = new MutableLiveData<>();
        }
        return this.phoneBindState;
    }

    public MutableLiveData<Integer> getCountdownLiveData() {
        if (this.countdown == null) {
            countdown = new MutableLiveData<>();
        }
        return this.countdown;
    }

    public MutableLiveData<Boolean> getMailRegisteredLiveData() {
        if (this.mailRegistered == null) {
            mailRegistered = new MutableLiveData<>();
        }
        return this.mailRegistered;
    }


    public void loginWithWechat(String openId, String accessToken, String unionId) {
        // WeChat uses its own repository call, which also carries the unionId.
        LoginRepository.getInstance().loginWithWechat(openId, accessToken, unionId).subscribe(new BaseResultCallBack<LoginResponseBean>() {
            @Override
            public void handleResult(LoginResponseBean loginResponseBean) {
                UserInfoManager.setLoginPlatForm("wechat");
                // postValue hands the value to the main thread, so it works from whatever thread
                // the callback runs on; if several posts land before delivery, observers see only
                // the last.
                loginResult.postValue(loginResponseBean);
            }

            @Override
            public void onError(Throwable e) {
                // Only ResponseThrowable errors are shown; any other error ends here without a
                // message, since super.onError is not called.
                if (e instanceof ResponseThrowable) {
                    ResponseThrowable responseThrowable = ((ResponseThrowable) e);
                    ToastUtils.showShort(responseThrowable.message);
                }
            }
        });
    }

    public void loginWithMail(String emailAccount, String password) {
        // Across the shown callers, slot 1 carries the account, 2 the platform, 3 the password, 4
        // the code, and 5 and 6 the third-party openId and token; the last slot is null in every
        // call.
        LoginRepository.getInstance().loginByPlatform(emailAccount, "mail", password, null,
                null, null, null).subscribe(new BaseResultCallBack<LoginResponseBean>() {
            @Override
            public void handleResult(LoginResponseBean loginResponseBean) {
                UserInfoManager.setLoginPlatForm("mail");
                // The account is stored only for mail and phone logins; the third-party paths
                // record just the platform.
                UserInfoManager.setAccount(emailAccount);
                loginResult.postValue(loginResponseBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ResponseThrowable) {
                    ResponseThrowable responseThrowable = ((ResponseThrowable) e);
                    ToastUtils.showShort(responseThrowable.message);
                }
            }
        });
    }

    public void loginWithQq(String openId, String accessToken) {
        LoginRepository.getInstance().loginByPlatform(null, "qq", null, null,
                openId, accessToken, null).subscribe(new BaseResultCallBack<LoginResponseBean>() {
            @Override
            public void handleResult(LoginResponseBean loginResponseBean) {
                UserInfoManager.setLoginPlatForm("qq");
                loginResult.postValue(loginResponseBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ResponseThrowable) {
                    ResponseThrowable responseThrowable = ((ResponseThrowable) e);
                    ToastUtils.showShort(responseThrowable.message);
                }
            }
        });
    }

    public void loginWithWeibo(String openId, String accessToken) {
        LoginRepository.getInstance().loginByPlatform(null, "weibo", null, null,
                openId, accessToken, null).subscribe(new BaseResultCallBack<LoginResponseBean>() {
            @Override
            public void handleResult(LoginResponseBean loginResponseBean) {
                UserInfoManager.setLoginPlatForm("weibo");
                loginResult.postValue(loginResponseBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ResponseThrowable) {
                    ResponseThrowable responseThrowable = ((ResponseThrowable) e);
                    ToastUtils.showShort(responseThrowable.message);
                }
            }
        });
    }

    public void loginWithPhone(String phoneNumber, String verifyCode) {
        LoginRepository.getInstance().loginByPlatform(phoneNumber, "phone", null, verifyCode,
                null, null, null).subscribe(new BaseResultCallBack<LoginResponseBean>() {
            @Override
            public void handleResult(LoginResponseBean loginResponseBean) {
                UserInfoManager.setLoginPlatForm("phone");
                UserInfoManager.setAccount(phoneNumber);
                loginResult.postValue(loginResponseBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ResponseThrowable) {
                    ResponseThrowable responseThrowable = ((ResponseThrowable) e);
                    ToastUtils.showShort(responseThrowable.message);
                }
            }
        });
    }

    /**
     * type is the channel, "mail" from ForgetPasswordFragment. The Integer reply is ignored, and
     * success posts 60 to countdown, which starts the send-button lockout. A failure posts 0, which
     * frees the button again, and no countdown starts.
     */
    public void requestVerifyCode(String account, String type) {
        // The Integer reply's value is never read; only success versus error matters.
        LoginRepository.getInstance().getPassportStatus(account, type)
                .subscribe(new BaseResultCallBack<Integer>() {
                    @Override
                    public void handleResult(Integer integer) {
                        countdown.postValue(60);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then 0 is posted so ForgetPasswordFragment
                        // frees its send button.
                        super.onError(e);
                        countdown.postValue(0);
                    }
                });
    }

    public void resetPassword(String account, String verificationCode, String newPassword) {
        // The repository takes the new password before the code, which is the reverse of this
        // method's parameter order.
        LoginRepository.getInstance().resetPassword(account, newPassword, verificationCode)
                .subscribe(new BaseResultCallBack<Integer>() {
                    @Override
                    public void handleResult(Integer result) {
                        // Success posts no LiveData, so the screen stays where it is and only a
                        // toast reports the result.
                        ToastUtils.showShort(R.string.resetSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = ((ResponseThrowable) e);
                            ToastUtils.showShort(responseThrowable.message);
                        }
                    }
                });
    }

    /**
     * This path itself stores user id, platform, account, the new-user flag and
     * NEED_SET_INFORMATION, then posts true on mailRegistered. LoginActivity answers by finishing
     * as a new user. No access token is written here.
     */
    public void registerWithMail(String emailAccount, String password) {
        // Registration goes through loginByMail, and its response supplies the user id stored
        // below.
        LoginRepository.getInstance().loginByMail(emailAccount, password)
                .subscribe(new BaseResultCallBack<LoginResponseBean>() {

                    @Override
                    public void handleResult(LoginResponseBean response) {
                        UserInfoManager.setUserid(String.valueOf(response.user_id));
                        UserInfoManager.setLoginPlatForm("mail");
                        UserInfoManager.setAccount(emailAccount);
                        AppPreferenceManager.setNewUserFlag(1);
                        AppPreferenceManager.setLoginState(AppEnum.LoginState.NEED_SET_INFORMATION);
                        mailRegistered.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                });
    }


    public void startWechatLogin(Activity activity) {
        // A new manager is made and registered with the activity on each call, before the callback
        // is set and the auth request sent.
        WeChatManager wechatManager = new WeChatManager();
        wechatManager.register(activity);
        // The callback is installed before the support check, so it is set even when no auth
        // request goes out.
        WeChatManager.setCallback(new IWXCallback() {
            @Override
            public void onSuccess(String code) {
                // Two steps: the auth code is exchanged here for openId, token and unionId, and
                // only then does loginWithWechat reach the app's server.
                WeChatAccessTokenNet request = new WeChatAccessTokenNet(new WeChatAccessTokenNet.WeChatAccessTokenRequestInterface() {
                    @Override
                    public void onSuccess(String openId, String accessToken, String unionId) {
                        LoginViewModel.this.loginWithWechat(openId, accessToken, unionId);
                    }

                    @Override
                    public void onError(String warnInfo) {
                        AppToast.showLongToast(warnInfo);
                    }
                });

                JsonRequest<JSONObject> weChatRequest = request.requestAccessToken(code);

                // The Volley request is queued; its outcome arrives through the interface built
                // above.
                AppRequest.addRequest(weChatRequest);
            }

            @Override
            public void onDenied() {
                AppToast.showToastById(R.string.WechatAuthDenied);
            }

            @Override
            public void onCancel() {
                AppToast.showToastById(R.string.WechatAuthCancel);
            }
        });
        if (!wechatManager.isWeChatSupported()) {
            AppToast.showToastById(R.string.WechatNotSupport);

        } else {
            wechatManager.sendAuthRequest();

        }
    }


    public void startQqLogin(Activity activity) {
        // Replacing the field on each start makes forwarded activity results go to the newest QQ
        // flow.
        qqTokenNet = new QQAccessTokenNet(
                activity,
                new QQAccessTokenNet.QQAccessTokenNetInterface() {
                    @Override
                    public void onSuccess(String openId, String accessToken) {
                        LoginViewModel.this.loginWithQq(openId, accessToken);
                    }

                    @Override
                    public void onFailure(String retMsg) {
                        ToastUtils.showShort(retMsg);
                    }
                }
        );
        qqTokenNet.login(activity);
    }

    public void startWeiboLogin(Activity activity) {
        weiboTokenNet = new WeiboAccessTokenNet(
                activity,
                new WeiboAccessTokenNet.WeiboAccessTokenNetInterface() {
                    @Override
                    public void onSuccess(String openId, String accessToken) {
                        LoginViewModel.this.loginWithWeibo(openId, accessToken);
                    }

                    @Override
                    public void onError(String message) {
                        AppToast.showLongToast(message);
                    }
                }
        );
        weiboTokenNet.login(activity);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101 / 10102: QQ 登录的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            forwardQqResult(requestCode, resultCode, data);
        } else if (null != weiboTokenNet) {
            forwardWeiboResult(requestCode, resultCode, data);
        }
    }

    public final void forwardQqResult(int requestCode, int resultCode, Intent data) {
        // Guards against a QQ request code arriving when no QQ login was started in this instance.
        if (null != qqTokenNet) {
            qqTokenNet.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void forwardWeiboResult(int requestCode, int resultCode, Intent data) {
        if (null != weiboTokenNet) {
            weiboTokenNet.onActivityResult(requestCode, resultCode, data);
        }
    }
}
