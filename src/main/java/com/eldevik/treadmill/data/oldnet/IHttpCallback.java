package com.eldevik.treadmill.data.oldnet;

/**
 * Callback that passes a serverId string on success and no detail on failure.
 */
public interface IHttpCallback {
    void onSuccess(String serverId);
    void onFailure();
}
