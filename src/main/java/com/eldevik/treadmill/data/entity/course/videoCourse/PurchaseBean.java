/*
 * Wraps one plan number, set once in the constructor, with no accessor to read it back.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

public class PurchaseBean {
    private int plan;

    public PurchaseBean(int plan) {
        this.plan = plan;
    }
}
