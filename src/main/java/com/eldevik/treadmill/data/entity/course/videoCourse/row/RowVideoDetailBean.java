/*
 * Serializable holder for a row video run: plan name, run goal, coach, a size value and the list
 * of RowActionBean steps.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse.row;

import com.eldevik.treadmill.data.entity.course.videoCourse.CoachEntity;

import java.io.Serializable;
import java.util.List;

public class RowVideoDetailBean implements Serializable {

    public String plan_name;
    public int run_goal;
    public CoachEntity coach;
    public double size;
    public List<RowActionBean> action;
}
