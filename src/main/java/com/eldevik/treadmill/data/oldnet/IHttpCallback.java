package com.eldevik.treadmill.data.oldnet;

/**
 * Callback that passes the response text on success and no detail on failure.
 */
public interface IHttpCallback {
    void onSuccess(String response);
    void onFailure();
}
