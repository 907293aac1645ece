/*
 * Journal reply with offset, timestamp, money and status flags at top level, beside the result
 * code and message. Each DataBean entry carries category, money, creation time, type and an action
 * text.
 */
package com.eldevik.treadmill.data.entity.setting;

import java.util.List;

public class WalletJournalBean {

    public int offset;
    public int timestamp;
    public int money;
    public WxStatusBean wx_status;
    public String resultCode;
    public String resultMsg;
    public List<DataBean> data;

    public static class WxStatusBean {

        public int subscribe_status;
        public int wecaht_status;
    }

    public static class DataBean {

        public int category;
        public int money;
        public int create_time;
        public int type;
        public String user_action;
    }
}
