/*
 * Requests payment order info for a chosen plan from VipRepository and exposes only its pay_order
 * string, through a LiveData created on first access.
 */
package com.eldevik.treadmill.ui.vip;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.course.videoCourse.AliPayOrderInfoBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.app.VipRepository;

public class VipViewModel extends ViewModel {

    private MutableLiveData<String> payOrder;

    public MutableLiveData<String> getPayOrder() {
        if (payOrder == null) {
            payOrder = new MutableLiveData<>();
        }
        return payOrder;
    }

    /**
     * The plan number is passed to getAliPayOrderInfo unchanged; the result arrives only through
     * getPayOrder, which must be called first.
     */
    public void loadPayOrder(int payPlan) {
        VipRepository.getInstance()
                .getAliPayOrderInfo(payPlan)
                .subscribe(new BaseResultCallBack<AliPayOrderInfoBean>() {
                    @Override
                    public void handleResult(AliPayOrderInfoBean aliPayOrderInfoBean) {
                        // 仅在返回了有效的订单信息时通知
                        if (aliPayOrderInfoBean != null && !TextUtils.isEmpty(aliPayOrderInfoBean.pay_order)) {
                            // A null response or an empty string leaves the previous value in
                            // place, so observers get no callback for that request.
                            payOrder.postValue(aliPayOrderInfoBean.pay_order);
                        }
                    }
                });
    }
}
