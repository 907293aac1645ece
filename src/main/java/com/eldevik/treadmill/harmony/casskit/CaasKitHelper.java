/*
 * Starts the CaaS calling service through HwCaasServiceManager, keeps the HwCaasHandler the caller
 * passes back, and routes capability checks, call callbacks and video calls through it. Callbacks
 * set before a handler is stored are dropped, and makeCall then answers SERVICE_UNAVAILABLE.
 */
package com.eldevik.treadmill.harmony.casskit;

import com.eldevik.treadmill.app.AppHolder;
import com.huawei.caas.caasservice.HwCaasHandler;
import com.huawei.caas.caasservice.HwCaasServiceCallBack;
import com.huawei.caas.caasservice.HwCaasServiceManager;
import com.huawei.caas.caasservice.HwCaasUtils;
import com.huawei.caas.caasservice.HwCallAbilityCallBack;
import com.huawei.caas.caasservice.HwMakeCallCallBack;

/**
 * 华为畅连通话（CaaS Kit）：启动通话服务，保存服务给出的 HwCaasHandler，通过它查询能力和拨打视频电话。
 */
public class CaasKitHelper {

    public static CaasKitHelper instance;

    public HwCaasHandler caasHandler;
    public HwCaasServiceCallBack serviceCallBack;

    /**
     * Synchronized lazy singleton, so all callers share one handler and one service callback.
     */
    public static synchronized CaasKitHelper getInstance() {
        if (instance == null) {
            instance = new CaasKitHelper();
        }
        return instance;
    }

    /**
     * 启动通话服务，结果通过 callBack 返回；成功时调用方用 setCaasHandler 保存 handler
     */
    public void init(HwCaasServiceCallBack callBack) {
        serviceCallBack = callBack;
        HwCaasServiceManager.init(AppHolder.getContext(), callBack);
    }

    public void initCaasService(HwCaasServiceCallBack callBack) {
        init(callBack);
    }

    public void setCaasHandler(HwCaasHandler caasHandler) {
        this.caasHandler = caasHandler;
    }

    public void setCallAbilityCallBack(HwCallAbilityCallBack callBack) {
        // Without a stored handler the callback is dropped, so register it after setCaasHandler.
        if (caasHandler != null) {
            caasHandler.setCallAbilityCallBack(callBack);
        }
    }

    public void setMakeCallCallBack(HwMakeCallCallBack callBack) {
        if (caasHandler != null) {
            caasHandler.setMakeCallCallBack(callBack);
        }
    }

    /**
     * @return 0 when the call is placed; SERVICE_UNAVAILABLE when no service has been started.
     */
    public int makeCall(String phoneNumber, HwCaasUtils.CallType callType) {
        if (caasHandler == null) {
            return HwCaasServiceManager.SERVICE_UNAVAILABLE;
        }
        // Otherwise returns whatever the handler's makeCall reports.
        return caasHandler.makeCall(phoneNumber, callType);
    }

    /**
     * 释放通话服务
     */
    public void release() {
        // The service is released only after both init and setCaasHandler ran; both fields are
        // cleared either way, so init and setCaasHandler must run again before new calls.
        if (caasHandler != null && serviceCallBack != null) {
            HwCaasServiceManager.release();
        }
        caasHandler = null;
        serviceCallBack = null;
    }
}
