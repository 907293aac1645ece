/*
 * Serializable carrier of rowing day and session counts, int completion flags, and the course
 * code, names and image URL.
 */
package com.eldevik.treadmill.data.entity.record;

import java.io.Serializable;

public class RowingShareDetail implements Serializable {
    public int rowingDays;
    public int rowingTimes;
    public int isCompletedLesson;
    public int isCompleted;
    public int courseCode;
    public String courseLevelName;
    public String courseName;
    public String imageUrl;

}
