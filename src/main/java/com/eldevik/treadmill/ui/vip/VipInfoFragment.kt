/*
 * Shows the user's membership status and the list of paid plans, lets the user pick one, and pays
 * for it through the Alipay SDK. onActivityCreated calls loadVipState, whose response goes to
 * updateVipUi; that method fills the header, sets vipState and joinable, and starts loadVipPlans,
 * whose list feeds selectDefaultPlan and showPlanList, both of which read those two fields.
 * Tapping a plan tag updates selectedPlan and payPlan, and the join button sends payPlan to the
 * view model. Each order string the view model emits is paid on a new thread, and the result map
 * comes back through payHandler.
 */
package com.eldevik.treadmill.ui.vip

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alipay.sdk.app.PayTask
import com.eldevik.treadmill.R
import com.eldevik.treadmill.app.AppHolder
import com.eldevik.treadmill.app.AppPreferenceManager
import com.eldevik.treadmill.data.entity.course.videoCourse.AliPayPayResult
import com.eldevik.treadmill.data.entity.course.videoCourse.VipInfoListBean
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper
import com.eldevik.treadmill.databinding.FragmentVipInfoBinding
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment
import com.eldevik.treadmill.utils.CalendarUtils
import com.eldevik.treadmill.utils.CoreUtils
import com.eldevik.treadmill.utils.DialogUtil
import com.eldevik.treadmill.utils.ImageUtils
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper
import com.eldevik.treadmill.view.TagAdapter
import com.eldevik.treadmill.view.TagFlowLayout
import com.eldevik.treadmill.view.viewpager.FlowLayout
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding.view.RxView
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxkotlin.subscribeBy
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import rx.functions.Action1

/**
 * Keeps selection and membership state in plain fields because the network callbacks, the plan
 * adapter and the click listeners all read them at different moments; each membership response
 * rewrites vipState and, for most branches, joinable.
 */
class VipInfoFragment : Fragment() {
    private lateinit var vipViewModel: VipViewModel
    /**
     * Plan currently marked as chosen; null until the plan list arrives, then set to the first
     * plan and replaced on each tag tap.
     */
    private var selectedPlan: VipInfoListBean.ListBean? = null
    /**
     * pay_plan of selectedPlan, sent to the view model when the join button is tapped; it is still
     * 0 if the button is tapped before any plan list has arrived.
     */
    private var payPlan = 0
    /**
     * Display mode set in updateVipUi: 0 for status 0 and status 2, 1 for member_type 1 or 3, 2
     * for member_type 2 or 10; plan prices and the join button text and visibility depend on it.
     */
    private var vipState = 0
    private lateinit var binding: FragmentVipInfoBinding
    /**
     * When false, the plan adapter skips the selected and unselected backgrounds, so no plan looks
     * chosen; set false for member_type 2 and 10.
     */
    private var joinable = true
    /**
     * Message.what value that tags a payment result so handleMessage can tell it apart.
     */
    private val messageWhat = 1

