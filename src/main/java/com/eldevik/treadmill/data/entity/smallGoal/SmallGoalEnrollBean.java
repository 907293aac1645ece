/*
 * Enrollment reply with an integer result, comment, fee, a PrePay order and a description.
 */
package com.eldevik.treadmill.data.entity.smallGoal;

import com.eldevik.treadmill.data.entity.lab.PrePay;

public class SmallGoalEnrollBean {

    public int result;
    public String comment;
    public int fee;
    public PrePay pay_order;
    public String desc;
}
