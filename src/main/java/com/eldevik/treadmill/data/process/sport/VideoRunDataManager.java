/*
 * Static helpers that read and write video-run lesson data through AppPreferenceManager. These
 * include the lesson, its id, goal and video size, the level and the coach id. The class keeps no
 * state of its own, so every call reads the preferences again.
 */
package com.eldevik.treadmill.data.process.sport;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;

public class VideoRunDataManager {

    /**
     * 获取当前的课程信息
     * @return
     */
    public static VideoLesson getCurrentLesson(){
        // Returns whatever AppPreferenceManager stores for the video-run lesson.
        return  AppPreferenceManager.getVideoRunLesson();
    }

    public static void setCurrentLesson(VideoLesson lesson) {
        // A null lesson is ignored, and the stored lesson stays as it was.
        if (lesson != null)
           AppPreferenceManager.setVideoRunLesson(lesson);
    }

    public static int getSavedLessonId() {
        return AppPreferenceManager.getVideoRunLessonId();
    }

    public static void setSavedLessonId(int id) {
        // An id of 0 is ignored, so the stored id is never cleared this way.
        if (id != 0 )
           AppPreferenceManager.setVideoRunLessonId(id);
    }

    /**
     * 获取当前课程的目标
     *
     * @return
     */
    public static int getCurrentRunGoal(){
        // Returns the stored lesson's run_goal, or 0 when no lesson is stored.
        VideoLesson lesson = AppPreferenceManager.getVideoRunLesson();
        if (lesson != null){
            return lesson.run_goal;
        }

        return 0;
    }

    public static int getLessonVideoSize() {
        int size = AppPreferenceManager.getLessonVideoSize();
        return size;
    }

    public static void setLessonVideoSize(int size) {
        AppPreferenceManager.setLessonVideoSize(size);
    }

    /**
     * 设置当前的运动课程等级
     *
     * @param currentCourseLevelType
     */
    public static void setSportLevel(String currentCourseLevelType) {
        // The digits are checked in order from 1 to 5, and the first one found anywhere in the
        // text wins. "level2" gives 2, "13" gives 1, and text with none of those digits gives 0. A
        // null argument throws.
        if (currentCourseLevelType.contains("1")) {
            AppPreferenceManager.setVideoLessonLevel(1);
        } else if (currentCourseLevelType.contains("2")) {
            AppPreferenceManager.setVideoLessonLevel(2);
        } else if (currentCourseLevelType.contains("3")) {
            AppPreferenceManager.setVideoLessonLevel(3);
        } else if (currentCourseLevelType.contains("4")) {
            AppPreferenceManager.setVideoLessonLevel(4);
        } else if (currentCourseLevelType.contains("5")) {
            AppPreferenceManager.setVideoLessonLevel(5);
        } else
            AppPreferenceManager.setVideoLessonLevel(0);
    }

    /**
     * 获取课程等级
     * @return
     */
    public static int getSportLevel(){
        // Returns the level last stored by setSportLevel through the preferences.
        return AppPreferenceManager.getVideoLessonLevel();
    }

    public static void setCoachId(int coachId) {
        AppPreferenceManager.setCoachId(coachId);
    }

    public static int getCoachId() {
        return AppPreferenceManager.getCoachId();
    }

}
