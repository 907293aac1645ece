/*
 * Shows the end of a question flow: a title and a reply text, both looked up by the message type
 * passed in the arguments. The back button, the solved button and the unsolved button each call
 * navigateUp only. Nothing is sent to the view model from this screen.
 */
package com.eldevik.treadmill.ui.message.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.eldevik.treadmill.R
import com.eldevik.treadmill.databinding.FragmentMessageQuestionFinishBinding
import com.eldevik.treadmill.ui.base.BaseMVVMFragment
import com.qmuiteam.qmui.kotlin.onClick

class MessageQuestionFinishFragment :
    BaseMVVMFragment<FragmentMessageQuestionFinishBinding, MessageQuestionViewModel>() {

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_message_question_finish

    override fun initView(savedInstanceState: Bundle?) {
        initView()
        initExtra()
    }

    override fun createViewModel(): MessageQuestionViewModel {
        return provideViewModel(this, MessageQuestionViewModel::class.java)
    }

    private fun initView() {
        // getInt yields 0 when the argument is missing, and that 0 is passed straight to
        // MessageQuestionUtils.
        val title = MessageQuestionUtils.getTitle(requireArguments().getInt("jump_constants_system_message_title"))
        binding.topBar.setTitle(title)
        binding.topBar.addLeftImageButton(R.drawable.ic_back_black, R.id.topbar_left_button).onClick {// 返回
            getNavController().navigateUp()
        }
        // Reads the same argument again to pick the reply text shown under the title.
        binding.tvDescription.text =
            MessageQuestionUtils.getReplyMessage(requireArguments().getInt("jump_constants_system_message_title"))
        // Solved and unsolved both only call getNavController().navigateUp(); neither choice is sent to
        // viewModel.
        binding.btSolved.onClick {
            getNavController().navigateUp()
        }
        binding.btUnsolved.onClick {
            getNavController().navigateUp()
        }
    }

    private fun initExtra() {
    }
}
