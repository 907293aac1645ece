/*
 * Holds the state of a video lesson order: an interval, an order status, original and discounted
 * prices, an h5_url address and a WeChat status. Each is a private field behind a plain getter and
 * setter pair. The same six fields appear as public fields in
 * VideoRunRefundBean.DataBean.OrderInfoBean.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

public class VideoLessonStatus {


    /**
     * interval_time : 86400
     * order_status : 1
     * original_price : 1000
     * discount_price : 1000
     * wecaht_status : 1
     * h5_url : <string>
     */

    private int interval_time;
    private int order_status;
    /**
     * Both prices are whole ints, as in the sample 1000 for each. Nothing here checks that
     * discount_price stays at or below original_price.
     */
    private int original_price;
    private int discount_price;
    private String h5_url;
    /**
     * Keeps the spelling wecaht_status, matching the sample keys and the accessor names. A mapper
     * that goes by field names would read a different key if it were renamed.
     */
    private int wecaht_status;

    public int getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(int interval_time) {
        this.interval_time = interval_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(int original_price) {
        this.original_price = original_price;
    }

    public int getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(int discount_price) {
        this.discount_price = discount_price;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public int getWecaht_status() {
        return wecaht_status;
    }

    public void setWecaht_status(int wecaht_status) {
        this.wecaht_status = wecaht_status;
    }
}
