/*
 * Title and content strings; implements Serializable so the pair can be written whole.
 */
package com.eldevik.treadmill.data.entity.smallGoal;

import java.io.Serializable;

public class SmallGoalDescriptionBean implements Serializable {
    public String title;
    public String content;
}
