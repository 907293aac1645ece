/*
 * Names each kind of workout and converts between a mode and its numeric plan id both ways;
 * getPlanId and getSportMode are inverses for the modes with a fixed id. Course-style modes and
 * video lessons have no fixed id. Their id and name come from RecordUtils at call time, and their
 * level and order come from course data in StartRunDataManager or from VideoRunDataManager. The
 * is... predicates group modes into families, and the voice, danmaku and cool-down checks are
 * built from those groups. Display names are read from string resources through AppHolder's
 * context.
 */
package com.eldevik.treadmill.data.entity.sport;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.process.sport.RecordUtils;
import com.eldevik.treadmill.data.process.sport.VideoRunDataManager;
import com.eldevik.treadmill.data.process.start.StartRunDataManager;

import java.io.Serializable;
import java.util.Locale;

/**
 * 运动模式
 */

public enum SportMode implements Serializable {
    //未设置运动模式
    UNKNOWN_NOT_SET,
    //课程运动
    COURSE,
    //自由跑：自由、距离、时间、热量
    FREE_RUN_FREE, FREE_RUN_DISTANCE, FREE_RUN_TIME, FREE_RUN_CALORIE,
    //快走间歇，慢跑间歇，跑步间歇，冲刺间歇
    FREE_RUN_INTERVAL_BEGINNER, FREE_RUN_INTERVAL_MEDIUM, FREE_RUN_INTERVAL_ADVANCED, FREE_RUN_INTERVAL_SUPER,
    //户外跑步：户外-自由跑,户外-里程记录,户外-时间记录
    OUTDOOR_FREE, OUTDOOR_DISTANCE, OUTDOOR_TIME,
    //恢复
    RECOVERY,
    //生理期
    MENSTRUATION,
    //初级：入门指导
    BEGINNER_GUIDE,
    //自由跑视频
    VIDEO_RUN,

    //视频课程
    VIDEO_LESSON_RUN;

    /**
     * Reverses getPlanId for the thirteen modes with a fixed id, e.g. 302 gives
     * FREE_RUN_INTERVAL_MEDIUM and 201 gives OUTDOOR_FREE. COURSE, RECOVERY, MENSTRUATION and
     * VIDEO_LESSON_RUN have no case here. Their runtime ids therefore map back to UNKNOWN_NOT_SET
     * unless the number equals one listed here.
     */
    public static SportMode getSportMode(int planId) {
        switch (planId) {
            case PLAN_FREE_RUN_FREE:
                return SportMode.FREE_RUN_FREE;
            case PLAN_FREE_RUN_DISTANCE:
                return SportMode.FREE_RUN_DISTANCE;
            case PLAN_FREE_RUN_TIME:
                return SportMode.FREE_RUN_TIME;
            case PLAN_FREE_RUN_CALORIE:
                return SportMode.FREE_RUN_CALORIE;
            case PLAN_OUTDOOR_FREE:
                return SportMode.OUTDOOR_FREE;
            case PLAN_OUTDOOR_DISTANCE:
                return SportMode.OUTDOOR_DISTANCE;
            case PLAN_OUTDOOR_TIME:
                return SportMode.OUTDOOR_TIME;
            case PLAN_INTERVAL_BEGINNER:
                return SportMode.FREE_RUN_INTERVAL_BEGINNER;
            case PLAN_INTERVAL_MEDIUM:
                return SportMode.FREE_RUN_INTERVAL_MEDIUM;
            case PLAN_INTERVAL_ADVANCED:
                return SportMode.FREE_RUN_INTERVAL_ADVANCED;
            case PLAN_INTERVAL_SUPER:
                return SportMode.FREE_RUN_INTERVAL_SUPER;
            case PLAN_BEGINNER_GUIDE:
                return SportMode.BEGINNER_GUIDE;
            case PLAN_VIDEO_RUN:
                return SportMode.VIDEO_RUN;
        }
        // Any unmatched id lands here, including the 0 that getPlanId returns for UNKNOWN_NOT_SET.
        return SportMode.UNKNOWN_NOT_SET;
    }

