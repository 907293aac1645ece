/*
 * Email login screen inside LoginActivity. initView takes the host activity and shared view model,
 * then wires the back arrow and four click streams throttled to one click per two seconds: forgot
 * password, login, register and the terms-of-use link. Login validates the email and then the
 * password, and hands valid input to loginWithMail. The result is observed and handled by
 * LoginActivity, not here. Navigation to the other screens goes through the host's replaceFragment
 * methods.
 */
package com.eldevik.treadmill.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.FragmentLoginMailBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.utils.AccountUtil;
import com.eldevik.treadmill.utils.CoreUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述:邮箱登陆页面
 */
public class MailLoginFragment extends BaseDataBindingFragment<FragmentLoginMailBinding> {

    /**
     * Stays null when the host is not LoginActivity; every use is null-checked, so navigation and
     * login clicks then do nothing.
     */
    public LoginActivity loginActivity;
    public LoginViewModel loginViewModel;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_login_mail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initActivityAndViewModel();
        setupViews();
    }



    public final void initActivityAndViewModel() {
        if (activity instanceof LoginActivity) {
            loginActivity = (LoginActivity) activity;
            // The view model comes from the activity, so a login started here reports to
            // LoginActivity's observer.
            loginViewModel = loginActivity.getLoginViewModel();
        }
    }


    /**
     * 初始化Views
     */
    public void setupViews() {
        binding.titleTextView.setText(getString(R.string.loginWithMail));
        binding.backImageView.setOnClickListener(this::onBackClick);
        CoreUtils.underlineText(binding.termsOfUserTextView);
        // The description view is hidden on this screen.
        binding.descriptionTextView.setVisibility(View.GONE);
        // throttleFirst lets the first click through and drops any others for the next two
        // seconds; taps at 0 s and 1.5 s give one navigation, and a tap at 2.5 s passes.
        RxView.clicks(binding.forgetPasswordTextView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onForgetPasswordClick);

        RxView.clicks(binding.mailLoginTextView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onLoginClick);

        RxView.clicks(binding.mailRegisterTextView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onRegisterClick);
        // The terms-of-use link opens the secondary web view.
        RxView.clicks(binding.termsOfUserTextView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onTermsOfUseClick);

    }




    private void onBackClick(View view) {
        // Pops the entry replaceFragment added for this screen, returning to the one shown before
        // it.
        getParentFragmentManager().popBackStack();
    }

    /**
     * ForgetPassword
     */
    private void onForgetPasswordClick(Void view) {
        if (loginActivity != null) {
            loginActivity.showForgetPasswordFragment();
        }
    }

    private void onLoginClick(Void view) {
        login();
    }

    private void onRegisterClick(Void view) {
        if (loginActivity != null) {
            loginActivity.showMailRegisterFragment();
        }
    }

    private void onTermsOfUseClick(Void view) {
        CoreUtils.launchWebViewSecondary(getContext());
    }


    //页面销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * The password is checked only after the email passes, so only one error toast shows per
     * click.
     */
    public final void login() {
        String emailAccount = binding.mailAccountEditText.getText().toString();
        AccountUtil.AccountUtilResult result = AccountUtil.validateEmail(emailAccount);
        if (!result.getCorrectFormat()) {
            ToastUtils.showShort(result.getErrorText());
            return;
        }
        String password = binding.mailPasswordEditText.getText().toString();
        AccountUtil.AccountUtilResult passwordCheck = AccountUtil.validatePassword(password);
        if (!passwordCheck.getCorrectFormat()) {
            ToastUtils.showShort(passwordCheck.getErrorText());
            return;
        }

        if (loginViewModel != null) {

            // No loading state is shown; on success LoginActivity's observer saves the session and
            // finishes the activity.
            loginViewModel.loginWithMail(emailAccount, password);
        }
    }

}
