/*
 * Wraps one lesson id, set once in the constructor, with no accessor to read it back.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

public class PurchaseRequestBean {
    private int lesson_id;

    public PurchaseRequestBean(int lesson_id) {
        this.lesson_id = lesson_id;
    }
}
