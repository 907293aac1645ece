/*
 * Receives the outcome of a WeChat request: a code on success, a denial or a cancel.
 */
package com.eldevik.treadmill.data.oldnet.login.wechat;

public interface IWXCallback {
    void onSuccess(String code);

    void onDenied();

    void onCancel();
}
