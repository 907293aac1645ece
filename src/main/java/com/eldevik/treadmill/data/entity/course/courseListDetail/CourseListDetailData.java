/*
 * Groups a current course with a list of other courses, both typed as CourseContent. Each item
 * therefore carries that class's Parcelable support and double courseIndex, rather than the int
 * index of CurrentCourseBean or DescribeDtoListBean from this package. Both fields are null until
 * set.
 */
package com.eldevik.treadmill.data.entity.course.courseListDetail;

import java.util.List;

public class CourseListDetailData {

    /**
     * currentCourse : {"courseName":"自由跑","courseCombination":"热身—测试—放松","courseLevelName":"初阶跑步课","courseCount":3,"courseLength":"2.0km","courseContent":"在帮助大家全面的了解自己跑步能力后，推荐适合的课程计划","courseIndex":0,"heartRateSection":"心率60%-70%","heartRateDescribe":"热身心率60%-65%","recommendedReasons":"初级跑步训练","courseDays":0,"courseCode":"H10F068","goalCode":"G02","imageUrl":null}
     * describeDtoList : [{"courseName":"急救实战","courseCombination":"走-停-跑","courseLevelName":"中级跑步课","courseCount":3,"courseLength":"","courseContent":"课程化训练下，帮助队员们认知跑步等体能课程训练的内容和难度，为员工提供基础的入训体验。","courseIndex":0,"heartRateSection":"心率60%-70%","heartRateDescribe":"热身心率60%-65%","recommendedReasons":"新进队员","courseDays":0,"courseCode":"Ka02877FB","goalCode":"G05","imageUrl":null},{"courseName":"呼吸训练","courseCombination":"快速行走+慢跑","courseLevelName":"中级跑步课","courseCount":3,"courseLength":"","courseContent":"呼吸法训练","courseIndex":0,"heartRateSection":"心率60%-70%","heartRateDescribe":"热身心率60%-65%","recommendedReasons":"呼吸调理","courseDays":0,"courseCode":"S18D42798","goalCode":"G03","imageUrl":null},{"courseName":"体力修复","courseCombination":"走-走-跑","courseLevelName":"中级跑步课","courseCount":4,"courseLength":"","courseContent":"帮助员工放松紧绷的肌肉，全面提升员工的合作和适应能力","courseIndex":0,"heartRateSection":"心率60%-70%","heartRateDescribe":"热身心率75%-85%","recommendedReasons":"适合于每组员工都需要的体力和耐力修复的训练","courseDays":0,"courseCode":"SF33FDF79","goalCode":"G06","imageUrl":null}]
     */

    private CourseContent currentCourse;
    /**
     * The list can hold any number of CourseContent objects. An empty list and a null field are
     * separate states, and callers must handle both.
     */
    private List<CourseContent> describeDtoList;

    public CourseContent getCurrentCourse() {
        return currentCourse;
    }

    public void setCurrentCourse(CourseContent currentCourse) {
        this.currentCourse = currentCourse;
    }

    /**
     * Returns the stored list itself, so edits to it change this object.
     */
    public List<CourseContent> getDescribeDtoList() {
        return describeDtoList;
    }

    /**
     * Keeps the passed reference without copying it, so later changes by the caller show through
     * the getter.
     */
    public void setDescribeDtoList(List<CourseContent> describeDtoList) {
        this.describeDtoList = describeDtoList;
    }
}
