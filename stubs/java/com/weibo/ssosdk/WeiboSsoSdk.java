/*
 * Stand-in for the Weibo SDK's WeiboSsoSdk (com.weibo.ssosdk in the served core 11.11.1, which loads
 * the Android-only native library "sharewind"). Its visitor login asks the Weibo host for a visitor
 * id; there is no Weibo host here, so it answers at once with an empty one, as the SDK does when the
 * host can't be reached.
 */
package com.weibo.ssosdk;

public class WeiboSsoSdk {
    private static WeiboSsoSdk instance;

    private WeiboSsoSdk() {
    }

    public static synchronized boolean initConfig(WeiboSsoSdkConfig config) {
        return true;
    }

    public static synchronized WeiboSsoSdk getInstance() {
        if (instance == null) {
            instance = new WeiboSsoSdk();
        }
        return instance;
    }

    public void visitorLogin(VisitorLoginListener listener) {
        listener.handler(new VisitorLoginInfo());
    }

    public static final class VisitorLoginInfo {
        private final String aid = "";
        private final String subCookie = "";

        public final String getAid() {
            return aid;
        }

        public final String getVisitorSub() {
            return subCookie;
        }
    }
}
