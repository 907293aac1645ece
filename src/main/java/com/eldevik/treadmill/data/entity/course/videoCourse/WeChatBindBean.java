package com.eldevik.treadmill.data.entity.course.videoCourse;

public class WeChatBindBean {


    /**
     * resultCode : <string>
     * resultMsg : <string>
     * data : {"result":"<int>","result_msg":"<string>"}
     */

    public String resultCode;
    public String resultMsg;
    /**
     * The outer resultCode is a String, while the inner data.result is an int even though the
     * sample shows it quoted.
     */
    public DataBean data;

    public static class DataBean {
        /**
         * result : <int>
         * result_msg : <string>
         */

        public int result;
        public String result_msg;
    }
}
