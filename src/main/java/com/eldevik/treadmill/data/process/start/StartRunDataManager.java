/*
 * Shares the current course through one lazily created instance. buildCoursePlan records the
 * course and turns its actions into a PlanModel. getCourseData falls back to the copy kept in
 * preferences when nothing is held in memory. clear drops both the course and the instance, so the
 * next getInstance builds a fresh one.
 */
package com.eldevik.treadmill.data.process.start;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseData;
import com.eldevik.treadmill.data.entity.plan.Progress;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.process.sport.PlanModel;

/**
 * Singleton pattern to store our data.
 */
public class StartRunDataManager {

    public CourseData courseData;

    public static StartRunDataManager instance = null;

    public static synchronized StartRunDataManager getInstance() {
        if (null == instance) {
            instance = new StartRunDataManager();
        }
        return instance;
    }

    /**
     * The menstruation check runs before the recovery check, and any other course type gives
     * COURSE. A new exercise overwrites the stored course and resets the start time to 0. A
     * continued one leaves both as they were, so the resumed run keeps its saved progress.
     */
    public PlanModel buildCoursePlan(CourseData data, boolean continueExercise) {
        courseData = data;

        int courseType = data.courseCurrentDetail.getCourseType();
        SportMode sportMode = SportMode.COURSE;
        if (Progress.isMenstruationType(courseType)) {
            sportMode = SportMode.MENSTRUATION;
        } else if (Progress.isRecovery(courseType)) {
            sportMode = SportMode.RECOVERY;
        }

        if (!continueExercise) {
            AppPreferenceManager.setCourseData(data);
            AppPreferenceManager.setStartRunTime(0);
        }

        return new PlanModel(sportMode, data.courseCurrentDetail.getActions());
    }

    public CourseData getCourseData() {
        if (null == courseData) {
            courseData = AppPreferenceManager.getCourseData();
        }
        return courseData;
    }

    public void clear() {
        courseData = null;
        instance = null;
    }
}
