/*
 * Holds an integer result code and its message text from a reply.
 */
package com.eldevik.treadmill.data.entity.smallGoal;

public class PayForSmallGoalOrderBean {

    public int result_code;
    public String result_msg;
}
