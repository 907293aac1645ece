package com.eldevik.treadmill.ui.message.question

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.eldevik.treadmill.data.db.treadmill.RecordInfo
import com.eldevik.treadmill.data.entity.course.videoCourse.VipInfoListBean
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean
import com.eldevik.treadmill.data.entity.message.CreateFeedBackResponseBean
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack
import com.eldevik.treadmill.data.netRetrofit.ExceptionHandler
import com.eldevik.treadmill.data.netRetrofit.ResponseThrowable
import com.eldevik.treadmill.data.repository.AppRepository
import com.eldevik.treadmill.data.repository.app.LoginRepository
import com.eldevik.treadmill.data.repository.app.SystemMessageRepository
import com.eldevik.treadmill.data.repository.app.VipRepository
import com.eldevik.treadmill.data.repository.treadmill.TreadmillRecordRepository
import com.google.gson.JsonObject

/**
 * Each public method starts one repository request and reports back only through postValue on
 * these LiveData fields, so it may be called from any thread and observers receive values on the
 * main thread. If several posts land before the main thread runs, LiveData delivers only the
 * latest.
 */
class MessageQuestionViewModel : ViewModel() {
    /**
     * Holds one flat list built from all groups in the lookup's ntf_complaintype map, not the
     * grouped map itself.
     */
    var complaintypes = MutableLiveData<List<AppConfigLookupBean.NtfComplaintype>>()

    var feedbackResult = MutableLiveData<CreateFeedBackResponseBean>()

    var vipInfoList = MutableLiveData<VipInfoListBean>()

    /**
     * Set only by sendVerifyCode, always to 60; nothing here counts it down.
     */
    var countdown = MutableLiveData<Int>()

    var vipUserInfo = MutableLiveData<VipUserInfoBean>()

    /**
     * Shared by every request, so an observer cannot tell which call failed from the message
     * alone.
     */
    var errorMessage = MutableLiveData<String>()

    var recordInfo = MutableLiveData<RecordInfo>()

    fun loadComplaintypes() {
        AppRepository.getInstance().fetchAppConfigLookupFromNet().subscribe(object :
            BaseResultCallBack<AppConfigLookupBean>() {
            override fun handleResult(result: AppConfigLookupBean?) {
                // A fresh list is built on each call, so reloading replaces the previous value
                // instead of appending to it.
                val ntfComplainTypeList = ArrayList<AppConfigLookupBean.NtfComplaintype>()
                result?.ntf_complaintype?.entries!!.forEach {
                    // Each complaint type carries the key of the group it belongs to
                    it.value.forEach { ntfComplaint ->
                        ntfComplaint.title = it.key
                    }
                    // The order of the result follows the map's entry iteration order, with each
                    // group's items kept in their own order.
                    ntfComplainTypeList.addAll(it.value)
                }
                complaintypes.postValue(ntfComplainTypeList)
            }

            // Failures are reported through errorMessage, and complaintypes keeps whatever value it had before.
            override fun onError(t: Throwable) {
                // A ResponseThrowable already carries a displayable message; any other error is
                // first converted by ExceptionHandler.toCallBackThrowable. This is the only
                // handler here that posts for non-ResponseThrowable errors.
                errorMessage.postValue(if (t is ResponseThrowable) t.message else ExceptionHandler.toCallBackThrowable(t).message)
            }
        })
    }


    fun submitRecordLossFeedback(
        type: Int,
        beginTime: String,
        distance: Int,
        endTime: String,
        planType: Int
    ) {
        // params is added as a serialized string, not a nested object. For example, type 3 with
        // distance 500 sends {"type":3,"params":"{\"begin_time\":…,\"distance\":500,…}"}, with the
        // inner quotes escaped.
        val createRecordLossFeedback = JsonObject().apply {
            addProperty("type", type)
            val paramsJson = JsonObject().apply {
                addProperty("begin_time", beginTime)
                addProperty("distance", distance)
                addProperty("end_time", endTime)
                addProperty("plan_type", planType)
            }
            addProperty("params", paramsJson.toString())
        }

        // All four submit methods pass the same two leading numbers and differ only in the text
        // argument and the payload.
        SystemMessageRepository.getInstance().createComplaint(
            12,
            1,
            "跑步记录丢失",
            createRecordLossFeedback
        ).subscribe(object : BaseResultCallBack<CreateFeedBackResponseBean>() {
            override fun handleResult(result: CreateFeedBackResponseBean?) {
                // feedbackResult is shared by all four submit methods, so a value here does not
                // say which submission succeeded. A null result is posted as it is.
                feedbackResult.postValue(result)
            }

            override fun onError(t: Throwable) {
                // Errors that are not ResponseThrowable are dropped, leaving errorMessage
                // unchanged.
                if (t is ResponseThrowable) {
                    errorMessage.postValue(t.message)
                }
            }
        })
    }

