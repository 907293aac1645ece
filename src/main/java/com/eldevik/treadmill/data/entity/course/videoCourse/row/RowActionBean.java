/*
 * Serializable public-field holder for one action step of a row video course, with the same fields
 * as EllipticalActionBean.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse.row;

import java.io.Serializable;

public class RowActionBean implements Serializable {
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
