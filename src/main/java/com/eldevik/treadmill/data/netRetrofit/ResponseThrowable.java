/*
 * Checked exception that carries a server result message for Rx error streams.
 */
package com.eldevik.treadmill.data.netRetrofit;

public class ResponseThrowable extends Exception {
    public String message;

    public ResponseThrowable(String resultCode, String resultMsg) {
        message = resultMsg;
    }
}
