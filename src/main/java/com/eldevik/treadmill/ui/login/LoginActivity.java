/*
 * Hosts every login screen in one container and owns the LoginViewModel those fragments share
 * through getLoginViewModel. It starts on MainLoginFragment and observes the login-result and
 * mail-registration LiveData. A login result stores the token, user id, new-user flag and
 * nickname, and both paths then save a login state chosen by isNewUser and finish. Screen switches
 * all go through replaceFragment, which pushes onto the back stack, and activity results are
 * handed to the view model for third-party logins.
 */
package com.eldevik.treadmill.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.userinfo.LoginResponseBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.databinding.ActivityLoginBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMActivity;

public class LoginActivity extends BaseMVVMActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * 1 means a new user. It is copied from the login response, or forced to 1 after mail
     * registration, and finishWithLoginState reads it to choose the saved state.
     */
    public int isNewUser;//当前是 新用户

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showMainLoginFragment();
        observeViewModel();
    }

    public final void observeViewModel() {
        // Observing here creates loginResult and mailRegistered, which the view model's network
        // callbacks write to directly.
        viewModel.getLoginResultLiveData().observe(this, this::onLoginSuccess);
        viewModel.getMailRegisteredLiveData().observe(this, this::onMailRegistered);
        viewModel.getPhoneBindStateLiveData().observe(this, phoneBindStateBean -> {
            // 不做处理
        });
    }

    private void onLoginSuccess(LoginResponseBean loginResponseBean) {
        AppPreferenceManager.setAccessToken(loginResponseBean.access_token);
        // Assigned before finishWithLoginState runs, because that method branches on this field
        // rather than on the response.
        isNewUser = loginResponseBean.is_new_user;
        UserInfoManager.setUserid(String.valueOf(loginResponseBean.user_id));
        AppPreferenceManager.setNewUserFlag(isNewUser);

        if (isNewUser == 1) {
            AppPreferenceManager.setLoginState(AppEnum.LoginState.NEED_SET_INFORMATION);
        }
        UserInfoManager.setUserNickName(loginResponseBean.nickname);
        finishWithLoginState();

    }


    private void onMailRegistered(Boolean registered) {
        // The posted Boolean is ignored; registration always counts as a new user, so the finish
        // step saves NEED_SET_INFORMATION.
        isNewUser = 1;
        finishWithLoginState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered; the view model decides by request code whether it
        // belongs to QQ or Weibo.
        viewModel.handleActivityResult(requestCode, resultCode, data);
    }


    public void showMainLoginFragment() {
        MainLoginFragment fragment = new MainLoginFragment();
        replaceFragment(fragment);
    }

    public void showPhoneLoginFragment() {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        replaceFragment(fragment);
    }

    public void showMailLoginFragment() {
        MailLoginFragment fragment = new MailLoginFragment();
        replaceFragment(fragment);
    }

    public void showMailRegisterFragment() {
        MailRegisterFragment fragment = new MailRegisterFragment();
        replaceFragment(fragment);
    }

    public void showForgetPasswordFragment() {
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        replaceFragment(fragment);
    }

    public void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so moving back slides the
        // opposite way.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        ft.replace(R.id.fl_container, fragment);
        // Every screen, including the first MainLoginFragment, gets its own back-stack entry, so
        // popping returns to the previous screen.
        ft.addToBackStack(null);
        // Commits even after the activity state has been saved; such a transaction may be lost if
        // the activity is later restored.
        ft.commitAllowingStateLoss();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Popping here would remove the first entry and leave the container empty, so Back on the
        // main screen exits the app instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (fragment instanceof MainLoginFragment)) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public LoginViewModel createViewModel() {
        // Fragments reach this same instance through getLoginViewModel, which is how they share
        // LiveData with this activity.
        return provideViewModel(this, LoginViewModel.class);
    }


    public LoginViewModel getLoginViewModel() {
        return viewModel;
    }


    /* ----登陆后的状态处理 ---- */
    public final void finishWithLoginState() {
        // For example, is_new_user 1 saves NEED_SET_INFORMATION, and 0 or any other value saves
        // NEED_SYNC_USER_INFO.
        if (isNewUser == 1) {
            saveLoginStateAndFinish(AppEnum.LoginState.NEED_SET_INFORMATION);
        } else {
            saveLoginStateAndFinish(AppEnum.LoginState.NEED_SYNC_USER_INFO);
        }
    }

    public final void saveLoginStateAndFinish(AppEnum.LoginState loginState) {
        // Written before finish() so the state is stored by the time this activity closes.
        AppPreferenceManager.setLoginState(loginState);
        finish();
    }

}
