/*
 * Activity id and current time, both ints, set only by the constructor, with no accessors.
 */
package com.eldevik.treadmill.data.entity.smallGoal;

public class EnrollRequestBean {
    private int activity_id;
    private int current_time;

    public EnrollRequestBean(int activity_id, int current_time) {
        this.activity_id = activity_id;
        this.current_time = current_time;
    }
}
