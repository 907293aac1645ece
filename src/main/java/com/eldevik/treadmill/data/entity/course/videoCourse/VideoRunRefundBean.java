/*
 * Models a refund response in three nested levels: an outer result code and message, a DataBean
 * with its own code and message, and an OrderInfoBean with the order state. All fields are public
 * with no logic, and each nested object stays null until it is assigned.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

/**
 * 退款Bean
 */
public class VideoRunRefundBean {


    /**
     * data : {"result_code":0,"result_msg":"string","order_info":{"interval_time":86400,"order_status":2,"original_price":1000,"discount_price":1000,"h5_url":"string","wecaht_status":1}}
     * resultCode : 200
     * resultMsg : 成功
     */

    public DataBean data;
    /**
     * The outer code is a String, as in the sample 200, while DataBean.result_code is an int, as
     * in the sample 0. The two must therefore be compared in different ways.
     */
    public String resultCode;
    public String resultMsg;

    public static class DataBean {
        /**
         * result_code : 0
         * result_msg : string
         * order_info : {"interval_time":86400,"order_status":2,"original_price":1000,"discount_price":1000,"h5_url":"string","wecaht_status":1}
         */

        public int result_code;
        public String result_msg;
        public OrderInfoBean order_info;

        public static class OrderInfoBean {
            /**
             * interval_time : 86400
             * order_status : 2
             * original_price : 1000
             * discount_price : 1000
             * h5_url : string
             * wecaht_status : 1
             */

            public int interval_time;
            public int order_status;
            public int original_price;
            public int discount_price;
            public String h5_url;
            public int wecaht_status;
        }
    }
}