    // Receives the Alipay result posted from the payment thread
    @SuppressLint("HandlerLeak")
    private val payHandler: Handler = object : Handler() {

        // Runs on the Looper of the thread that constructed the handler, the fragment's creating
        // thread, so the UI calls here are not made on the payment thread. obj is the map from
        // PayTask.payV2; only resultStatus "9000" reaches VipInfoActivity.showPayLoading, and if
        // the host activity is not that class nothing happens. Every other status shows a failure
        // toast.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                messageWhat -> {
                    val map = msg.obj as Map<String?, String?>
                    val payResult = AliPayPayResult(map)
                    when (payResult.resultStatus) {
                        "9000" -> {
                            (activity as? VipInfoActivity)?.showPayLoading()
                        }
                        else -> ToastUtils.showShort("支付失败！")
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout through data binding and gets a VipViewModel scoped to this fragment;
     * the rest of the class looks views up with findViewById on this root rather than through
     * binding fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_vip_info,
            container,
            false
        )
        vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)
        return binding.root
    }

    /**
     * Runs after onCreateView, so requireView is available here. The state request is sent first,
     * but its response and the plan list after it arrive asynchronously; the pay order observer is
     * tied to viewLifecycleOwner, so it stops with the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        CoreUtils.underlineText(requireView().findViewById(R.id.tv_vip_agreement))
        CoreUtils.underlineText(requireView().findViewById(R.id.tv_vip_Privacy))
        loadVipState()
        bindClickListeners()
        observePayOrder()
    }

    /**
     * PayTask.payV2 blocks until the payment flow finishes, so each emitted order string gets its
     * own new thread; the result is not used there but wrapped in a Message tagged messageWhat and
     * posted to payHandler.
     */
    private fun observePayOrder() {
        vipViewModel.getPayOrder().observe(
            viewLifecycleOwner,
            Observer<String> { orderInfo ->
                val payRunnable = Runnable {
                    val alipay = PayTask(activity)
                    val result = alipay.payV2(orderInfo, true)
                    val msg = Message()
                    msg.what = messageWhat
                    msg.obj = result
                    payHandler.sendMessage(msg)
                }
                val payThread = Thread(payRunnable)
                payThread.start()
            }
        )
    }


    /**
     * The join button uses a plain listener with no throttle, logging an analytics event with the
     * current video lesson id before requesting an order for payPlan. The other views go through
     * RxView.clicks with throttleFirst of one second, so taps within a second of an accepted tap
     * are dropped; a double tap opens one web page.
     */
    private fun bindClickListeners() {
        requireView().findViewById<TextView>(R.id.tv_join_vip).setOnClickListener {
            MobclickAgent.onEvent(context, "umeng_member_buy_bt_press_count", AppPreferenceManager.getVideoRunLessonId().toString())
            vipViewModel.loadPayOrder(payPlan)
        }
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_vip_agreement))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe(Action1<Void?> {
                CoreUtils.launchWebView(
                    activity!!,
                    "https://vendor.example/protocol/ch/member.html",
                    "会员协议"
                )
            })
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_vip_Privacy))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe(Action1<Void?> {
                CoreUtils.launchWebView(
                    activity!!,
                    "https://vendor.example/protocol/ch/privacy.html",
                    "隐私协议"
                )
            })
        RxView.clicks(requireView().findViewById<ImageView>(R.id.back))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe(Action1<Void?> {
                activity!!.finish()
            })
        // Opens a two-button dialog whose confirm action is CopyProductCodeListener, which copies
        // text to the clipboard; the cancel button gets no listener.
        RxView.clicks(requireView().findViewById<LinearLayout>(R.id.customer_layout))
            .throttleFirst(1, TimeUnit.SECONDS).subscribe(Action1<Void?> {
                val fragment: TwoBottomDialogFragment = TwoBottomDialogFragment.createDialog(
                    getString(R.string.contact_our_customer_service_title),
                    getString(R.string.contact_our_service), getString(R.string.wechat_copy),
                    getString(R.string.cancle), CopyProductCodeListener, null)
                DialogUtil.showDialogFragment(fragment,activity,fragment.javaClass.simpleName)
            })

    }

    /**
     * Errors are only printed. An empty list is ignored, leaving the plan area and join button as
     * inflated, and isAdded skips a response that arrives after the fragment was removed.
     */
    private fun loadVipPlans() {
        com.eldevik.treadmill.data.netRetrofit.RetrofitClient.getInstance()
            .apiService
            .vipInfoList
            .compose(RxSchedulerHelper.ioToMainThread())
            .compose(RxResultCompat.transformResult<VipInfoListBean>())
            .subscribeBy({ it.printStackTrace() }) {
                if (isAdded) {
                    if (it.list.size > 0) {
                        val list = it.list
                        selectDefaultPlan(list)
                        showPlanList(it)
                    }
                }
            }
    }

    /**
     * Builds one tag per plan. getView reads vipState and joinable each time a tag is drawn, so a
     * notifyDataChanged after a tap redraws every tag with the current values.
     */
    private fun showPlanList(plans: VipInfoListBean) {
        requireView().findViewById<TagFlowLayout>(R.id.tagFlowLayout)
            .setAdapter(object :
                TagAdapter<VipInfoListBean.ListBean?>(plans.list) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    t: VipInfoListBean.ListBean?
                ): View {
                    val itemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_vip_plan_info, parent, false)
                    val vipName = itemView.findViewById<TextView>(R.id.vip_name)
                    val vipLayout = itemView.findViewById<RelativeLayout>(R.id.vip_layout)
                    val vipOriginalPrice = itemView.findViewById<TextView>(R.id.vip_original_price)
                    val vipPrice = itemView.findViewById<TextView>(R.id.vip_price)
                    val vipMonthPrice = itemView.findViewById<TextView>(R.id.vip_month_price)
                    vipName.text = plans.list[position].name
                    // vipState 2 shows original_price as the only price; the other states show
                    // original_price struck through beside price. Both are divided by 100 before
                    // formatting.
                    when (vipState) {
                        2 -> {
                            vipOriginalPrice.visibility = View.GONE
                            vipPrice.text = String.format(
                                AppHolder.getContext().getString(R.string.small_goal_yuan),
                                (plans.list[position].original_price / 100).toString()
                            )
                            vipMonthPrice.visibility = View.GONE
                        }
                        else -> {
                            vipOriginalPrice.text = String.format(
                                AppHolder.getContext().getString(R.string.small_goal_yuan),
                                (plans.list[position].original_price / 100).toString()
                            )
                            CoreUtils.strikeThroughText(vipOriginalPrice)
                            vipPrice.text = String.format(
                                AppHolder.getContext().getString(R.string.small_goal_yuan),
                                (plans.list[position].price / 100).toString()
                            )
                            // Per-month price shows only for plans longer than 30 days: price /
                            // 100 / days * 30 in float, one decimal. Example: price 19800 and days
                            // 365 give 198 / 365 * 30 ≈ 16.27, shown as 16.3; a 30-day plan hides
                            // the row.
                            if (plans.list[position].days > 30) {
                                val df = DecimalFormat("0.0")
                                var monthPrice =
                                    (plans.list[position].price / 100.0f / plans.list[position].days * 30)
                                vipMonthPrice.text = String.format(
                                    AppHolder.getContext().getString(R.string.vip_month_price),
                                    df.format(monthPrice)
                                )
                            } else {
                                vipMonthPrice.visibility = View.GONE
                            }

                        }
                    }
                    // With joinable false the tag keeps the layout's default background, so no
                    // plan looks selected even though one still has isSelected set.
                    if (!joinable) return itemView
                    if (plans.list[position].isSelected)
                        vipLayout.setBackgroundResource(R.drawable.shape_welcome_logo)
                    else
                        vipLayout.setBackgroundResource(R.drawable.shape_price_back)
                    return itemView
                }
            })
        requireView().findViewById<TagFlowLayout>(R.id.tagFlowLayout)
            .setOnTagClickListener(object :
                TagFlowLayout.OnTagClickListener {
                // Clears every isSelected flag first so exactly one plan is marked, then records
                // the tapped plan and its pay_plan. The join text uses the continue string only
                // when vipState is 1. This runs even when joinable is false; only the highlight is
                // skipped then.
                override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                    for (i in 0 until plans.list.size) {
                        plans.list[i].isSelected = false
                    }
                    selectedPlan = plans.list[position]
                    selectedPlan!!.isSelected = true
                    payPlan = selectedPlan!!.pay_plan
                    requireView().findViewById<TextView>(R.id.tv_join_vip).text =
                        String.format(
                            AppHolder.getContext()
                                .getString(if (vipState == 1) R.string.tv_join_continue_vip else R.string.tv_join_vip), (selectedPlan!!.price / 100).toString()
                        )
                    // notifyDataChanged re-runs getView for all tags, so the new isSelected flags
                    // show up as backgrounds.
                    requireView().findViewById<TagFlowLayout>(R.id.tagFlowLayout)
                        .adapter
                        .notifyDataChanged()
                    return true
                }
            })
    }

    /**
     * Always preselects the first plan, which the caller has checked exists; a null first element
     * would throw at the !!. The join button shows the continue text for vipState 1 and the join
     * text for 0, and is hidden otherwise, so a member_type 10 user sees no buy button.
     */
    private fun selectDefaultPlan(list: List<VipInfoListBean.ListBean?>) {
        selectedPlan = list[0]
        selectedPlan!!.isSelected = true
        payPlan = selectedPlan!!.pay_plan
        when (vipState) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_join_vip).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_join_vip).text =
                    String.format(
                        AppHolder.getContext()
                            .getString(R.string.tv_join_continue_vip),
                        (selectedPlan!!.price / 100).toString()
                    )
            }
            0 -> {
                requireView().findViewById<TextView>(R.id.tv_join_vip).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_join_vip).text =
                    String.format(
                        AppHolder.getContext().getString(R.string.tv_join_vip),
                        (selectedPlan!!.price / 100).toString()
                    )
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tv_join_vip).visibility =
                    View.GONE
            }
        }
    }



    /**
     * Errors are only printed, leaving the layout as inflated; the view null check skips UI work
     * when the response arrives after onDestroyView.
     */
    private fun loadVipState() {
        RetrofitClient.getInstance().apiService.vipUserInfo
            .compose(RxSchedulerHelper.ioToMainThread())
            .compose(RxResultCompat.transformResult<VipUserInfoBean>())
            .subscribeBy({ it.printStackTrace() }) {
                if (view != null) {
                    updateVipUi(it)
                }
            }
    }

    /**
     * loadVipPlans starts before vipState and joinable are assigned below; the plan callback reads
     * those fields, so it relies on that response being handled after this method returns.
     */
    private fun updateVipUi(vipUserInfo: VipUserInfoBean) {
        loadVipPlans()
        // Status 0 shows the non-member header, 1 the member card with a day count and expiry, and
        // 2 the member card in expired style. Any other status changes no view but still loads
        // plans.
        when (vipUserInfo.status) {
            0 -> {
                requireView().findViewById<RelativeLayout>(R.id.user_head_layout).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.vip_top_background_white).visibility =
                    View.GONE
                ImageUtils.loadUserAvatar(requireView().findViewById(R.id.iv_user_head))
                requireView().findViewById<TextView>(R.id.tv_user_name).text =
                    UserInfoManager.getNickName()
                requireView().findViewById<TextView>(R.id.tv_vip_info_content).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_vip_info_content).text =
                    resources.getString(R.string.not_member)
                requireView().findViewById<TextView>(R.id.vip_right_tag_text).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.vip_right_tag_image).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.vip_top_layout).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.vip_join_title).text =
                    resources.getString(R.string.vip_join)
                joinable = true
                vipState = 0
            }
            1 -> {
                requireView().findViewById<RelativeLayout>(R.id.user_head_layout).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.vip_top_layout).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.vip_top_background_white)
                    .visibility = View.VISIBLE
                ImageUtils.loadUserAvatar(requireView().findViewById(R.id.vip_iv_user_head))
                requireView().findViewById<TextView>(R.id.vip_join_title)
                    .text = resources.getString(R.string.renew_now)
                requireView().findViewById<TextView>(R.id.vip_tv_user_name).text =
                    String.format(
                        resources.getString(R.string.dear_user_add),
                        UserInfoManager.getNickName()
                    )
                requireView().findViewById<TextView>(R.id.vip_day_text).text =
                    String.format(
                        resources.getString(R.string.already_be_vip),
                        vipUserInfo.member_days.toString()
                    )
                // Member number shown in groups of three digits
                requireView().findViewById<TextView>(R.id.vip_num_text)
                    .text = String.format(
                    "No." + vipUserInfo.member_id.toString().subSequence(0, 3)
                        .toString() + " " + vipUserInfo.member_id.toString().subSequence(3, 6)
                        .toString() + " " + vipUserInfo.member_id.toString().subSequence(6, 9)
                        .toString()
                )
                // member_type 1 and 3 produce the same card and vipState 1. Type 2 shows the
                // expired-continue text and 10 the lifetime tag, both with joinable false and
                // vipState 2. Any other member_type leaves vipState and joinable at their previous
                // values.
                when (vipUserInfo.member_type) {
                    1 -> {
                        showVipInfo(
                            String.format(
                                resources.getString(R.string.maturity_with_data),
                                CalendarUtils.formatTimestampDate(vipUserInfo.expiration)
                            ),
                            R.drawable.vip_time_icon,
                            resources.getString(R.string.vip_setting_equity2),
                            R.color.price_yellow
                        )
                        joinable = true
                        vipState = 1
                    }
                    2 -> {
                        showVipInfo(
                            String.format(
                                resources.getString(R.string.out_date_continue_vip),
                                CalendarUtils.formatTimestampDate(vipUserInfo.expiration)
                            ),
                            R.drawable.vip_time_icon,
                            resources.getString(R.string.vip_setting_equity2),
                            R.color.price_yellow
                        )
                        joinable = false
                        vipState = 2
                    }
                    3 -> {
                        showVipInfo(
                            String.format(
                                resources.getString(R.string.maturity_with_data),
                                CalendarUtils.formatTimestampDate(vipUserInfo.expiration)
                            ),
                            R.drawable.vip_time_icon,
                            resources.getString(R.string.vip_setting_equity2),
                            R.color.price_yellow
                        )
                        joinable = true
                        vipState = 1
                    }
                    10 -> {
                        showVipInfo(
                            resources.getString(R.string.long_life_setting_equity2),
                            R.drawable.vip_jl_icon,
                            resources.getString(R.string.long_life_setting_equity),
                            R.color.black_fenzu
                        )
                        joinable = false
                        vipState = 2
                    }
                }
            }
            // Expired members get vipState 0, so they see the regular join text, while joinable
            // keeps its previous value.
            2 -> {
                vipState = 0
                requireView().findViewById<TextView>(R.id.vip_join_title).text =
                    resources
                        .getString(R.string.renew_now)
                requireView().findViewById<RelativeLayout>(R.id.user_head_layout).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.vip_top_layout).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.vip_top_background_white).visibility =
                    View.VISIBLE
                ImageUtils.loadUserAvatar(requireView().findViewById(R.id.vip_iv_user_head))
                requireView().findViewById<TextView>(R.id.vip_tv_user_name).text =
                    String.format(
                        resources.getString(R.string.dear_user_add),
                        UserInfoManager.getNickName()
                    )
                requireView().findViewById<TextView>(R.id.vip_day_text).visibility =
                    View.GONE
                // member_id must print as at least nine characters or subSequence throws, and
                // characters after the ninth are dropped; for example, 123456789 becomes No.123
                // 456 789.
                requireView().findViewById<TextView>(R.id.vip_num_text)
                    .text = String.format(
                    "No." + vipUserInfo.member_id.toString().subSequence(0, 3)
                        .toString() + " " + vipUserInfo.member_id.toString().subSequence(3, 6)
                        .toString() + " " + vipUserInfo.member_id.toString().subSequence(6, 9)
                        .toString()
                )
                // A day count of 0 gets the just-expired text; any other count is shown as an
                // expired-for-N-days label built from that count.
                if (CalendarUtils.getDaysSince(vipUserInfo.expiration) == 0) {
                    showVipInfo(
                        getString(R.string.out_date_vip_setting_equity),
                        R.drawable.vip_time_icon1,
                        resources.getString(R.string.out_date_vip),
                        R.color.vip_expired_tag
                    )
                } else {
                    showVipInfo(
                        "已过期" + CalendarUtils.getDaysSince(vipUserInfo.expiration)
                            .toString() + "天",
                        R.drawable.vip_time_icon1,
                        resources.getString(R.string.out_date_vip),
                        R.color.vip_expired_tag
                    )
                }

            }
        }
    }

    /**
     * Fills the member card's status line and its right-hand tag; the color argument is a color
     * resource id, resolved through ContextCompat rather than used as a color value.
     */
    private fun showVipInfo(
        vipInfoContent: String,
        vipRightImage: Int,
        vipRightText: String,
        vipRightTextColor: Int
    ) {
        requireView().findViewById<TextView>(R.id.vip_tv_vip_info_content).text = vipInfoContent
        requireView().findViewById<ImageView>(R.id.vip_right_tag_image)
            .setImageResource(vipRightImage)
        requireView().findViewById<TextView>(R.id.vip_right_tag_text).text = vipRightText
        requireView().findViewById<TextView>(R.id.vip_right_tag_text)
            .setTextColor(ContextCompat.getColor(AppHolder.getContext(), vipRightTextColor))
    }

    /**
     * Drops any payment result still queued on payHandler, so it is not handled after the view is
     * gone.
     */
    override fun onDestroyView() {
        payHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Creates the fragment with no arguments; all its state is loaded from the network in
     * onActivityCreated.
     */
    companion object {
        fun newInstance() =
            VipInfoFragment()
    }
}
