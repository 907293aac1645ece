/*
 * Runs the bind-phone screen: it checks the phone number and verification code typed in, asks the
 * server for a code, and submits the binding. The page_come_from argument picks the layout and the
 * header text. A code request that gets a response disables the send button and starts a 60 second
 * countdown on it. The bind response either closes the host activity, shows a toast, or opens a
 * confirm dialog whose confirm button sends a replace request. countdownDisposable is shared by
 * every path that closes the screen, and each of them disposes it.
 */
package com.eldevik.treadmill.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.eldevik.treadmill.R
import com.eldevik.treadmill.app.AppHolder
import com.eldevik.treadmill.app.AppToast
import com.eldevik.treadmill.data.entity.BaseResult
import com.eldevik.treadmill.data.entity.BaseStringResult
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment
import com.eldevik.treadmill.utils.AccountUtil
import com.eldevik.treadmill.utils.DialogUtil
import com.eldevik.treadmill.utils.KeyedDigestUtils
import com.google.gson.Gson
import com.jakewharton.rxbinding.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.Locale
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 绑定手机号的Fragment
 */
class BindPhoneFragment : Fragment() {
    private var phoneEditText: EditText? = null
    private var verifyCodeEditText: EditText? = null
    /**
     * Holds the running countdown. It is replaced on each new countdown and disposed on back, on
     * every bind or replace outcome that closes the activity, and in onDestroyView.
     */
    private var countdownDisposable: Disposable? = null
    private var sendCodeButton: Button? = null
    private var rootView: View? = null
    /**
     * The entry key selects the layout here and the header changes in initViews; a null or unknown
     * key gets the second layout with nothing changed.
     */
    private var comeFrom: String? = null
    private var oldPhoneNumber: String? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 获取传递的参数
        comeFrom = arguments?.getString("page_come_from")
        // Read for every entry, but only the "change_phone_number" branch in initViews displays
        // it.
        oldPhoneNumber = arguments?.getString("old_phone_number")

        // 根据 comeFrom 动态选择布局
        rootView = if (comeFrom == "login_to_bind_phone") {
            inflater.inflate(R.layout.fragment_bind_phone, container, false) // 入口1
        } else {
            inflater.inflate(R.layout.fragment_binding_phone, container, false) // 入口2 和 入口3
        }

        // Must run before the view is returned, because every later lookup and click stream
        // depends on the fields it fills; inflating with attachToRoot false returns the inflated
        // view, so the !! holds.
        initViews(rootView!!)

