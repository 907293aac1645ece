/*
 * Shows a list of complaint types from MessageQuestionViewModel and sends a tap on one to a screen
 * for that type through navController. initView sets up the top bar, then initData asks the view
 * model for the types and observes four streams. The complaint types fill the list, VIP user info
 * opens a refund dialog, a feedback result moves on to the sub screen, and each error message is
 * shown as a toast. The tapped type's title code stays in selectedTitle, so results that arrive
 * later, such as VIP info or a submitted refund request, still carry the type that started them.
 */
package com.eldevik.treadmill.ui.message.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.eldevik.treadmill.R
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean
import com.eldevik.treadmill.databinding.FragmentMessageQuestionListBinding
import com.eldevik.treadmill.dialog.SingleBottomDialogFragment
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment
import com.eldevik.treadmill.ui.base.BaseMVVMFragment
import com.eldevik.treadmill.utils.DialogUtil
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick

class MessageQuestionListFragment :
    BaseMVVMFragment<FragmentMessageQuestionListBinding, MessageQuestionViewModel>() {

    /**
     * Title code of the last tapped type, 0 until a tap happens. The feedbackResult observer
     * passes it on as the "jump_constants_system_message_title" argument.
     */
    private var selectedTitle: Int = 0
    /**
     * This one list is filled by the complaintypes observer, given to each new adapter and indexed
     * by position in the click listener.
     */
    private val complaintTypes = mutableListOf<AppConfigLookupBean.NtfComplaintype>()

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_message_question_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The top bar is set up before any data arrives, so the observers update a view that is
        // already configured.
        initView()
        initData()
    }

    override fun createViewModel(): MessageQuestionViewModel {
        return provideViewModel(this, MessageQuestionViewModel::class.java)
    }

    private fun initData() {
        // 加载投诉类型
        viewModel.loadComplaintypes()

        // 观察投诉类型数据
        viewModel.complaintypes.observe(this) { messageList ->
            complaintTypes.clear()
            complaintTypes.addAll(messageList)
            setupRecyclerView()
        }

        // 观察VIP用户信息
        viewModel.vipUserInfo.observe(this) { vipInfoBean ->
            showVipRefundDialog(vipInfoBean)
        }

        // 观察反馈提交结果
        viewModel.feedbackResult.observe(this) {
            val bundle = Bundle()
            bundle.putInt("jump_constants_system_message_title", selectedTitle)
            navController.navigate(R.id.toMessageQuestionSubFragment, bundle)
        }

        // 观察错误信息
        viewModel.errorMessage.observe(this) {
            ToastUtils.showShort(it)
        }
    }

    private fun initView() {
        binding.topBar.setTitle("问题类型")
        val button = binding.topBar.addLeftImageButton(
            R.drawable.nav_icon_more,
            R.id.topbar_left_button
        )
        button.onClick { navController.navigateUp() }
    }

    private fun setupRecyclerView() {
        binding.rvQuestion.layoutManager = LinearLayoutManager(context)
        val adapter = MessageQuestionListAdapter(complaintTypes)
        adapter.setOnItemClickListener { _, _, position ->
            selectedTitle = complaintTypes[position].title
            val bundle = Bundle()
            bundle.putInt("jump_constants_system_message_title", selectedTitle)

            // 按问题类型跳转，11 为会员退款，先查询会员信息
            when (selectedTitle) {
                1 -> {
                    navController.navigate(R.id.toMessageQuestionCourseSubFragment, bundle)
                }

                2 -> {
                    navController.navigate(R.id.toMessageQuestionDeviceSubFragment, bundle)
                }

                10 -> {
                    navController.navigate(R.id.toMessageQuestionAppSuggestFragment, bundle)
                }

                11 -> {
                    // Nothing is navigated here. The answer arrives in the vipUserInfo observer,
                    // which calls showVipRefundDialog.
                    viewModel.loadVipUserInfo()
                }

                20 -> {
                    navController.navigate(R.id.toMessageQuestionVipSubFragment, bundle)
                }

                21 -> {
                    navController.navigate(R.id.toMessageQuestionDeviceRepairFragment, bundle)
                }

                22 -> {
                    navController.navigate(R.id.toMessageQuestionDeviceRepairFragment, bundle)
                }

                23 -> {
                    navController.navigate(R.id.toMessageQuestionDeviceRepairFragment, bundle)
                }

                24 -> {
                    navController.navigate(R.id.toMessageQuestionVipSubFragment, bundle)
                }

                else -> {}
            }
        }
        binding.rvQuestion.adapter = adapter
    }

    private fun showVipRefundDialog(bean: VipUserInfoBean) {
        // A refund is offered only up to seven member days. For example, member_days 8 shows the
        // single-button notice, while 7 or fewer show the two-button dialog with a refund action.
        if (bean.member_days > 7) {
            val dialog = SingleBottomDialogFragment.create(
                getString(R.string.vip_refund),
                "系统检测，您的会员已经超时七天，无法退款，若有问题添加微信",
                getString(R.string.WebViewOnlineService),
                View.OnClickListener { })
            DialogUtil.showDialogFragment(dialog, activity, dialog.tag)
        } else {
            val vipRefundDialog = TwoBottomDialogFragment.createDialog(
                getString(R.string.vip_refund),
                "会员退款会在七到五个工作日内退还到您的账号中，若有问题请添加官方微信客服：demo-support",
                getString(R.string.WebViewOnlineService),
                getString(R.string.want_refund),
                { viewModel.submitFeedback(11, "会员退款") },
                View.OnClickListener { }
            )
            DialogUtil.showDialogFragment(vipRefundDialog, activity, vipRefundDialog.tag)
        }
    }
}
