/*
 * Carries two result layers: a string resultCode and resultMsg outside, and an integer result_code
 * with its message inside.
 */
package com.eldevik.treadmill.data.entity.setting;

public class WalletWithdrawBean {
    public String resultCode;
    public String resultMsg;
    public DataBean data;

    public static class DataBean {
        public int result_code;
        public String result_msg;

    }
}
