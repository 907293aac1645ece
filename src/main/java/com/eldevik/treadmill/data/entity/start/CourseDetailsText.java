package com.eldevik.treadmill.data.entity.start;

/**
 * One course text of CourseDetailsArray; no field of it is read yet.
 */
public class CourseDetailsText {
}
