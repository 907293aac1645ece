/*
 * Holds two integer statuses, a WeChat binding status and a subscription status, as public fields.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

public class WeChatBindStatusBean {
    /**
     * wecaht_status : <int>
     * subscribe_status : <int>
     */

    public int wecaht_status;
    public int subscribe_status;
}
