/*
 * Pairs a name with an integer point as two public fields, with no logic.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

public class SpecificPointBean {
    public String name;
    public int point;
}
