/*
 * Shows a waiting screen between payment and the finish screen inside VipInfoActivity. initView
 * casts the host activity to VipInfoActivity, sets the user's avatar and name, then picks a path
 * by payType. With payType 1 it first asks the server for the order status using the stored
 * prePay's trade number; with any other value it continues directly. Either path asks the activity
 * to show the finish screen one second later through a Timer.
 */
package com.eldevik.treadmill.ui.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.lab.PrePay;
import com.eldevik.treadmill.data.entity.smallGoal.PayForSmallGoalOrderBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.databinding.FragmentPayLoadingBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;

import java.util.Timer;
import java.util.TimerTask;

public class PayLoadingFragment extends BaseDataBindingFragment<FragmentPayLoadingBinding> {
    /**
     * Set by setPayType before the view is created; it is 0 if never set, which takes the non-1
     * branch.
     */
    private int payType;

    /**
     * Cached in initView; the cast requires the fragment to be hosted by VipInfoActivity.
     */
    private VipInfoActivity vipInfoActivity;

    private PrePay prePay;

    public static PayLoadingFragment newInstance() {
        return new PayLoadingFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_pay_loading;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        vipInfoActivity = (VipInfoActivity) getActivity();
        initViews();

        // VipInfoActivity.showPayLoading sets this to 2, so that path reaches the delayed finish
        // without a server check.
        if (payType == 1) {
            checkPayOrder(this.prePay);
        } else {
            showFinishAfterDelay();
        }
    }

    private void showFinishAfterDelay() {
        // The TimerTask runs once, 1000 ms after scheduling, on the Timer's own thread rather than
        // the calling thread.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                vipInfoActivity.showPayFinish();
            }
        };
        timer.schedule(task, 1000);
    }

    private void initViews() {
        binding.payLoadingBack.setOnClickListener(this::onBackClick);
        ImageUtils.loadUserAvatar(this.binding.payLoadingUserPhoto);
        // Uses the same nickname format string as the finish screen.
        binding.payLoadingUserName.setText(String.format(getResources().getString(2131821537), UserInfoManager.getNickName()));
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }


    /**
     * Uses the out-trade number from prePay as the only request argument.
     */
    private void checkPayOrder(PrePay prePay) {
        RetrofitClient
                .getInstance()
                .getApiService()
                .getPayOrderStatus(prePay.getOuttradeno())
                .compose(RxResultCompat.transformResult())
                .subscribe(new BaseResultCallBack<PayForSmallGoalOrderBean>() {
                    @Override
                    public void handleResult(PayForSmallGoalOrderBean payForSmallGoalOrderBean) {
                        // The response content is ignored; reaching handleResult is enough to move
                        // on to the finish screen.
                        showFinishAfterDelay();
                    }
                });
    }

}
