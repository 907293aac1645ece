/*
 * Collects a free-text problem description for one message type and submits it through
 * MessageQuestionViewModel.submitFeedback. messageType comes from the arguments, and a missing
 * value (0) sends the user back. Errors from the view model appear as toasts. An emission on
 * feedbackResult removes this screen and opens the finish screen with the same type.
 */
package com.eldevik.treadmill.ui.message.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.eldevik.treadmill.R
import com.eldevik.treadmill.databinding.FragmentMessageQuestionDescriptionBinding
import com.eldevik.treadmill.ui.base.BaseMVVMFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick

class MessageQuestionDescriptionFragment :
    BaseMVVMFragment<FragmentMessageQuestionDescriptionBinding, MessageQuestionViewModel>() {

    private var messageType: Int = 0

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_message_question_description

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before initView, because it sets messageType, which initView needs for the
        // title.
        initData()
        initView()
    }

    override fun createViewModel(): MessageQuestionViewModel {
        return provideViewModel(this, MessageQuestionViewModel::class.java)
    }

    private fun initData() {
        messageType = requireArguments().getInt("jump_constants_system_message_title")
        // getInt returns 0 when the argument is missing.
        if (messageType == 0) getNavController().navigateUp()
        viewModel.errorMessage.observe(this, Observer { errorMessage ->
            ToastUtils.showShort(errorMessage)
        })
        // Leaves this screen before opening the finish screen.
        viewModel.feedbackResult.observe(this, Observer {
            getNavController().navigateUp()
            val b = Bundle()
            b.putInt("jump_constants_system_message_title", messageType)
            getNavController().navigate(R.id.action_to_message_question_finish, b)
        })
    }

    private fun initView() {
        binding.topBar.setTitle(MessageQuestionUtils.getTitle(messageType))
        binding.topBar.addLeftImageButton(R.drawable.ic_back_black, R.id.topbar_left_button).onClick {// 返回
            getNavController().navigateUp()
        }
        binding.btNext.onClick {// 提交
            // Only an empty string is rejected; text made only of spaces still passes.
            if (binding.edit.text.toString().isEmpty()) {
                ToastUtils.showShort("请描述您的问题！")
            } else {
                KeyboardUtils.hideSoftInput(activity)
                // The outcome arrives through feedbackResult or errorMessage, both observed in
                // initData.
                viewModel.submitFeedback(messageType, binding.edit.text.toString())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(activity)
    }
}
