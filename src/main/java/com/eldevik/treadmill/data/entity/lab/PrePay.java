package com.eldevik.treadmill.data.entity.lab;

/**
 * A WeChat Pay pre-order from the server: what WeChatManager.pay hands to the WeChat SDK, and the
 * order number (outtradeno) used to check the payment afterwards.
 */
public class PrePay {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packages;
    private String noncestr;
    private long timestamp;
    private String sign;
    private String outtradeno;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOuttradeno() {
        return outtradeno;
    }
}
