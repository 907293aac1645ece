/*
 * Wraps the membership endpoints of the Retrofit API service as RxJava Observables: member info,
 * the plan list, and creating a payment order for a chosen plan. Each call gets the service from
 * RetrofitClient's shared instance and passes the response through RxResultCompat.transformResult.
 * The methods share no state besides the lazily created singleton.
 */
package com.eldevik.treadmill.data.repository.app;

import com.eldevik.treadmill.data.entity.course.videoCourse.AliPayOrderInfoBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipInfoListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 会员相关api
 *
 */
public class VipRepository {

    /**
     * Created on the first getInstance call and reused afterwards; it is public, so it can also be
     * read or replaced directly.
     */
    public static VipRepository instance;

    public static VipRepository getInstance() {
        if (instance == null) {
            instance = new VipRepository();
        }
        return instance;
    }

    /**
     * 获取会员信息
     */
    public Observable<VipUserInfoBean> getVipUserInfo() {
        // Unlike the other two methods here, this applies no RxSchedulerHelper transformer, so its
        // threading is left to the service and the caller's own operators.
        return RetrofitClient.getInstance().getApiService()
                .getVipUserInfo()
                .compose(RxResultCompat.transformResult());
    }

    /**
     * 创建支付宝订单
     * @param payPlan 支付套餐计划
     */
    public Observable<AliPayOrderInfoBean> getAliPayOrderInfo(int payPlan) {
        // The request body is a one-field JSON object sent as application/json; for example,
        // payPlan 2 gives {"plan":2}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("plan", payPlan);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return RetrofitClient.getInstance().getApiService()
                .createAliPayOrder(body)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToIoThread());

    }

    /**
     * 获取会员套餐列表
     */
    public Observable<VipInfoListBean> getVipInfoList() {
        return RetrofitClient.getInstance().getApiService()
                .getVipInfoList()
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

}
