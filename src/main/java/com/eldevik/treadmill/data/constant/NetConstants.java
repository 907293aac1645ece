/*
 * Keeps the WeChat app id and secret, the QQ app id and the Weibo app key in private constants,
 * each handed out by its own static getter.
 */
package com.eldevik.treadmill.data.constant;

/**
 * @class: NetConstants
 * @description: 第三方平台的 app id / key（占位值，发布时替换）
 */
public class NetConstants {
    /**
     * Private, so other classes reach these values only through the getters below.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

    public static String getWeChatAppId() {
        return WECHAT_APP_ID;
    }

    public static String getWeChatAppSecret() {
        return WECHAT_APP_SECRET;
    }

    public static String getQQAppId() {
        return QQ_APP_ID;
    }

    public static String getWeiboAppKey() {
        return WEIBO_APP_KEY;
    }
}
