/*
 * Serializable carrier of run day and session counts, course code, names and image URL, int
 * completion flags and a course count.
 */
package com.eldevik.treadmill.data.entity.record;

import java.io.Serializable;

public class ShareDetailData implements Serializable {
    public int runDays;
    public int runTimes;
    public int isCompletedLesson;
    public int courseCode;

    public String courseName;
    public String courseLevelName;
    public String imageUrl;

    public int isCompleted;
    public int courseCount;
}
