/*
 * Carries one running course's descriptive properties and lets Android components pass them as a
 * Parcelable. writeToParcel flattens all sixteen fields in a fixed order. The Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order. A Parcel holds no
 * field names, so any change to one sequence must be mirrored at the same position in the other,
 * or every later value lands in the wrong field. The no-argument constructor builds an empty
 * instance for the setters to fill.
 */
package com.eldevik.treadmill.data.entity.course.courseListDetail;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseContent implements Parcelable{

    /**
     * courseName : 第一周1天
     * courseCombination : 慢-快-快
     * courseLevelName : 初阶跑步课
     * courseCount : 3
     * courseLength : 2.9km
     * courseContent : 运动减脂的基础跑步，知道正确的动作+运动强度+时间，保证运动效果
     * courseIndex : 0
     * heartRateSection : 心率55%-70%
     * heartRateDescribe : 热身心率60%-65%/主课心率65%-70%/放松心率55%-60%
     * recommendedReasons :
     * courseDays : 1
     * courseCode : H0114F189
     * goalCode : G07
     * imageUrl : null
     */

    private String courseName;
    private String courseCombination;
    private String courseLevelName;
    private int courseCount;
    private String courseLength;
    private String courseContent;
    /**
     * A double here, unlike the int courseIndex in CourseDescribeDto and the two beans, so an
     * index of 0 arrives as 0.0.
     */
    private double courseIndex;
    private String heartRateSection;
    private String heartRateDescribe;
    private String recommendedReasons;
    private int courseDays;
    private String courseCode;
    private String goalCode;
    private String imageUrl;
    /**
     * The small and figure image URLs come after imageUrl and are the last two values written and
     * read.
     */
    private String smallImageUrl;
    private String figureImageUrl;

    public String getFigureImageUrl() {
        return figureImageUrl;
    }

    public void setFigureImageUrl(String figureImageUrl) {
        this.figureImageUrl = figureImageUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseCombination() {
        return courseCombination;
    }

    public void setCourseCombination(String courseCombination) {
        this.courseCombination = courseCombination;
    }

    public String getCourseLevelName() {
        return courseLevelName;
    }

    public void setCourseLevelName(String courseLevelName) {
        this.courseLevelName = courseLevelName;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public String getCourseLength() {
        return courseLength;
    }

    public void setCourseLength(String courseLength) {
        this.courseLength = courseLength;
    }

    public String getCourseContent() {
        return courseContent;
    }

    public void setCourseContent(String courseContent) {
        this.courseContent = courseContent;
    }

    public double getCourseIndex() {
        return courseIndex;
    }

    public void setCourseIndex(double courseIndex) {
        this.courseIndex = courseIndex;
    }

    public String getHeartRateSection() {
        return heartRateSection;
    }

    public void setHeartRateSection(String heartRateSection) {
        this.heartRateSection = heartRateSection;
    }

    public String getHeartRateDescribe() {
        return heartRateDescribe;
    }

    public void setHeartRateDescribe(String heartRateDescribe) {
        this.heartRateDescribe = heartRateDescribe;
    }

    public String getRecommendedReasons() {
        return recommendedReasons;
    }

    public void setRecommendedReasons(String recommendedReasons) {
        this.recommendedReasons = recommendedReasons;
    }

    public int getCourseDays() {
        return courseDays;
    }

    public void setCourseDays(int courseDays) {
        this.courseDays = courseDays;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getGoalCode() {
        return goalCode;
    }

    public void setGoalCode(String goalCode) {
        this.goalCode = goalCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }


    /**
     * Returns 0 because none of the written values is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in their declaration order, using writeInt for the two ints and
     * writeDouble for courseIndex. writeString accepts null and readString returns it, so unset
     * string fields come back as null. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseName);
        dest.writeString(courseCombination);
        dest.writeString(courseLevelName);
        dest.writeInt(courseCount);
        dest.writeString(courseLength);
        dest.writeString(courseContent);
        // This must stay writeDouble to match readDouble in the Parcel constructor; a mismatched
        // width would shift every later read.
        dest.writeDouble(courseIndex);
        dest.writeString(heartRateSection);
        dest.writeString(heartRateDescribe);
        dest.writeString(recommendedReasons);
        dest.writeInt(courseDays);
        dest.writeString(courseCode);
        dest.writeString(goalCode);
        dest.writeString(imageUrl);
        dest.writeString(smallImageUrl);
        dest.writeString(figureImageUrl);
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel, so it
     * must keep this name and stay public static final.
     */
    public static final Parcelable.Creator<CourseContent> CREATOR = new Parcelable.Creator<CourseContent>() {

        @Override
        public CourseContent createFromParcel(Parcel source) {
            return new CourseContent(source);
        }

        @Override
        public CourseContent[] newArray(int size) {
            return new CourseContent[size];
        }
    };

    /**
     * Reads values back in exactly the order writeToParcel wrote them. For example, the fourth
     * read is readInt because courseCount was the fourth value written.
     */
    public CourseContent(Parcel source) {
        this.courseName = source.readString();
        this.courseCombination = source.readString();
        this.courseLevelName = source.readString();
        this.courseCount = source.readInt();
        this.courseLength = source.readString();
        this.courseContent = source.readString();
        this.courseIndex = source.readDouble();
        this.heartRateSection = source.readString();
        this.heartRateDescribe = source.readString();
        this.recommendedReasons = source.readString();
        this.courseDays = source.readInt();
        this.courseCode = source.readString();
        this.goalCode = source.readString();
        this.imageUrl = source.readString();
        this.smallImageUrl = source.readString();
        this.figureImageUrl = source.readString();
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one
     * keeps an empty instance possible.
     */
    public CourseContent() {
    }
}
