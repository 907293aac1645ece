package com.eldevik.treadmill.data.entity;

/**
 * The envelope of every Retrofit response: resultCode ("000000" = success, "400401" = signed
 * out), resultMsg and the payload in data.
 */
public class BaseResult<T> {
    private String resultCode;
    private String resultMsg;
    private T data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getData() {
        return data;
    }
}
