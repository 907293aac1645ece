/*
 * Carries a treadmill fault report: a status, an error code and an error type. The two-argument
 * constructor fills in the error status itself.
 */
package com.eldevik.treadmill.data.entity.treadmill;

import com.eldevik.treadmill.data.entity.BaseModel;

/**
 * 跑步机故障信息
 */

public class TreadmillErrorInfo extends BaseModel {
    private final static int TREADMILL_STATUS_ERROR = 7;
    public static final int TREADMILL_ERROR_CODE_SAFETY_SWITCH_ABSCISSION = 1; // 1:"安全开关脱落"
    public int status;  //跑步机状态，7表示异常
    public int errorCode; //故障编号
    public int errorType; //故障类型

    /**
     * Sets status to 7, so the caller only supplies the error code and type.
     */
    public TreadmillErrorInfo(int eCode, int eType) {
        status = TREADMILL_STATUS_ERROR;
        errorCode = eCode;
        errorType = eType;
    }

    /**
     * Leaves status, errorCode and errorType at 0, so status does not show an error until it is
     * set.
     */
    public TreadmillErrorInfo() {
    }
}
