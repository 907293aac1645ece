/*
 * Wraps a TreadmillErrorInfo and formats its code and type into a readable message.
 */
package com.eldevik.treadmill.data.entity.event;

import com.eldevik.treadmill.data.entity.treadmill.TreadmillErrorInfo;

public class TreadmillErrorEvent {

    private final TreadmillErrorInfo errorInfo;

    public TreadmillErrorEvent(TreadmillErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public TreadmillErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public String getErrorDesc() {
        // For code 3 and type 1 this gives "Treadmill Error code: 3. Error type: 1."; a null
        // errorInfo throws NullPointerException here.
        return "Treadmill Error code: " + errorInfo.errorCode + ". " + "Error type: " + errorInfo.errorType + ".";
    }
}
