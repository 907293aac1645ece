/*
 * Holds a train type, a duration and an action name, all set by the constructor and left as public
 * mutable fields.
 */
package com.eldevik.treadmill.data.entity.finish;

public class FinishActionDataBean {

    public int train_type;
    public int  duration;
    public String action_name;
    public FinishActionDataBean(int train_type, int duration, String action_name) {
        this.train_type = train_type;
        this.duration = duration;
        this.action_name = action_name;
    }
}
