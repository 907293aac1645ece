/*
 * Serializable container for a video lesson's plan name, size, run goal and list of actions.
 */
package com.eldevik.treadmill.data.entity.plan;

import java.io.Serializable;
import java.util.List;

public class VideoLesson implements Serializable {
    public String plan_name;
    public int size;
    public int run_goal;
    public List<ActionInfo> action;
}
