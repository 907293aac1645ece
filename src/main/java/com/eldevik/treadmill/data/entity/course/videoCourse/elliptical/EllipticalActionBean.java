/*
 * Serializable public-field holder for one action step of an elliptical video course: its order,
 * duration, name and several integer codes.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse.elliptical;

import java.io.Serializable;

public class EllipticalActionBean implements Serializable {
    public int duration;
    public int train_type;
    public int id;
    public int type;
    public int order;
    public String name;
    public int action_type;
    public int rhythm;
    public int resis;
}
