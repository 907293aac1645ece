/*
 * Decides whether an unfinished run can be resumed and starts it again. The saved start time in
 * preferences is the key: 0 means there is nothing to resume, and any other value is used to load
 * the record with that time. getRecordToContinue returns a matching record of a basic plan type
 * that ended less than 12 hours ago and resets the saved start time otherwise. continueRun
 * rebuilds a course plan from saved course data, or fetches a video lesson for plan type 10, marks
 * the plan as continuing and hands it to StartRunManager.
 */
package com.eldevik.treadmill.ui.sport.running;

import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseData;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.data.process.sport.RecordUtils;
import com.eldevik.treadmill.data.process.sport.VideoRunDataManager;
import com.eldevik.treadmill.data.process.start.StartRunDataManager;
import com.eldevik.treadmill.data.repository.treadmill.TreadmillVideoRepository;

/**
 * 管理"继续跑步"功能，恢复上次未完成的跑步
 */
public class ContinueRunManager {

    /**
     * Created on the first getInstance() call and kept for the life of the process.
     */
    public static ContinueRunManager instance;

    public static ContinueRunManager getInstance() {
        if (instance == null) {
            instance = new ContinueRunManager();
        }
        return instance;
    }

    /**
     * 检查是否有可以继续的跑步记录
     * @return 可以继续的跑步记录，没有则返回null
     */
    public RecordInfo getRecordToContinue() {
        int startTime = AppPreferenceManager.getStartRunTime();
        if (startTime == 0) {
            return null;
        }

        RecordInfo recordInfo = RecordInfoUtils.selectByTime(startTime);

        // 没有记录或计划类型不支持继续时，清除状态
        if (recordInfo == null || !RecordUtils.isBasicPlanType(recordInfo.planType)) {
            AppPreferenceManager.setStartRunTime(0);
            clearSavedRunState();
            return null;
        }

        // 检查时间是否在有效期内
        long timeElapsed = System.currentTimeMillis() / 1000 - recordInfo.endTimestamp;
        // Both the under-20-minute and 20-minute-to-12-hour branches return the record, so in
        // practice any record that ended less than 12 hours ago can be continued.
        if (timeElapsed < 20 * 60) {
            // 20分钟内
            return recordInfo;
        } else if (timeElapsed < 12 * 60 * 60) {
            // 20分钟-12小时之间
            return recordInfo;
        } else {
            // 超过12小时，清除状态
            clearSavedRunState();
            return null;
        }
    }

    /**
     * 继续指定的跑步记录
     * @param activity 当前Activity
     * @param recordInfo 要继续的跑步记录
     */
    public void continueRun(FragmentActivity activity, RecordInfo recordInfo) {
        // A record whose planType is neither a supported plan type nor 10 starts nothing.
        if (RecordUtils.isSupportedPlanType(recordInfo.planType)) {  // 计划跑
            CourseData courseData = AppPreferenceManager.getCourseData();
            // Without saved course data the plan cannot be rebuilt, so the saved state is reset
            // instead.
            if (courseData == null) {
                clearSavedRunState();
                return;
            }
            PlanModel planModel = StartRunDataManager.getInstance().buildCoursePlan(courseData, true);
            planModel.restoreContinueState();
            StartRunManager.getInstance().start(activity, StartRunManager.RunType.Course, planModel);
        } else if (10 == recordInfo.planType) {
            // The lesson is loaded asynchronously; the run starts only in handleResult, after the
            // lesson, its id and its video size have been stored in VideoRunDataManager.
            TreadmillVideoRepository.getInstance()
                .getVideoLesson(recordInfo.planId)
                .subscribe(new BaseResultCallBack<VideoLesson>() {
                    @Override
                    public void handleResult(VideoLesson videoLesson) {
                        VideoRunDataManager.setCurrentLesson(videoLesson);
                        VideoRunDataManager.setSavedLessonId(recordInfo.planId);
                        VideoRunDataManager.setLessonVideoSize(videoLesson.size);
                        PlanModel planModel = new PlanModel(SportMode.VIDEO_LESSON_RUN, videoLesson.action);
                        planModel.restoreContinueState();
                        StartRunManager.getInstance().start(activity, StartRunManager.RunType.Video, planModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On error only the base handling runs, so no run starts and the saved
                        // start time is kept.
                        super.onError(throwable);
                    }
                });
        }
    }

    /**
     * 清除保存的跑步状态
     */
    public final void clearSavedRunState() {
        // Only the saved start time is reset; the record in the database is left as it is.
        AppPreferenceManager.setStartRunTime(0);
    }
}
