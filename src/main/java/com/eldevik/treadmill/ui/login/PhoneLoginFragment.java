/*
 * Runs phone-number login inside LoginActivity. The user requests a verification code, types it,
 * and logs in through the shared LoginViewModel; the screen also offers Weibo, QQ, a switch to
 * password login, and the agreement and privacy pages. Inputs are validated here before any view
 * model call. A countdown on the send-code button is driven by an Integer LiveData in the view
 * model. A positive value received there restarts a CountDownTimer, onTick keeps remainingSeconds
 * current, and onPause posts that number back, so a recreated view picks the countdown up again
 * from the stored value.
 */
package com.eldevik.treadmill.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.databinding.FragmentLoginPhoneBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.utils.AccountUtil;
import com.eldevik.treadmill.utils.CoreUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PhoneLoginFragment extends BaseDataBindingFragment<FragmentLoginPhoneBinding> {
    public LoginViewModel viewModel; // 用于读写 LoginActivity 的 ViewModel
    public LoginActivity loginActivity; // 用于读写 LoginActivity

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_login_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViewModel();
        bindEvents();  // 绑定事件处理方法
    }

    // 记录对象
    public CountDownTimer countDownTimer = null;
    /**
     * Seconds left on the running countdown. It is updated on each tick, set to 0 on finish or
     * after a login attempt, and posted to the view model on every pause.
     */
    public int remainingSeconds = 0;
    /**
     * Observing with getViewLifecycleOwner ties the subscription to the view. It is removed when
     * the view is destroyed, and when the next view observes, LiveData delivers the last stored
     * value again, which is how a saved countdown comes back.
     */
    public final void initViewModel() {
        if (activity instanceof LoginActivity) {
            loginActivity = (LoginActivity) activity;
            viewModel = ((LoginActivity) activity).getLoginViewModel();
        }

        // 观察倒计时秒数，大于 0 时重新开始倒计时
        viewModel.getCountdownLiveData().observe(getViewLifecycleOwner(), this::onCountdownChanged);
    }

    private void onCountdownChanged(Integer seconds) {
        // Zero and negative values are ignored, so the 0 posted after a finished countdown or a
        // login attempt leaves the button as it is.
        if (seconds.intValue() > 0) {
            startCountdown(seconds);
        }
    }

    @Override
    public void onPause() {
        // The posted value reaches onCountdownChanged, which restarts the timer from that number.
        // For example, 42 seconds left at pause gives a fresh 42-second countdown.
        super.onPause();
        // 进入后台时把剩余秒数保存到 viewModel 的 LiveData
        viewModel.getCountdownLiveData().postValue(remainingSeconds);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops later ticks from touching the binding after the view is gone.
        super.onDestroyView();
        // 取消计时任务
        cancelCountdown();
    }

    public void bindEvents() {
        binding.titleTextView.setText(getString(R.string.login_phone_number_login_title));

        // 返回按钮
        binding.backImageView.setOnClickListener(this::onBackClick);

        // 添加文本链接下划线
        CoreUtils.underlineText(binding.termsOfUserTextView);// 用户协议
        // Every click subscription below takes only the first tap in each 2-second window, so a
        // quick double tap sends one code request or one login.
        CoreUtils.underlineText(binding.privacyPolicyTextView); // 隐私协议

        // 发送验证码，点击交给 LoginViewModel 处理
        RxView.clicks(binding.getVerificationCodeButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onSendCodeClick);

        // 监听手机登录事件
        RxView.clicks(binding.phoneLoginButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onLoginClick);

        // 监听微博登录事件
        RxView.clicks(binding.weiboLoginRelativeLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onWeiboClick);

        // 监听QQ登录事件
        RxView.clicks(binding.qqLoginRelativeLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onQqClick);

        // 监听密码登录事件
        RxView.clicks(binding.mailLoginRelativeLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onPasswordSwitchClick);

        // 监听注册协议事件
        RxView.clicks(binding.termsOfUserTextView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onAgreementClick);

        // 监听隐私政策事件
        RxView.clicks(binding.privacyPolicyTextView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onPrivacyClick);
    }

    // 处理返回事件
    private void onBackClick(View v) {
        getParentFragmentManager().popBackStack();
    }

    // 发送验证码请求
    private void onSendCodeClick(Void aVoid) {
        requestVerifyCode();
    }

    // 处理登录事件
    private void onLoginClick(Void aVoid) {
        login();
    }

    // 处理微博登录事件
    private void onWeiboClick(Void aVoid) {
        loginWithWeibo();
    }

    // 处理QQ登录事件
    private void onQqClick(Void aVoid) {
        loginWithQq();
    }

    // 处理密码登录切换事件
    private void onPasswordSwitchClick(Void aVoid) {
        showPasswordLogin();
    }

    // 打开隐私政策
    private void onPrivacyClick(Void aVoid) {
        openPrivacyPolicy();
    }

    // 打开用户协议
    private void onAgreementClick(Void aVoid) {
        openUserAgreement();
    }

    /**
     * 请求获取验证码。
     *
     * 此方法首先验证输入的手机号码是否有效，如果验证通过，
     * 则通过 ViewModel 发送重置验证码并禁用发送按钮。
     *
     * 关联的错误处理：
     * 1. 如果手机号码无效，将显示相应的错误提示。
     */
    public final void requestVerifyCode() {
        // 获取用户输入的手机号
        String userAccount = binding.phoneAccountEditText.getText().toString();

        // The number is checked before anything is sent. On failure the validator's error text is
        // shown and the button stays enabled.
        final AccountUtil.AccountUtilResult result = AccountUtil.validatePhone(userAccount);
        if (!result.getCorrectFormat()) {
            AppToast.showLongToast(result.getErrorText());
            return;
        }

        // 使用 ViewModel 发送重置验证码
        if (viewModel != null) {
            // The button is disabled only when a request is actually handed to the view model. In
            // this class only resetSendButton turns it back on, and only the countdown's onFinish
            // calls that.
            viewModel.requestVerifyCode(userAccount, "phone");
            // 禁用发送按钮
            disableSendButton();
        }
    }

    /**
     * 倒计时结束后调用，恢复发送按钮状态
     */
    public final void resetSendButton() {
        // Both getString and ContextCompat.getColor need an attached context, so the whole update
        // is skipped once the fragment has lost it.
        if (getContext() != null) {
            binding.getVerificationCodeButton.setEnabled(true);
            binding.getVerificationCodeButton.setText(getString(R.string.get_verify_code));
            binding.getVerificationCodeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor7));
        }
    }

    /**
     * 禁用发送验证码按钮
     */
    public final void disableSendButton() {
        if (getContext() != null) {
            // Only the enabled state and color change here. The label keeps its old text until
            // onTick rewrites it.
            binding.getVerificationCodeButton.setEnabled(false);
            binding.getVerificationCodeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.btnDisabled));
        }
    }

    /**
     * 处理登录逻辑。
     *
     * 此方法首先验证输入的手机号码和验证码是否有效，
     * 如果两者都通过验证，则通过 ViewModel 发起手机号登录请求。
     *
     * 关联的错误处理：
     * 1. 如果手机号码无效，将显示相应的错误提示。
     * 2. 如果验证码无效，将显示相应的错误提示。
     */
    public final void login() {
        // 获取用户输入的手机号
        String userPhone = binding.phoneAccountEditText.getText().toString();

        // The phone is checked before the code field is even read. The first failure shows its
        // toast and stops the login.
        final AccountUtil.AccountUtilResult phoneCheck = AccountUtil.validatePhone(userPhone);
        if (!phoneCheck.getCorrectFormat()) {
            AppToast.showLongToast(phoneCheck.getErrorText());
            return;
        }

        // 获取用户输入的验证码
        String verifyCode = binding.verificationCodeEditText.getText().toString();

        final AccountUtil.AccountUtilResult vcodeResult = AccountUtil.validateVerifyCode(verifyCode);
        if (!vcodeResult.getCorrectFormat()) {
            AppToast.showLongToast(vcodeResult.getErrorText());
            return;
        }

        // 执行登录操作
        if (viewModel != null) {
            // When the view model is missing, no login is sent, but the countdown below is still
            // cancelled.
            viewModel.loginWithPhone(userPhone, verifyCode);
        }

        // 停掉计时任务
        cancelCountdown();
        // Zeroing remainingSeconds makes the next onPause post 0, which onCountdownChanged
        // ignores, so the countdown is not brought back after a login attempt.
        remainingSeconds = 0;
    }

    // 微博登录
    public final void loginWithWeibo() {
        if (viewModel != null) {
            viewModel.startWeiboLogin(activity);
        }
    }

    // QQ登录
    public final void loginWithQq() {
        if (viewModel != null) {
            viewModel.startQqLogin(activity);
        }
    }

    // 显示密码登录
    public final void showPasswordLogin() {
        if (loginActivity != null) {
            loginActivity.showMailLoginFragment(); // 展示密码登录界面
        }
    }

    public final void openPrivacyPolicy() {
        CoreUtils.launchWebViewPrimary(getContext());
    }

    public final void openUserAgreement() {
        CoreUtils.launchWebViewSecondary(getContext());
    }

    // 开始倒计时
    public final void startCountdown(int seconds) {
        // The earlier timer is cancelled before the new one is created, so two timers never write
        // the button label at once.
        disableSendButton();
        cancelCountdown();

        // 按剩余秒数倒计时
        countDownTimer = new CountDownTimer(seconds * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after the fragment is detached, when getString and the
                // binding must not be used.
                if (isAdded()) {  // 检查 Fragment 是否附加
                    // Integer division rounds down, so 59400 ms left gives 59.
                    remainingSeconds = (int) (millisUntilFinished / 1000);
                    // The wait_verify_code text is filled with the whole seconds left, formatted
                    // with Locale.CHINA.
                    binding.getVerificationCodeButton.setText(String.format(Locale.CHINA, getString(R.string.wait_verify_code), millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // Cleared even when the fragment is detached, so a later pause posts 0 instead of
                // a stale count.
                remainingSeconds = 0;
                if (isAdded()) {  // 检查 Fragment 是否附加
                    resetSendButton();
                }
            }
        }.start();
    }

    // 取消计时任务
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
