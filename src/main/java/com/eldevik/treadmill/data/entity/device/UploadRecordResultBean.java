/*
 * Public-field holder for run counts, course progress and naming, a list of integer timestamps,
 * event strings and a nested course-description block; it has no logic.
 */
package com.eldevik.treadmill.data.entity.device;

import java.util.List;

public class UploadRecordResultBean {

    public int runTimes;
    public int runDays;
    public float courseIndex;
    public String imageUrl;
    public String courseName;
    public int isCompleted;
    public int courseCode;
    public int isCompletedLesson;
    public CourseDescribeDtoBean courseDescribeDto;
    public List<Integer> processedTimestamps;
    public List<String> events;

    /**
     * Course description held mostly as strings. courseIndex is a float here as in the outer
     * class, but courseCode is a String here and an int in the outer class.
     */
    public static class CourseDescribeDtoBean {
        public int courseCount;
        public float courseIndex;
        public String courseLevelName;
        public String heartRateSection;
        public String slogan;
        public String courseName;
        public String courseLength;
        public String courseCode;
        public String imageUrl;
        public String goalCode;
        public String courseCombination;
        public String smallImageUrl;
        public int courseDays;
        public String heartRateDescribe;
        public String recommendedReasons;
        public String figureImageUrl;
        public String courseContent;
    }
}
