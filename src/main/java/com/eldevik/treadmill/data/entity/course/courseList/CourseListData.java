/*
 * Bundles one described course, a recommendation text and a list of further course entries. The
 * described course is typed as CourseContent from the detail package, not as CourseDescribeDto
 * from this package. It therefore carries CourseContent's extra image fields and double
 * courseIndex, and it can be passed through a Parcel.
 */
package com.eldevik.treadmill.data.entity.course.courseList;

import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;

import java.util.List;

public class CourseListData {

    /**
     * courseDescribeDto : {"courseName":"第一周1天","courseCombination":"慢-快-快","courseLevelName":"初阶跑步课","courseCount":3,"courseLength":"2.9km","courseContent":"运动减脂的基础跑步，知道正确的动作+运动强度+时间，保证运动效果","courseIndex":0,"heartRateSection":"心率55%-70%","heartRateDescribe":"热身心率60%-65%/主课心率65%-70%/放松心率55%-60%","recommendedReasons":"","courseDays":1,"courseCode":"H0114F189","goalCode":"G07","imageUrl":null}
     * recommendReason : 新加入队员
     * bigCourseDtoList : [{"bigCourseName":"","bigCourseContent":"","courseName":"急救实战","courseCombination":"走-停-跑","courseLevelName":"中级跑步课","courseCount":3,"courseLength":"","courseContent":"课程化训练下，帮助队员们认知跑步等体能课程训练的内容和难度，为员工提供基础的入训体验。","courseIndex":0,"heartRateSection":"心率60%-70%","heartRateDescribe":"热身心率60%-65%","recommendedReasons":"新进队员","courseDays":0,"courseCode":"Ka02877FB","goalCode":"G05","imageUrl":null},{"bigCourseName":"","bigCourseContent":"","courseName":"呼吸训练","courseCombination":"快速行走+慢跑","courseLevelName":"中级跑步课","courseCount":4,"courseLength":"","courseContent":"呼吸法训练","courseIndex":0,"heartRateSection":"心率60%-70%","heartRateDescribe":"热身心率60%-65%","recommendedReasons":"呼吸调理","courseDays":0,"courseCode":"S18D42798","goalCode":"G03","imageUrl":null},{"bigCourseName":"","bigCourseContent":"","courseName":"体力修复","courseCombination":"走-走-跑","courseLevelName":"中级跑步课","courseCount":4,"courseLength":"","courseContent":"帮助员工放松紧绷的肌肉，全面提升员工的合作和适应能力","courseIndex":0,"heartRateSection":"心率60%-70%","heartRateDescribe":"热身心率75%-85%","recommendedReasons":"适合于每组员工都需要的体力和耐力修复的训练","courseDays":0,"courseCode":"SF33FDF79","goalCode":"G06","imageUrl":null}]
     */
    private CourseContent courseDescribeDto;
    /**
     * A top-level recommendation string, separate from the recommendedReasons field inside the
     * described course.
     */
    private String recommendReason;
    /**
     * Null until set, so the getter's result needs a null check before iterating.
     */
    private List<BigCourseDtoList> bigCourseDtoList;

    /**
     * Returns the held object itself, so changes made to it show through this holder.
     */
    public CourseContent getCourseDescribeDto() {
        return courseDescribeDto;
    }

    public void setCourseDescribeDto(CourseContent courseDescribeDto) {
        this.courseDescribeDto = courseDescribeDto;
    }


    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    /**
     * Returns the list itself rather than a copy, so adding to it changes this object's contents.
     */
    public List<BigCourseDtoList> getBigCourseDtoList() {
        return bigCourseDtoList;
    }

    public void setBigCourseDtoList(List<BigCourseDtoList> bigCourseDtoList) {
        this.bigCourseDtoList = bigCourseDtoList;
    }
}
