/*
 * Holds a single integer result field and nothing else.
 */
package com.eldevik.treadmill.data.entity.smallGoal;

public class SmallGoalActiveBean {

    public int result;
}
