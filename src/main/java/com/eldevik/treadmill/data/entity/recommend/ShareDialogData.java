/*
 * Mutable bean collecting what a share dialog shows for a run or course: identifiers and type
 * codes, counts, a timestamp, an image URL and preformatted text values. There is no constructor
 * logic, so ints start at 0, the boolean at false and strings at null until set.
 */
package com.eldevik.treadmill.data.entity.recommend;

public class ShareDialogData {
    private int type;
    private int courseCode;//课程Code
    private int timestamp;
    private int runTimes;
    private int runDays;
    private String imageUrl;
    private int courseCount;
    private String courseName;
    /**
     * Speed, steps, duration, distance and extra heat are held as strings, so callers format them
     * before setting and no arithmetic is done on them here.
     */
    private String avgSpeed;
    private String steps;
    private String duration;
    private String distance;
    private String extraHeat;
    private String courseLevelName;
    private boolean mIsHistory;
    private String extraHeatText;
    /**
     * time and timestamp are separate int fields, and nothing here links them.
     */
    private int time;
    /**
     * planType and type are independent codes; this class gives no meaning to their values.
     */
    private int planType;
    /**
     * The field is public and also has a getter and setter, so it can be read or written either
     * way.
     */
    public int heatReferenceId;

    public int getHeatReferenceId() {
        return heatReferenceId;
    }

    public void setHeatReferenceId(int heatReferenceId) {
        this.heatReferenceId = heatReferenceId;
    }

    /**
     * ismIsHistory/setmIsHistory and isHistory/setIsHistory read and write the same mIsHistory
     * flag, so either pair gives the same result.
     */
    public boolean ismIsHistory() {
        return mIsHistory;
    }

    public void setmIsHistory(boolean mIsHistory) {
        this.mIsHistory = mIsHistory;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isHistory() {
        return mIsHistory;
    }

    public void setIsHistory(boolean history) {
        mIsHistory = history;
    }

    public String getExtraHeatText() {
        return extraHeatText;
    }

    public void setExtraHeatText(String extraHeatText) {
        this.extraHeatText = extraHeatText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(int courseCode) {
        this.courseCode = courseCode;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getRunTimes() {
        return runTimes;
    }

    public void setRunTimes(int runTimes) {
        this.runTimes = runTimes;
    }

    public int getRunDays() {
        return runDays;
    }

    public void setRunDays(int runDays) {
        this.runDays = runDays;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getExtraHeat() {
        return extraHeat;
    }

    public void setExtraHeat(String extraHeat) {
        this.extraHeat = extraHeat;
    }

    public String getCourseLevelName() {
        return courseLevelName;
    }

    public void setCourseLevelName(String courseLevelName) {
        this.courseLevelName = courseLevelName;
    }
}