    fun loadVipInfoList() {
        // Only handleResult is overridden, so a failure here posts nothing to errorMessage or
        // vipInfoList.
        VipRepository.getInstance().getVipInfoList().subscribe(object : BaseResultCallBack<VipInfoListBean>() {
            override fun handleResult(result: VipInfoListBean) {
                vipInfoList.postValue(result)
            }
        })
    }

    fun submitVipPurchaseIssue(beginTime: String, orderSet: Int, payMethod: String) {
        val createVipPurchase = JsonObject().apply {
            // Unlike the other submit methods, the type is fixed here rather than taken from the
            // caller.
            addProperty("type", 10)
            val paramsJson = JsonObject().apply {
                addProperty("begin_time", beginTime)
                addProperty("order_set", orderSet)
                addProperty("pay_method", payMethod)
            }
            addProperty("params", paramsJson.toString())
        }

        SystemMessageRepository.getInstance().createComplaint(
            12,
            1,
            "会员购买未生效",
            createVipPurchase
        ).subscribe(object : BaseResultCallBack<CreateFeedBackResponseBean>() {
            override fun handleResult(result: CreateFeedBackResponseBean?) {
                feedbackResult.postValue(result)
            }

            override fun onError(t: Throwable) {
                if (t is ResponseThrowable) {
                    errorMessage.postValue(t.message)
                }
            }
        })
    }

    /**
     * description becomes the complaint text, while the mobile and code travel only inside the
     * serialized params string.
     */
    fun submitVerifyCodeFeedback(type: Int, description: String, mobile: String, verifyCode: String) {
        val createVerifyCodeFeedback = JsonObject().apply {
            addProperty("type", type)
            val paramsJson = JsonObject().apply {
                addProperty("mobile", mobile)
                addProperty("verify_code", verifyCode)
            }
            addProperty("params", paramsJson.toString())
        }

        SystemMessageRepository.getInstance().createComplaint(
            12,
            1,
            description,
            createVerifyCodeFeedback
        ).subscribe(object : BaseResultCallBack<CreateFeedBackResponseBean>() {
            override fun handleResult(result: CreateFeedBackResponseBean?) {
                feedbackResult.postValue(result)
            }

            override fun onError(t: Throwable) {
                if (t is ResponseThrowable) {
                    errorMessage.postValue(t.message)
                }
            }
        })
    }

    fun submitFeedback(type: Int, description: String) {
        // The payload has no params key at all, only the type.
        val createFeedback = JsonObject().apply {
            addProperty("type", type)
        }

        SystemMessageRepository.getInstance().createComplaint(
            12,
            1,
            description,
            createFeedback
        ).subscribe(object : BaseResultCallBack<CreateFeedBackResponseBean>() {
            override fun handleResult(result: CreateFeedBackResponseBean?) {
                feedbackResult.postValue(result)
            }

            override fun onError(t: Throwable) {
                if (t is ResponseThrowable) {
                    errorMessage.postValue(t.message)
                }
            }
        })
    }

    fun sendVerifyCode(passport: String) {
        // The request made is a passport status lookup with the fixed kind "phone".
        LoginRepository.getInstance().getPassportStatus(passport, "phone")
            .subscribe(object : BaseResultCallBack<Int>() {
                override fun handleResult(result: Int?) {
                    // The returned Int is ignored, so any successful response, including null,
                    // posts 60.
                    countdown.postValue(60)
                }

                override fun onError(t: Throwable) {
                    if (t is ResponseThrowable) {
                        errorMessage.postValue(t.message)
                    }
                }
            })
    }

    fun loadVipUserInfo() {
        VipRepository.getInstance().getVipUserInfo().subscribe(object : BaseResultCallBack<VipUserInfoBean>() {
            override fun handleResult(result: VipUserInfoBean?) {
                vipUserInfo.postValue(result)
            }

            override fun onError(t: Throwable) {
                if (t is ResponseThrowable) {
                    errorMessage.postValue(t.message)
                }
            }
        })
    }

    /**
     * The record is read through the repository's local lookup keyed by timeStamp. Without an
     * onError override, a failure posts nothing and leaves recordInfo as it was.
     */
    fun loadRecordInfo(timeStamp: Int) {
        TreadmillRecordRepository.getInstance().getLocalRecord(timeStamp).subscribe(object : BaseResultCallBack<RecordInfo>() {
            override fun handleResult(result: RecordInfo?) {
                recordInfo.postValue(result)
            }
        })
    }
}
