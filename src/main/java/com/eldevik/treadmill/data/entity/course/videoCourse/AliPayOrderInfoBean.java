/*
 * Holds an integer result, a comment and a pay_order string as public fields with no logic.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

public class AliPayOrderInfoBean {

    /**
     * result : <int>
     * comment :
     * pay_order :
     */

    public int result;
    public String comment;
    public String pay_order;
}
