/*
 * Maps any Throwable from a network call to a CallBackThrowable carrying a numeric code and a
 * user-facing string from app resources. The instanceof checks run top to bottom and the first
 * match wins, so their order decides the code: HTTP status errors get 1003, ServerException keeps
 * its own code and message, JSON or parse failures get 1001, refused connections 1002, SSL
 * handshake failures 1005, both timeout types 1006, and anything else 1000. BaseResultCallBack and
 * RxResultCompat call it to get the text they show.
 */
package com.eldevik.treadmill.data.netRetrofit;

import android.net.ParseException;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {
    public static CallBackThrowable toCallBackThrowable(Throwable e) {
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            CallBackThrowable ex = new CallBackThrowable(e, 1003);
            // The switch has only a default, so every HTTP status, for example 404 or 500, gets
            // the same default network-error text.
            switch (httpException.code()) {
                default:
                    ex.message = AppHolder.getContext().getString(R.string.txt_default_net_error);
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Unlike the other branches, the code and text come from the exception itself, so they
            // reach the user unchanged.
            CallBackThrowable ex = new CallBackThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            CallBackThrowable ex = new CallBackThrowable(e, 1001);
            ex.message = AppHolder.getContext().getString(R.string.txt_parse_error);
            return ex;
        } else if (e instanceof ConnectException) {
            CallBackThrowable ex = new CallBackThrowable(e, 1002);
            ex.message = AppHolder.getContext().getString(R.string.txt_network_error);
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            CallBackThrowable ex = new CallBackThrowable(e, 1005);
            ex.message = AppHolder.getContext().getString(R.string.txt_ssl_error);
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            CallBackThrowable ex = new CallBackThrowable(e, 1006);
            ex.message = AppHolder.getContext().getString(R.string.txt_conn_server_error);
            return ex;
        } else if (e instanceof java.net.SocketTimeoutException) {
            CallBackThrowable ex = new CallBackThrowable(e, 1006);
            ex.message = AppHolder.getContext().getString(R.string.txt_conn_server_error);
            return ex;
        } else {
            CallBackThrowable ex = new CallBackThrowable(e, 1000);
            ex.message = AppHolder.getContext().getString(R.string.txt_default_net_error);
            return ex;
        }
    }

    /**
     * Its fields are public and set by whoever builds the instance; toCallBackThrowable copies
     * them as they are.
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }

    public static class CallBackThrowable extends Exception {
        public String message;
        public int code;

        /**
         * The cause is kept for reporting; message stays null until the caller assigns it, as each
         * branch above does.
         */
        public CallBackThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
