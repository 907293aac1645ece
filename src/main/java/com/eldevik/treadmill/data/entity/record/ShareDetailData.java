package com.eldevik.treadmill.data.entity.record;

/**
 * Running share data. The completion flags are plain ints.
 */
public class ShareDetailData {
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
