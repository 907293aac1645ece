/*
 * Base view for enrolling in a small goal through WeChat. onEnrollClick checks the user's WeChat
 * state: an unbound user gets a binding dialog whose confirm runs bindWeChat, and a bound user
 * gets a purchase dialog whose confirm runs enrollSmallGoal. Enrollment posts a JSON body and
 * hands the returned pay order to WeChat pay. After WeChat reports success, the order is confirmed
 * with the server, the refresh listener is told, and a subscription dialog may follow. The
 * activity is held weakly, and refreshListener is optional, so each use of it is null-checked.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.lab.PrePay;
import com.eldevik.treadmill.data.entity.smallGoal.EnrollRequestBean;
import com.eldevik.treadmill.data.entity.smallGoal.PayForSmallGoalOrderBean;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalContent;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalEnrollBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.login.wechat.IWXCallback;
import com.eldevik.treadmill.data.oldnet.login.wechat.WeChatBindingManager;
import com.eldevik.treadmill.data.oldnet.login.wechat.WeChatManager;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseSmallGoalRegisterView extends FrameLayout {
    /**
     * A weak reference, so this view does not keep the activity reachable; get() may return null
     * once the activity is gone.
     */
    public WeakReference<FragmentActivity> activityRef;
    public IRefreshSmallGoalData refreshListener;

    public BaseSmallGoalRegisterView(@NonNull Context context) {
        super(context);
        // The context must be a FragmentActivity; any other context throws ClassCastException
        // here.
        activityRef = new WeakReference<>((FragmentActivity)context);
    }

    public void setRefreshSmallGoalData(IRefreshSmallGoalData refreshSmallGoalData) {
        this.refreshListener = refreshSmallGoalData;
    }

    public void enrollSmallGoal(final @NonNull SmallGoalContent smallGoalContent) {
        // The request carries the enroll id and the current time in whole seconds, cast to int;
        // for example, 1700000000123 ms becomes 1700000000.
        String json = new Gson().toJson(new EnrollRequestBean(smallGoalContent.activity_enroll_id,
                (int)(System.currentTimeMillis() / 1000)));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // The composed transform lets the callback receive the SmallGoalEnrollBean itself, whose
        // pay_order feeds startPay.
        RetrofitClient.getInstance().getApiService().enrollSmallGoal(body)
                .compose(RxResultCompat.transformResult())
                .subscribe(new BaseResultCallBack<SmallGoalEnrollBean>() {
                    @Override
                    public void handleResult(SmallGoalEnrollBean smallGoalEnrollBean) {
                        startPay(smallGoalEnrollBean.pay_order, smallGoalContent.wx_info);
                    }
                });
    }

    public final void startPay(PrePay pay_order, SmallGoalContent.WxInfoBean wx_info) {
        launchWeChatPay(pay_order, wx_info);
    }

    public final void launchWeChatPay(@NonNull PrePay pay_order, SmallGoalContent.WxInfoBean wx_info) {
        WeChatManager weChatManager = new WeChatManager();
        weChatManager.register(getContext());
        // setCallback is static, so a payment started later replaces this callback.
        WeChatManager.setCallback(new IWXCallback() {
            @Override
            public void onSuccess(String code) {
                // On WeChat success, the order is confirmed with the server by its out-trade
                // number; the code argument is not used.
                RetrofitClient.getInstance().getApiService()
                        .payForSmallGoalOrder(pay_order.getOuttradeno())
                        .compose(RxResultCompat.transformResult())
                        .subscribe(new BaseResultCallBack<PayForSmallGoalOrderBean>() {
                            @Override
                            public void handleResult(PayForSmallGoalOrderBean payForSmallGoalOrderBean) {
                                if (refreshListener != null) {
                                    refreshListener.refresh();
                                }
                                // The subscription dialog appears only when subscribe_status is
                                // SUBSCRIBE. Its confirm button opens WeChat.
                                if (wx_info.subscribe_status == SmallGoalContent.WxInfoBean.SUBSCRIBE) {
                                    // 弹出提示关注公众号的对话框
                                    SmallGoalDialogFragment smallGoalDialogFragment = SmallGoalDialogFragment.newInstance(
                                            getResources().getString(R.string.wechat_notification),
                                            getResources().getString(R.string.small_goal_remind_content),
                                            getResources().getString(R.string.fetch_to_websit),
                                            SmallGoalDialogFragment.DialogType.WeChatSubscription,
                                            (view) -> openWeChat()
                                    );

                                    DialogUtil.showDialogFragment(smallGoalDialogFragment,
                                            activityRef.get(), smallGoalDialogFragment.getClass().getName());
                                }
                            }
                        });
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onCancel() {

            }
        });
        // pay runs only after the callback is registered, so the payment result has a receiver.
        weChatManager.pay(pay_order);
    }

    public void bindWeChat() {
        // Binding is skipped when the view has no context.
        if (getContext() != null) {
            WeChatBindingManager.bindWeChat(getContext(),
                    new IHttpCallback() {
                        @Override
                        public void onSuccess(String data) {
                            if (refreshListener != null) {
                                refreshListener.refresh();
                            }
                        }

                        @Override
                        public void onFailure() {

                        }
                    }
            );
        }
    }

    public void onEnrollClick(SmallGoalContent smallGoalContent) {
        // wecaht_status UNBINDING shows the binding dialog and BINDING shows the purchase dialog.
        // Any other value does nothing.
        int wechat_status = smallGoalContent.wx_info.wecaht_status;
        if (wechat_status == SmallGoalContent.WxInfoBean.UNBINDING) {
            // Each dialog is shown only while the referenced activity is still usable.
            if (!CoreUtils.isActivityUnusable(activityRef.get())) {
                DialogUtil.showBindingWeChatDialog(
                        activityRef.get(),
                        AppHolder.getContext().getString(R.string.binding_wechat_title),
                        AppHolder.getContext().getString(R.string.binding_wechat_content),
                        (view) -> onBindConfirmed(view)
                );
            }
        } else if (wechat_status == SmallGoalContent.WxInfoBean.BINDING) {
            if (!CoreUtils.isActivityUnusable(activityRef.get())) {
                // start_time and end_time are in seconds and are scaled to milliseconds before
                // formatting as month and day; the two strings fill the hint's placeholders in
                // that order.
                String startDate = CalendarUtils.formatMonthDay(smallGoalContent.start_time * 1000L);
                String endDate = CalendarUtils.formatMonthDay(smallGoalContent.end_time * 1000L);
                String desc = String.format(AppHolder.getContext().getString(R.string.small_goal_purchase_hint),
                        startDate, endDate);
                DialogUtil.showWeChatPayGoalDialog(activityRef.get(),
                        desc,
                        (view) -> onEnrollConfirmed(smallGoalContent, view)
                );
            }
        }
    }

    private void onEnrollConfirmed(SmallGoalContent smallGoalContent, View view) {
        enrollSmallGoal(smallGoalContent);
    }

    private void onBindConfirmed(View view) {
        bindWeChat();
    }

    private void openWeChat() {
        try {
            // Launches WeChat's launcher activity by explicit component, with NEW_TASK so it opens
            // in its own task. If WeChat is not installed, the ActivityNotFoundException is
            // reported and nothing opens.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException err) {
            CoreUtils.reportException(err);
        }
    }

    /**
     * Implemented by the host to reload small-goal data after a payment is confirmed or WeChat
     * binding succeeds.
     */
    public interface IRefreshSmallGoalData {
        void refresh();
    }
}
