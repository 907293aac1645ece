/*
 * Runs the verify-by-code form for one message type: the user requests a code for an account, then
 * submits the account and code. messageType is read from the arguments in initView and drives the
 * title, the notice dialog and the arguments passed onward. Clicks call into
 * MessageQuestionViewModel, and results come back through three LiveData observers registered in
 * initData. An emission on countdown locks the get-code button for a 60-second Rx interval. An
 * emission on feedbackResult replaces this screen with the finish screen.
 */
package com.eldevik.treadmill.ui.message.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.eldevik.treadmill.R
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper
import com.eldevik.treadmill.databinding.FragmentMessageQuestionAccountBinding
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment
import com.eldevik.treadmill.ui.base.BaseMVVMFragment
import com.eldevik.treadmill.utils.DialogUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class MessageQuestionAccountFragment :
    BaseMVVMFragment<FragmentMessageQuestionAccountBinding, MessageQuestionViewModel>() {

    /**
     * Bundle.getInt returns 0 when the key is absent, so 0 is handled as "no type" and the screen
     * leaves.
     */
    private var messageType: Int = 0
    /**
     * Holds the running interval so stopCountdown can end it before a restart and in
     * onDestroyView.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * Re-read from the edit text on each code request and each submit, so it always reflects the
     * latest input.
     */
    private var accountInput: String = ""
    private var messageTitle: String = ""

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_message_question_account

    override fun initView(savedInstanceState: Bundle?) {
        messageType = requireArguments().getInt("jump_constants_system_message_title")
        if (messageType == 0) NavHostFragment.findNavController(this).navigateUp()
        messageTitle = MessageQuestionUtils.getTitle(messageType)
        initData()
        // initData runs first, so the observers exist before any click can trigger a request.
        initView()
        initNoticeDialog()
    }

    private fun initNoticeDialog() {
        // Only type 21 opens this dialog on entry. The first callback does nothing; the second
        // calls getNavController().navigateUp().
        if (messageType == 21) {
            val noticeDialog = TwoBottomDialogFragment.createDialog(
                getString(R.string.suggestion), "账号注销后将无法恢复，您确定要进行此操作吗？",
                getString(R.string.cancel), getString(R.string.confirm), {}, {
                    getNavController().navigateUp()
                }
            )
            DialogUtil.showDialogFragment(noticeDialog, activity, noticeDialog.tag)
        }
    }

    private fun initView() {
        binding.topBar.setTitle(messageTitle)
        binding.topBar.addLeftImageButton(R.drawable.ic_back_black, R.id.topbar_left_button).onClick {// 返回
            NavHostFragment.findNavController(this).navigateUp()
        }
        binding.tvGetCode.onClick {// 获取验证码点击
            requestVerifyCode()
        }
        binding.btNext.onClick {// 下一步
            submitForm()
        }
    }

    /**
     * 提交表单
     */
    private fun submitForm() {
        accountInput = binding.editAccount.text.toString()
        KeyboardUtils.hideSoftInput(activity)
        if (accountInput.isEmpty()) {
            ToastUtils.showShort(R.string.please_enter_email_number)
            return
        }
        val code = binding.editCode.text.toString()
        if (code.isEmpty()) {
            ToastUtils.showShort(R.string.verification_code_hint)
            return
        }
        // The outcome arrives asynchronously through feedbackResult or errorMessage, both observed
        // in initData.
        viewModel.submitVerifyCodeFeedback(messageType, messageTitle, accountInput, binding.editCode.text.toString())
    }

    /**
     * 获取验证码
     */
    private fun requestVerifyCode() {
        accountInput = binding.editAccount.text.toString()
        if (accountInput.isEmpty()) {
            ToastUtils.showShort(R.string.please_enter_mobile_number)
            return
        }
        // Requesting a code needs an account that passes RegexUtils.isMobileExact; submitting only
        // checks that both fields are non-empty.
        if (!RegexUtils.isMobileExact(accountInput)) {
            ToastUtils.showShort(R.string.please_enter_correct_mobile_number)
            return
        }
        // The countdown starts only when viewModel.countdown emits, not at this call.
        viewModel.sendVerifyCode(accountInput)
    }

    private fun initData() {
        viewModel.countdown.observe(this, Observer {
            startCountdown()
        })
        viewModel.errorMessage.observe(this, Observer { errorMessage ->
            ToastUtils.showShort(errorMessage)
        })
        // Leaves this screen, then opens the finish screen with the same type so it can show the
        // matching title and reply.
        viewModel.feedbackResult.observe(this, Observer {
            getNavController().navigateUp()
            val b = Bundle()
            b.putInt("jump_constants_system_message_title", messageType)
            getNavController().navigate(R.id.action_to_message_question_finish, b)
        })
    }

    override fun createViewModel(): MessageQuestionViewModel {
        return provideViewModel(this, MessageQuestionViewModel::class.java)
    }

    private fun startCountdown() {
        binding.tvGetCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_c))
        // Shown at once because Observable.interval emits its first tick only after one second.
        binding.tvGetCode.text = "60"
        binding.tvGetCode.isClickable = false
        // Disposes any earlier interval before replacing the reference, so two timers never update
        // the button at once.
        stopCountdown()

        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .compose(RxSchedulerHelper.ioToMainThread())
            .subscribe(Consumer { seconds ->
                if (seconds < 60) {
                    binding.tvGetCode.text = (60 - seconds).toString()
                } else {
                    binding.tvGetCode.text = getString(R.string.get_authentication_code)
                    binding.tvGetCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    binding.tvGetCode.isClickable = true
                    // Ends the interval itself once the button is usable again, so no further
                    // ticks fire.
                    stopCountdown()
                }
            })
    }

    private fun stopCountdown() {
        // Does nothing when no countdown has started or it was already disposed.
        countdownDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen pauses, for example when moving on to the finish
        // screen.
        KeyboardUtils.hideSoftInput(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks so they no longer write to the binding once the view is gone.
        stopCountdown()
    }
}
