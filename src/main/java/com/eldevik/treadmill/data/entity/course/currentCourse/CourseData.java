package com.eldevik.treadmill.data.entity.course.currentCourse;

import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalDescriptionBean;

import java.io.Serializable;

/**
 * Serializable, so SmallGoalDescriptionBean, StartFragmentMainInfo and CourseDetail must be
 * Serializable too, or writing this object fails at runtime. Unset ints read as 0 and references
 * as null.
 */
public class CourseData implements Serializable {
    /**
     * 今日课程完成情况
     */
    public int todayCourseCompleted;
    /**
     * 课程类型
     * 0：体能课
     * 1：减脂课、
     */
    public int courseStatus;
    /**
     * 0 去开始今日课程
     * 1 进入课程
     * 2 当前课程开始时不为1，弹出四期第一课界面
     * 3、6 弹出选择体验特惠课或者跳过四期
     * 4、7 显示 选择体验特惠课/跳过四期/购买会员
     * 5 正在参加课程，跳转到四期或者五期正式课
     * 10 跳转到最近一次课程
     */
    public int courseStatusCode;
    /**
     * 当前课程的活动内容
     */
    public SmallGoalDescriptionBean currentSmallGoalDesc;
    /**
     * 当前活动中的第几课 从1开始
     */
    public int currentActivityId;
    /**
     * 当前的大目标中共有几节课 结束时才有 用于显示弹幕中的挑战名称用
     */
    public int runGoal;
    /**
     * 开始界面的弹幕开关
     */
    public int barrageSwitch;
    /**
     * 月经期课剩余天数
     */
    public int menstrualDays;
    /**
     * 月经期课结束时的心率推荐时长
     */
    public int menstrualDuration;
    /**
     * 显示在StartFragment中的内容
     */
    public StartFragmentMainInfo mainInfo;
    /**
     * 当前大目标
     */
    public CourseDetail courseCurrentDetail;

}
