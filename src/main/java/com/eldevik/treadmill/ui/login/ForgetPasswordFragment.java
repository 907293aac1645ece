/*
 * Lets the user request an emailed verification code and then set a new password with it. initView
 * fetches the LoginViewModel shared through LoginActivity, observes its countdown LiveData and
 * wires the two buttons. A send click validates the email, asks the view model for a code and
 * disables the button. The view model then posts 60 or 0, and onCodeRequested either starts a
 * CountDownTimer that relabels the button every second and re-enables it when done, or re-enables
 * it at once. A submit click checks email, code and password in turn before calling resetPassword,
 * and onDestroyView cancels any running timer.
 */
package com.eldevik.treadmill.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.databinding.FragmentForgetPasswordBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.utils.AccountUtil;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.view.top.TopBar;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

public class ForgetPasswordFragment extends BaseDataBindingFragment<FragmentForgetPasswordBinding> {

    /**
     * Set only when the host is LoginActivity; otherwise it is still null when initViewModel
     * dereferences it, so this fragment must be hosted by LoginActivity.
     */
    public LoginViewModel loginViewModel;
    public LoginActivity loginActivity;
    /**
     * Holds the most recently started timer so cancelCountdown can stop it; it is null until the
     * first successful send.
     */
    public CountDownTimer countDownTimer;

    /**
     * Must run before any send. It takes the shared view model from LoginActivity and observes its
     * countdown LiveData, and that call creates the LiveData that requestVerifyCode later posts to.
     */
    public final void initViewModel() {
        if (activity instanceof LoginActivity) {
            loginActivity = (LoginActivity) activity;
            loginViewModel = loginActivity.getLoginViewModel();
        }
        // The observer is tied to the view lifecycle, so it stops with the view. The view model
        // lives in the activity, so a later instance of this fragment that observes here gets the
        // last posted value at once; a stored 60 starts a new countdown immediately.
        loginViewModel.getCountdownLiveData().observe(getViewLifecycleOwner(), this::onCodeRequested);
    }


    /**
     * 0 is a failed send and frees the button. Any other value is a successful send, which starts
     * a fresh 60-second countdown.
     */
    private void onCodeRequested(Integer integer) {
        if (integer == 0) {
            enableSendButton();
            return;
        }
        // Both arguments are in seconds: 60 and 1 become a 60000 ms timer with 1000 ms ticks.
        startCountdown(60, 1);
        ToastUtils.showShort(R.string.successSend);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_forget_password;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the title update when the host activity can no longer be used, for example while
        // it is finishing.
        if (CoreUtils.isActivityUnusable(getActivity())) {
            return;
        }
        TopBar.setTitle(getActivity(), getString(R.string.FindPassward));

    }

    /**
     * 初始化
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initViewModel();
        setClickListeners();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so onTick and onFinish do not write to a binding whose view is gone.
        cancelCountdown();
    }

    private void onSendCodeClick(View view) {
        requestResetCode();
    }


    public void setClickListeners() {
        binding.verificationButton.setOnClickListener(this::onSendCodeClick);

        binding.resetPasswordText.setOnClickListener(this::onSubmitClick);
    }


    private void onSubmitClick(View v) {
        submitPasswordReset();
    }

    public final void requestResetCode() {

        String emailAccount = binding.mailAccountEdit.getText().toString();
        AccountUtil.AccountUtilResult result = AccountUtil.validateEmail(emailAccount);
        if (!result.getCorrectFormat()) {
            AppToast.showLongToast(result.getErrorText());
            // This also restores the default label and colour, which has no visible effect if the
            // button was already enabled.
            enableSendButton();
            return;
        }
        if (loginViewModel != null) {
            loginViewModel.requestVerifyCode(emailAccount, "mail");
        }
        // The button is disabled before the server replies, so repeated taps don't request more
        // codes. The countdown's onFinish, or a failed send, enables it again.
        disableSendButton();
    }

    /**
     * Fields are checked in a fixed order (email, code, new password), and only the first failure
     * is shown. Submitting never touches the send button or the countdown. Success or failure is
     * reported later by a toast from the view model.
     */
    public final void submitPasswordReset() {

        String emailAccount = binding.mailAccountEdit.getText().toString();
        AccountUtil.AccountUtilResult result = AccountUtil.validateEmail(emailAccount);
        if (!result.getCorrectFormat()) {
            AppToast.showLongToast(result.getErrorText());
            return;
        }
        String verificationCode = binding.verificationCodeEdit.getText().toString();
        AccountUtil.AccountUtilResult codeCheck = AccountUtil.validateVerifyCode(verificationCode);
        if (!codeCheck.getCorrectFormat()) {
            AppToast.showLongToast(codeCheck.getErrorText());
            return;
        }
        String newPassword = binding.mailPasswordEdit.getText().toString();
        AccountUtil.AccountUtilResult passwordCheck = AccountUtil.validatePassword(newPassword);
        if (!passwordCheck.getCorrectFormat()) {
            AppToast.showLongToast(passwordCheck.getErrorText());
            return;
        }

        if (loginViewModel != null) {
            loginViewModel.resetPassword(emailAccount, verificationCode, newPassword);
        }
    }

    /**
     * The button is disabled even when the activity is unusable; only the colour change needs a
     * usable activity, because ContextCompat.getColor requires a context.
     */
    public final void disableSendButton() {
        binding.verificationButton.setEnabled(false);
        if (!CoreUtils.isActivityUnusable(getActivity())) {
            binding.verificationButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight));
        }

    }

    /**
     * Resets the label to the plain send text, replacing whatever countdown text onTick wrote
     * last.
     */
    public final void enableSendButton() {
        binding.verificationButton.setEnabled(true);
        binding.verificationButton.setText(getString(R.string.sendVerifycode));
        if (!CoreUtils.isActivityUnusable(getActivity())) {
            binding.verificationButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainTextColor));
        }
    }

    /**
     * count and delay are seconds, multiplied into the milliseconds CountDownTimer expects.
     */
    public final void startCountdown(int count, int delay) {
        countDownTimer = new CountDownTimer(
                count * 1000, delay * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick at 59800 ms remaining shows 59.
                // Locale.CHINA fixes the number formatting whatever the device locale.
                binding.verificationButton.setText(
                        String.format(Locale.CHINA, getString(R.string.sendVerifycodeCountdown),
                                (millisUntilFinished / 1000))
                );

            }

            @Override
            public void onFinish() {
                // Ends the lockout by enabling the button and restoring its label.
                enableSendButton();
            }
        };
        countDownTimer.start();
    }

    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
