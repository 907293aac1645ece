/*
 * Collects a membership-purchase problem report. The user picks a membership type, a payment
 * method and a purchase time, and the fragment submits them through MessageQuestionViewModel. The
 * membership list is loaded at start, and one wheel overlay is filled either from that list or
 * from a fixed payment list. Choices are kept in buyTime, payPlan and payWayCode. When the view
 * model posts a result, this screen is popped and the feedback screen opens with the same
 * jumpType.
 */
package com.eldevik.treadmill.ui.message.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.eldevik.treadmill.R
import com.eldevik.treadmill.data.entity.course.videoCourse.VipInfoListBean
import com.eldevik.treadmill.databinding.FragmentMessageQuestionVipBinding
import com.eldevik.treadmill.ui.base.BaseMVVMFragment
import com.eldevik.treadmill.utils.CalendarUtils
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import java.util.Calendar

class MessageQuestionVipFragment : BaseMVVMFragment<FragmentMessageQuestionVipBinding, MessageQuestionViewModel>() {

    /**
    传递过来的 title 常量，表示是哪个反馈问题
    如果等于 0，表示跟这个页面错误了，退出当前页面
     */
    private var jumpType = 0

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_message_question_vip
    }

    override fun createViewModel(): MessageQuestionViewModel {
        return provideViewModel(this, MessageQuestionViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // initData runs first so jumpType is already read when initView uses it for the title.
        initData()
        initView()
    }

    private fun initData() {
        // Bundle.getInt returns 0 for a missing key, which sends control into the navigate-up
        // branch.
        jumpType = requireArguments().getInt("jump_constants_system_message_title")
        if (jumpType == 0) {
            navController.navigateUp()
        }
        viewModel.apply {
            vipInfoList.observe(this@MessageQuestionVipFragment) {
                vipList.clear()
                vipList.addAll(it.list)
            }
            feedbackResult.observe(this@MessageQuestionVipFragment) {
                // Pops this screen, then opens the feedback screen, forwarding jumpType so it
                // shows the same topic.
                navController.navigateUp()
                val bundle = Bundle()
                bundle.putInt("jump_constants_system_message_title", jumpType)
                navController.navigate(R.id.action_message_question_vip_to_feedback, bundle)
            }
            errorMessage.observe(this@MessageQuestionVipFragment) {
                ToastUtils.showShort(it)
            }
            // Called after the observers are attached, so the loaded list reaches vipList.
            loadVipInfoList()
        }
    }

    private fun initView() {
        binding.topBar.setTitle(MessageQuestionUtils.getTitle(jumpType))
        val leftButton = binding.topBar.addLeftImageButton(R.drawable.icon_right2, R.id.topbar_left_button)
        leftButton.onClick {
            navController.navigateUp()
        }
        binding.layoutBuyTime.onClick {
            timePickerView.show()
        }
        binding.layoutPayWay.onClick {
            showPayWayPicker()
        }
        binding.layoutVipType.onClick {
            showVipTypePicker()
        }
        binding.btNext.onClick {
            // 0 and empty strings are the unset values, so all three choices must be made before
            // submitting.
            if (payPlan == 0 || buyTime.isEmpty() || payWayCode.isEmpty()) {
                ToastUtils.showShort("请完善您的购买信息！")
                return@onClick
            }
            viewModel.submitVipPurchaseIssue(buyTime, payPlan, payWayCode)
        }
        binding.layoutWheelSelect.onClick {
            binding.layoutWheelSelect.visibility = View.GONE
        }
        binding.tvWheelCancel.onClick {
            binding.layoutWheelSelect.visibility = View.GONE
        }
        binding.tvWheelOk.onClick {
            binding.layoutWheelSelect.visibility = View.GONE
            // wheelType records which picker filled the overlay, so currentItem is read as a
            // membership index (1) or a payment index (2). While it is still 0, OK only hides the
            // overlay.
            when (wheelType) {
                // vipList stays empty until loading finishes, so there may be no valid index.
                1 -> if (binding.viewWheel.currentItem in vipList.indices) {
                    payPlan = vipList[binding.viewWheel.currentItem].pay_plan
                    binding.tvType.text = wheelItems[binding.viewWheel.currentItem]
                }

                2 -> {
                    binding.tvPayWay.text = wheelItems[binding.viewWheel.currentItem]
                    // Indices follow the order used in showPayWayPicker. For example, item 0 (支付宝)
                    // gives "alipay" and item 2 (Apple Pay) gives "apple".
                    when (binding.viewWheel.currentItem) {
                        0 -> payWayCode = "alipay"
                        1 -> payWayCode = "wechat"
                        2 -> payWayCode = "apple"
                    }
                }
            }
        }
        // timePickerView is lateinit and is only set here. The buy-time click needs it, but this
        // runs during setup, before any tap.
        initTimePicker()
    }

    //滚轮选择器类型：1 会员种类，2 支付方式
    private var wheelType = 0
    private lateinit var timePickerView: TimePickerView
    private val vipList = mutableListOf<VipInfoListBean.ListBean>()//会员种类选择器数据
    private val wheelItems = mutableListOf<String>()//wheel选择器数据

    /**
     * Rebuilds wheelItems from vipList names, so wheel index i matches vipList[i]. A new adapter
     * is set because wheelItems is shared with the payment picker.
     */
    private fun showVipTypePicker() {
        wheelType = 1
        wheelItems.clear()
        vipList.forEach {
            wheelItems.add(it.name)
        }
        binding.layoutWheelSelect.visibility = View.VISIBLE
        binding.viewWheel.adapter = ArrayWheelAdapter(wheelItems)
    }

    private fun showPayWayPicker() {
        wheelType = 2
        wheelItems.clear()
        wheelItems.add("支付宝")
        wheelItems.add("微信")
        wheelItems.add("Apple Pay")
        binding.layoutWheelSelect.visibility = View.VISIBLE
        binding.viewWheel.adapter = ArrayWheelAdapter(wheelItems)
    }

    private var buyTime = "" //购买时间
    private var payWayCode = "" //支付方式code[alipay	支付宝支付	wechat	微信支付	apple	苹果支付]
    private var payPlan = 0 //购买会员类型
    //初始化滚轮和时间选择器
    private fun initTimePicker() {
        // These settings style the overlay wheel used by both pickers, not the time picker.
        binding.viewWheel.setItemsVisibleCount(5)
        binding.viewWheel.setTextSize(16f)
        binding.viewWheel.setLineSpacingMultiplier(2.5f)
        binding.viewWheel.setCyclic(false)
        //起始时间
        val startDate = Calendar.getInstance()
        //终止时间
        val endDate = Calendar.getInstance()
        // Only the start is moved back, with a zero-based month. endDate stays at the current
        // moment, so later times cannot be picked.
        startDate.set(2000, 0, 1)

        // Runs on confirm. The formatted text goes into buyTime, which is both displayed and
        // submitted.
        val builder = TimePickerBuilder(activity) { date, _ ->
            buyTime = CalendarUtils.formatDateMinute(date)
            binding.tvBuyTime.text = buyTime
        }
        builder.setCancelColor(ContextCompat.getColor(activity, R.color.color9B))//取消按钮文字颜色
        builder.setSubmitColor(ContextCompat.getColor(activity, R.color.colorPrimary))//确定按钮文字颜色
        builder.setTitleBgColor(ContextCompat.getColor(activity, R.color.color333))//标题背景颜色
        builder.setBgColor(ContextCompat.getColor(activity, R.color.color2E2E35))//滚轮背景颜色
        builder.setItemVisibleCount(5)
        builder.setContentTextSize(16)
        builder.setLineSpacingMultiplier(3.2f)
        builder.setRangDate(startDate, endDate) //起始终止年月日设定
        builder.setDate(endDate)//默认选中当前时间
        builder.setDividerColor(ContextCompat.getColor(activity, R.color.white))//分割线的颜色
        //年月日时分秒 的显示与否
        builder.setType(booleanArrayOf(true, true, true, true, true, true))
        timePickerView = builder.build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