    // 自由跑计划类型
    private final static int PLAN_FREE_RUN_FREE = 101;
    private final static int PLAN_FREE_RUN_DISTANCE = 102;
    private final static int PLAN_FREE_RUN_TIME = 103;
    /**
     * This one is public, like the interval ids below, while the other free-run, outdoor, video
     * and guide ids are private to this enum.
     */
    public final static int PLAN_FREE_RUN_CALORIE = 104;

    // 自由跑视频
    private final static int PLAN_VIDEO_RUN = 501;

    // 自由间歇计划类型
    public final static int PLAN_INTERVAL_BEGINNER = 301;
    public final static int PLAN_INTERVAL_MEDIUM = 302;
    public final static int PLAN_INTERVAL_ADVANCED = 303;
    public final static int PLAN_INTERVAL_SUPER = 304;

    // 户外运动计划类型
    private final static int PLAN_OUTDOOR_FREE = 201;
    private final static int PLAN_OUTDOOR_DISTANCE = 202;
    private final static int PLAN_OUTDOOR_TIME = 203;

    private final static int PLAN_BEGINNER_GUIDE = 50001;

    /**
     * True only for the four treadmill free-run modes; outdoor modes are excluded.
     */
    public boolean isSupportVoiceControl() {
        return isFreeRun();
    }

    /**
     * Covers course-style, interval and treadmill free-run modes. Outdoor, beginner guide and both
     * video modes return false.
     */
    public boolean isSupportDanmakuControl() {
        return isCourseRun() || isFreeRunInterval() || isFreeRun();
    }

    /**
     * Differs from the danmaku set: treadmill free runs have no cool-down, while the beginner
     * guide does.
     */
    public boolean hasCoolDown() {
        return isCourseRun() || isFreeRunInterval() || isBeginGuide();
    }

    public boolean isBeginGuide() {
        return this == BEGINNER_GUIDE;
    }

    public boolean isFreeRun() {
        return this == FREE_RUN_FREE || this == FREE_RUN_TIME ||
                this == FREE_RUN_DISTANCE || this == FREE_RUN_CALORIE;
    }

    public boolean isFreeRunInterval() {
        return this == FREE_RUN_INTERVAL_BEGINNER || this == FREE_RUN_INTERVAL_MEDIUM
                || this == FREE_RUN_INTERVAL_ADVANCED || this == FREE_RUN_INTERVAL_SUPER;
    }

    /**
     * RECOVERY and MENSTRUATION count as course runs, so they take the course id, name, level and
     * order paths below.
     */
    public boolean isCourseRun() {
        return this == COURSE || this == MENSTRUATION
                || this == RECOVERY;
    }

    public boolean isVideoLessonRun() {
        return this == VIDEO_LESSON_RUN;
    }

    /**
     * Unlike isFreeRun, this spans treadmill and outdoor, but only the open-ended variant of each.
     */
    public boolean isFreeMode() {
        return this == FREE_RUN_FREE || this == OUTDOOR_FREE;
    }

    /**
     * Every mode except UNKNOWN_NOT_SET has a case. Course-style and video-lesson ids are read
     * from RecordUtils on each call, not from a constant.
     */
    public int getPlanId() {
        switch (this) {
            case COURSE:
            case RECOVERY:
            case MENSTRUATION:
                return RecordUtils.getCourseId();
            case FREE_RUN_INTERVAL_BEGINNER:
                return PLAN_INTERVAL_BEGINNER;
            case FREE_RUN_INTERVAL_MEDIUM:
                return PLAN_INTERVAL_MEDIUM;
            case FREE_RUN_INTERVAL_ADVANCED:
                return PLAN_INTERVAL_ADVANCED;
            case FREE_RUN_INTERVAL_SUPER:
                return PLAN_INTERVAL_SUPER;
            case FREE_RUN_FREE:
                return PLAN_FREE_RUN_FREE;
            case FREE_RUN_DISTANCE:
                return PLAN_FREE_RUN_DISTANCE;
            case FREE_RUN_TIME:
                return PLAN_FREE_RUN_TIME;
            case OUTDOOR_FREE:
                return PLAN_OUTDOOR_FREE;
            case OUTDOOR_DISTANCE:
                return PLAN_OUTDOOR_DISTANCE;
            case OUTDOOR_TIME:
                return PLAN_OUTDOOR_TIME;
            case BEGINNER_GUIDE:
                return PLAN_BEGINNER_GUIDE;
            case VIDEO_RUN:
                return PLAN_VIDEO_RUN;
            case VIDEO_LESSON_RUN:
                return RecordUtils.getVideoLessonId();
            case FREE_RUN_CALORIE:
                return PLAN_FREE_RUN_CALORIE;
        }
        // Reached only by UNKNOWN_NOT_SET.
        return 0;
    }

