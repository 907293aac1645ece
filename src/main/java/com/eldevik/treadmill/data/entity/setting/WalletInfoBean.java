/*
 * Wallet reply with a result code and message, then data holding an integer money amount and a
 * nested block of two status flags.
 */
package com.eldevik.treadmill.data.entity.setting;

public class WalletInfoBean {

    public String resultCode;
    public String resultMsg;
    public DataBean data;

    public static class DataBean {

        public int money;
        public WxStatusBean wx_status;

        public static class WxStatusBean {

            public int subscribe_status;
            public int wecaht_status;
        }
    }
}
