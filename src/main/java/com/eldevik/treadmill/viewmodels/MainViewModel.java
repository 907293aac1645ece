/*
 * Reads the saved login state once and turns it into a single launch target on the loginState
 * LiveData, which the start screen observes. Only the NEED_SYNC_USER_INFO case waits on the
 * network: it fetches the user from the server and posts the target from the callback on the main
 * thread. Two further requests stand alone: checkAppStatus sends an app-status request, and
 * checkBalance publishes the wallet on walletInfo.
 */
package com.eldevik.treadmill.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppInit;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.home.AppStatusResponseBean;
import com.eldevik.treadmill.data.entity.setting.WalletInfoBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfo;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.data.repository.AppRepository;
import com.eldevik.treadmill.data.repository.app.UserRepository;

/**
 * 启动页：根据保存的登录状态决定跳转到登录、设置信息、新手引导或首页。
 */
public class MainViewModel extends ViewModel {

    /**
     * 启动页的跳转目标
     */
    public enum LoginState {
        TO_LOGIN, TO_SETINFO, TO_HOME, TO_HOME_WITH_BEGIN_GUILD
    }

    /**
     * Created lazily by getLoginState, and the field stays null until the first call. Always read
     * it through that getter.
     */
    public MutableLiveData<LoginState> loginState;
    public MutableLiveData<WalletInfoBean> walletInfo = new MutableLiveData<>();

    public MutableLiveData<LoginState> getLoginState() {
        if (loginState == null) {
            loginState = new MutableLiveData<>();
        }
        return loginState;
    }

    /**
     * 根据登录状态跳转
     */
    public void navigateByLoginState() {
        // Any stored state other than the four listed cases routes to the login screen.
        switch (AppPreferenceManager.getLoginState()) {
            case NEED_SET_INFORMATION:
                // 新用户：登录后先填写个人信息
                AppInit.onUserLogin();
                getLoginState().setValue(LoginState.TO_SETINFO);
                break;
            case NEED_SYNC_USER_INFO:
                // 老用户：登录后先同步服务器上的个人信息
                syncUserInfo();
                break;
            case NEED_BEGINNER_GUIDE:
                getLoginState().setValue(LoginState.TO_HOME_WITH_BEGIN_GUILD);
                break;
            case LOGIN_SUCCEED:
                getLoginState().setValue(LoginState.TO_HOME);
                break;
            default:
                getLoginState().setValue(LoginState.TO_LOGIN);
                break;
        }
    }

    /**
     * The state stays NEED_SYNC_USER_INFO until the sync succeeds, so a failed sync sends the user
     * back to log in and the next start tries again.
     */
    public final void syncUserInfo() {
        // ioToMainThread delivers the result on the main thread, which LiveData.setValue requires.
        UserRepository.getInstance().getUserInfo()
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new BaseResultCallBack<UserInfo>() {
                    @Override
                    public void handleResult(UserInfo userInfo) {
                        UserInfoManager.saveUserInfo(userInfo);
                        // The state is saved before the target is posted, so a restart after this
                        // point goes straight to the home screen.
                        AppPreferenceManager.setLoginState(AppEnum.LoginState.LOGIN_SUCCEED);
                        AppInit.onUserLogin();
                        getLoginState().setValue(LoginState.TO_HOME);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, and then the user is sent to the
                        // login screen.
                        super.onError(e);
                        getLoginState().setValue(LoginState.TO_LOGIN);
                    }
                });
    }

    /**
     * 上报App状态（版本、系统、网络）
     */
    public void checkAppStatus() {
        AppRepository.getInstance().getAppStatus()
                .subscribe(new BaseResultCallBack<BaseResult<AppStatusResponseBean>>() {
                    @Override
                    public void handleResult(BaseResult<AppStatusResponseBean> response) {
                    }
                });
    }

    /**
     * 查询钱包余额
     */
    public void checkBalance() {
        RetrofitClient.getInstance().getApiService().getWalletInfo()
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new BaseResultCallBack<WalletInfoBean>() {
                    @Override
                    public void handleResult(WalletInfoBean walletInfoBean) {
                        // Each successful reply replaces the previous wallet value for observers.
                        walletInfo.setValue(walletInfoBean);
                    }
                });
    }
}