    /**
     * Joins the free-run label and the given name with a hyphen, e.g. labels A and B give A-B.
     */
    private String getFreeRunPlanName(String planName) {
        return String.format(Locale.CHINA, "%s-%s", AppHolder.getContext().getString(R.string.free_run), planName);
    }

    /**
     * Treadmill and outdoor variants of free, distance and time share one title each. Only the
     * four interval modes get the free-run prefix, and FREE_RUN_CALORIE uses its resource string
     * alone.
     */
    public String getPlanName() {
        switch (this) {
            case COURSE:
            case RECOVERY:
            case MENSTRUATION:
                return RecordUtils.getCourseName();
            case FREE_RUN_INTERVAL_BEGINNER:
                return getFreeRunPlanName(AppHolder.getContext().getString(R.string.interval_type_beginner_05));
            case FREE_RUN_INTERVAL_MEDIUM:
                return getFreeRunPlanName(AppHolder.getContext().getString(R.string.interval_type_medium_06));
            case FREE_RUN_INTERVAL_ADVANCED:
                return getFreeRunPlanName(AppHolder.getContext().getString(R.string.interval_type_advanced_04));
            case FREE_RUN_INTERVAL_SUPER:
                return getFreeRunPlanName(AppHolder.getContext().getString(R.string.interval_type_super_07));
            case FREE_RUN_FREE:
            case OUTDOOR_FREE:
                return AppHolder.getContext().getString(R.string.free_run_free_title);
            case FREE_RUN_DISTANCE:
            case OUTDOOR_DISTANCE:
                return AppHolder.getContext().getString(R.string.free_run_distance_title);
            case FREE_RUN_TIME:
            case OUTDOOR_TIME:
                return AppHolder.getContext().getString(R.string.free_run_time_title);
            case BEGINNER_GUIDE:
                return AppHolder.getContext().getString(R.string.beginner_beginner_title);
            case VIDEO_RUN:
                return AppHolder.getContext().getString(R.string.video_run);
            case VIDEO_LESSON_RUN:
                return RecordUtils.getVideoLessonName();
            case FREE_RUN_CALORIE:
                return AppHolder.getContext().getString(R.string.the_calorie);
        }
        // Only UNKNOWN_NOT_SET gets the empty name.
        return "";
    }

    public String getCourseLevelName() {
        // The course data and its current detail are both checked for null before the level is
        // read. Each check fetches them again from the shared StartRunDataManager instance.
        if (isCourseRun() && null != StartRunDataManager.getInstance().getCourseData()
                && null != StartRunDataManager.getInstance().getCourseData().courseCurrentDetail) {
            return StartRunDataManager.getInstance().getCourseData().courseCurrentDetail.getCourseLevelName();
        }
        if (isVideoLessonRun()) {
            // e.g. level 3 gives "L3".
            return "L" + VideoRunDataManager.getSportLevel();
        }
        // Modes that are neither course-style nor video lessons get an empty level, as do course
        // runs whose data or detail is missing.
        return "";
    }

    public int getPlanOrder() {
        if (isCourseRun()) {
            // Any exception, such as from missing course data or detail, becomes order 0, so a 0
            // result may mean either missing data or a real order of 0.
            try {
                return StartRunDataManager.getInstance().getCourseData().courseCurrentDetail.getOrder();
            } catch (Exception e) {
                return 0;
            }
        }
        // Every mode that is not course-style gets 0 without touching the course data.
        return 0;
    }
}
