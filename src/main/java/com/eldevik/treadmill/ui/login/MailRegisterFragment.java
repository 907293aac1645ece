/*
 * Runs the email sign-up screen inside LoginActivity. It checks the typed email and then the
 * password locally, and passes only a valid pair to the activity's shared LoginViewModel through
 * registerWithMail. initView wires the click handlers before it fetches the view model. The
 * handlers read viewModel only when tapped, so the field is set by the time a tap is handled. The
 * register and terms links accept one tap per second, and the back arrow pops the parent fragment
 * back stack.
 */
package com.eldevik.treadmill.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.main.TreadmillWebViewActivity;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.databinding.FragmentMailRegisterBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.utils.AccountUtil;
import com.eldevik.treadmill.utils.CoreUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class MailRegisterFragment extends BaseDataBindingFragment<FragmentMailRegisterBinding> {
    /**
     * Stays null when the host is not a LoginActivity; submitRegister then still validates and
     * shows errors but sends nothing.
     */
    public LoginViewModel viewModel; // 用于读写 LoginActivity 的 ViewModel

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mail_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindEvents();
        initViewModel();
    }

    public final void initViewModel() {
        if (activity instanceof LoginActivity) {
            viewModel = ((LoginActivity) activity).getLoginViewModel();
        }
    }

    public void bindEvents() {
        binding.titleTextView.setText(R.string.global_email_register);
        // 返回按钮
        binding.backImageView.setOnClickListener(this::onBackClick);

        // The terms text is underlined so it reads as a link. Its throttled click below opens the
        // statement page with the application context rather than this fragment's activity.
        CoreUtils.underlineText(binding.termsOfUserTextView);

        // 邮箱注册，点击交给 LoginViewModel 处理
        RxView.clicks(binding.mailRegisterButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRegisterClick);

        // 用户协议
        RxView.clicks(binding.termsOfUserTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> TreadmillWebViewActivity.startStatementPage(AppHolder.getContext()));
    }

    private void onBackClick(View v) {
        // 处理返回事件
        getParentFragmentManager().popBackStack();
    }

    private void onRegisterClick(Void aVoid) {
        submitRegister();
    }

    /**
     * Checks run in order and stop at the first failure. An invalid email is reported even when
     * the password is also bad, and the password field is not read until the email passes. Each
     * failure shows the validator's own error text as a long toast.
     */
    public final void submitRegister() {
        String account = binding.mailAccountEditText.getText().toString();

        final AccountUtil.AccountUtilResult remailResult = AccountUtil.validateEmail(account);
        if (!remailResult.getCorrectFormat()) {
            AppToast.showLongToast(remailResult.getErrorText());
            return;
        }

        String password = binding.mailPasswordEditText.getText().toString();

        final AccountUtil.AccountUtilResult pwdResult = AccountUtil.validatePassword(password);
        if (!pwdResult.getCorrectFormat()) {
            AppToast.showLongToast(pwdResult.getErrorText());
            return;
        }

        // Registration is skipped silently when no view model was found.
        if (viewModel != null) {
            viewModel.registerWithMail(account, password);
        }
    }
}