        return rootView
    }

    private fun initViews(rootView: View) {
        phoneEditText = rootView.findViewById<View>(R.id.edt_input_phone) as EditText
        // These branches look up rl_old_phone_number and tv_page_function, and they are reached
        // only for keys other than "login_to_bind_phone", which means fragment_binding_phone was
        // inflated.
        when (comeFrom) {
            "change_phone_number" -> {
                val oldPhoneNumberLayout = rootView.findViewById<View>(R.id.rl_old_phone_number) as RelativeLayout
                val oldPhoneNumberText = rootView.findViewById<View>(R.id.tv_old_phone_number) as TextView
                val pageFunctionText = rootView.findViewById<View>(R.id.tv_page_function) as TextView
                oldPhoneNumberLayout.visibility = View.VISIBLE
                pageFunctionText.text = getString(R.string.binding_phone_number)
                oldPhoneNumberText.text = oldPhoneNumber
                phoneEditText?.hint = getString(R.string.please_input_new_phone)
            }
            "setting_to_bind_phone" -> {
                val oldPhoneNumberLayout = rootView.findViewById<View>(R.id.rl_old_phone_number) as RelativeLayout
                val pageFunctionText = rootView.findViewById<View>(R.id.tv_page_function) as TextView
                oldPhoneNumberLayout.visibility = View.GONE
                pageFunctionText.text = getString(R.string.bind_phone_right_now)
            }
        }
        verifyCodeEditText = rootView.findViewById<View>(R.id.edt_input_verification_code) as EditText
        val confirmButton = rootView.findViewById<View>(R.id.btn_bind) as TextView
        sendCodeButton = rootView.findViewById<View>(R.id.btn_send) as Button
        (rootView.findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener {
            // Closes the host activity and also stops the countdown, so no tick runs against a
            // finishing screen.
            activity?.finish()
            countdownDisposable?.dispose()
        }

        // throttleFirst lets only the first click in each second through, so a quick double tap
        // sends one code request.
        RxView.clicks(sendCodeButton!!)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { _ ->
                // 验证手机号
                // The error toast has already been shown when the number is invalid.
                if (isPhoneInputInvalid()) return@subscribe
                sendVerificationRequest()
            }

        // The phone number is checked first and then the code; the first check that fails shows
        // its toast and stops, so bindPhoneNumber only ever gets values that pass both checks.
        RxView.clicks(confirmButton)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { _ ->
                val inputPhoneNumber = phoneEditText?.text.toString()
                val phoneNumberVerifyResult = AccountUtil.validatePhone(inputPhoneNumber)
                if (!phoneNumberVerifyResult.correctFormat) {
                    AppToast.showToast(phoneNumberVerifyResult.errorText)
                    return@subscribe
                }
                val inputCode = verifyCodeEditText?.text.toString()
                val codeVerifyResult = AccountUtil.validateVerifyCode(inputCode)
                if (!codeVerifyResult.correctFormat) {
                    AppToast.showToast(codeVerifyResult.errorText)
                    return@subscribe
                }
                bindPhoneNumber(inputPhoneNumber, inputCode)
            }

    }

    /**
     * Returns true when the phone number is invalid, after showing the error toast, and false when
     * the format is correct.
     */
    private fun isPhoneInputInvalid(): Boolean {
        val phoneNumber = phoneEditText?.text.toString()
        val accountVerifyResults = AccountUtil.validatePhone(phoneNumber)
        if (!accountVerifyResults.correctFormat) {
            AppToast.showToast(accountVerifyResults.errorText)
            return true
        }
        return false
    }

    private fun sendVerificationRequest() {
        // The number is sent as is and also as a digest of itself. Any onNext, whatever its result
        // code, disables the button and starts the countdown. On an error the button stays
        // enabled.
        RetrofitClient.getInstance().apiService
            .requestVerificationCode(phoneEditText!!.text.toString(), "phone", KeyedDigestUtils.digest(phoneEditText!!.text.toString()))
            .compose(RxSchedulerHelper.ioToMainThread())
            .subscribeBy(
                onNext = { _: BaseResult<Any?> ->
                    disableSendButton()
                    startCountdown()
                },
                onError = { AppToast.showShortToast(AppHolder.getContext().getString(R.string.network_error_please_try_again)) }
            )
    }

    private fun startCountdown() {
        // 开始倒计时
        countdownDisposable?.dispose()
        var remainingSeconds = 60
        // The first tick fires at once, so remainingSeconds drops from 60 to 59 before anything is
        // shown. Ticks at 0 s to 59 s display 59 down to 0, and the tick that reaches 0 ends the
        // countdown.
        countdownDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
            .compose(RxSchedulerHelper.ioToMainThread())  // 进行线程切换
            .subscribe({ _: Long? ->
                remainingSeconds--
                // 检查用户 Fragment 是否仍然被加入到其宿主 Activity 中
                if (isAdded && this.sendCodeButton != null) {
                    sendCodeButton!!.text = String.format(
                        Locale.CHINA, getString(R.string.login_verification_code_unit), remainingSeconds
                    )
                }
                // remainingSeconds <= 0 表示倒计时结束
                if (remainingSeconds <= 0) {
                    countdownDisposable?.dispose()
                    enableSendButton()
                }
            })
    }

    private fun enableSendButton() {
        // Restores the clickable state and replaces the countdown text with the get_code_again
        // string in blue.
        sendCodeButton?.let {
            it.isEnabled = true
            it.text = AppHolder.getContext().getString(R.string.get_code_again)
            it.setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.blue))
        }
    }

    private fun disableSendButton() {
        // Leaves the text untouched, because the countdown's first tick overwrites it at once.
        sendCodeButton?.let {
            it.isEnabled = false
            it.setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.countdown_text_color))

        }

    }

    private fun bindPhoneNumber(inputPhoneNumber: String, inputCode: String) {
        val params = HashMap<String, String>()
        params["platform"] = "phone"
        params["passport"] = inputPhoneNumber
        params["verifycode"] = inputCode
        // Builds a JSON body such as {"platform":"phone","passport":<number>,"verifycode":<code>};
        // key order follows HashMap iteration.
        val data = Gson().toJson(params)
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), data
        )
        // "000000" closes the activity; "400901" and "400902" open the same dialog with hasBinding
        // false and true; any other code shows the server's resultMsg and keeps the screen open; a
        // network error shows a toast and closes it.
        RetrofitClient.getInstance().apiService.bindPhone(body)
            .compose(RxSchedulerHelper.ioToMainThread())
            .subscribeBy(
                onError = { _: Throwable ->
                    AppToast.showShortToast(AppHolder.getContext().getString(R.string.network_error_please_try_again))
                    activity?.finish()
                    countdownDisposable?.dispose()
                },
                onNext = { result: BaseStringResult ->
                    if ("000000" == result.resultCode) {
                        activity?.finish()
                        countdownDisposable?.dispose()
                    } else if ("400901" == result.resultCode) {
                        showBindDialog(inputPhoneNumber, false)
                    } else if ("400902" == result.resultCode) {
                        showBindDialog(inputPhoneNumber, true)
                    } else {
                        AppToast.showShortToast(result.resultMsg)
                    }
                }
            )
    }

    private fun showBindDialog(inputPhoneNumber: String, hasBinding: Boolean) {
        // The response can arrive after the fragment is detached, so the dialog is built and shown
        // only while the fragment is still added.
        if (isAdded) {
            // hasBinding picks the title and message pair. Only the confirm button has an action,
            // which sends the replace request for the same number.
            val dialogFragment = TwoBottomDialogFragment.createDialog(
                if (hasBinding) getString(R.string.account_has_binding) else getString(R.string.phone_has_binding),
                if (hasBinding) getString(R.string.account_has_binding_described) else getString(R.string.phone_has_binding_confirm),
                getString(R.string.confirm),
                getString(R.string.cancel),
                { sendReplacePhoneNumberRequest(inputPhoneNumber) },
                null
            )
            DialogUtil.showDialogFragment(dialogFragment, activity, dialogFragment.javaClass.getSimpleName())
        }
    }

    private fun sendReplacePhoneNumberRequest(inputPhoneNumber: String) {
        // Unlike the bind body, this one carries no verifycode. Every outcome shows a toast and
        // then closes the activity.
        val params = HashMap<String, String>()
        params["platform"] = "phone"
        params["passport"] = inputPhoneNumber
        val data = Gson().toJson(params)
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), data
        )
        RetrofitClient.getInstance().apiService.replacePhoneNumber(body)
            .compose(RxSchedulerHelper.ioToMainThread())
            .subscribeBy(
                onError = { throwable: Throwable ->
                    AppToast.showShortToast(throwable.message)
                    activity?.finish()
                    countdownDisposable?.dispose()
                },
                onNext = { result: BaseResult<Any?> ->
                    if ("000000" == result.resultCode) {
                        AppToast.showShortToast(AppHolder.getContext().getString(R.string.bind_success))
                    } else {
                        AppToast.showShortToast(result.resultMsg)
                    }
                    activity?.finish()
                    countdownDisposable?.dispose()
                }
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the interval with the view, so ticks do not keep touching a button that is gone.
        countdownDisposable?.dispose() // 清理资源
    }

}
