/*
 * Carries a refund request: a lesson id, a reason number, and free text for any other reason. All
 * three are fixed by the one constructor, and no accessors exist.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

public class RefundRequestBody {
    /**
     * lesson_id : <int>
     * reason : <int>
     * other_reason : <string>
     */

    private int lesson_id;
    private int reason;
    private String other_reason;

    public RefundRequestBody(int lesson_id, int reason, String other_reason) {
        this.lesson_id = lesson_id;
        this.reason = reason;
        this.other_reason = other_reason;
    }
}
