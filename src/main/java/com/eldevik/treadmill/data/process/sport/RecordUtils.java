/*
 * Turns the current sport mode and the course state held by the StartRunDataManager singleton into
 * numeric record types, plan icons and course identifiers for a run record. getSportType switches
 * on SportMode and, for course and menstrual modes, reads courseStatusCode and menstrualDays from
 * the shared course data. Most course accessors return "" or 0 when course data or its current
 * detail is absent. getCourseStatusType and getCourseOrder dereference that data directly, so it
 * must be set before they run. Video lesson name and id come from VideoRunDataManager instead.
 */
package com.eldevik.treadmill.data.process.sport;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseData;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.process.start.StartRunDataManager;
import com.eldevik.treadmill.utils.CoreUtils;

public class RecordUtils {


    /**
     * Returns a drawable resource id for a plan type. Free rowing shares the icon of 4, video
     * rowing shares the icon of 10, and every unlisted type gets the default icon.
     */
    public static int getPlanIconRes(int planType) {
        // The two RowPlanModel constants share a switch with 10, 5 and 4, so Java requires them to
        // hold other values or the switch would not compile.
        switch (planType) {
            case 10:
                return 2131165342;
            case 5:
                return 2131165340;
            case 4:
                return 2131165337;
            case RowPlanModel.FREE_ROWING_PLAN_TYPE:
                return 2131165337;
            case RowPlanModel.VIDEO_COURSE_ROWING_PLAN_TYPE:
                return 2131165342;
            default:
                return 2131165336;
        }
    }

    public static int getSportType(SportMode currentMode) {
        // Modes not listed below, and any mode added to SportMode later, keep the 0 default; a
        // null mode throws NullPointerException when the switch runs.
        int sportType = 0;
        switch (currentMode) {
            case RECOVERY:
                sportType = 2;
                break;
            case FREE_RUN_FREE:
            case VIDEO_RUN:
            case BEGINNER_GUIDE:
            case FREE_RUN_DISTANCE:
            case FREE_RUN_TIME:
            case FREE_RUN_CALORIE:
            case FREE_RUN_INTERVAL_SUPER:
            case FREE_RUN_INTERVAL_ADVANCED:
            case FREE_RUN_INTERVAL_BEGINNER:
            case FREE_RUN_INTERVAL_MEDIUM:
                sportType = 4;
                break;
            case COURSE:
                // Course runs resolve to 7 or 1 from the course status code.
                sportType = getCourseStatusType();
                break;
            case MENSTRUATION:
                // Menstrual-course runs resolve to 3, 6, 8 or 9 from the status code and day
                // count.
                sportType = getMenstrualCourseType();
                break;
            case OUTDOOR_FREE:
            case OUTDOOR_DISTANCE:
            case OUTDOOR_TIME:
                sportType = 5;
                break;
            case VIDEO_LESSON_RUN:
                sportType = 10;
                break;
        }
        return sportType;
    }

    /**
     * Rejects only 0, 5, 4 and 10, so any other value, including negatives, counts as supported;
     * for example 7 returns true and 10 returns false.
     */
    public static boolean isSupportedPlanType(int planType) {
        if (planType == 0
                || planType == 5
                || planType == 4
                || planType == 10) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same test as isSupportedPlanType except 10 is not excluded, so isBasicPlanType(10) is true
     * while isSupportedPlanType(10) is false.
     */
    public static boolean isBasicPlanType(int planType) {
        if (planType == 0
                || planType == 5
                || planType == 4) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isOutdoorPlanType(int planType) {
        return planType == 5;
    }

    public static int getMenstrualCourseType() {
        int type = 0;
        try {
            // Both reads call getCourseData(), so missing course data throws here and the catch
            // below yields 3.
            int sportGoal = StartRunDataManager.getInstance().getCourseData().courseStatusCode;
            int day = StartRunDataManager.getInstance().getCourseData().menstrualDays;
            switch (sportGoal) {
                case 2401:
                case 2402:
                case 2403:
                    // Only days 0, 1 and 2 take the first branch; for code 2405, day 2 gives 9,
                    // while day 3 or a negative day gives 8.
                    if (day >= 0 && day < 3)
                        type = 6;
                    else
                        type = 3;
                    break;
                case 2404:
                case 2405:
                case 2406:
                    if (day >= 0 && day < 3)
                        type = 9;
                    else
                        type = 8;

                    break;
                default:
                    type = 3;
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as absent course data, is reported and falls back to 3, the same
            // value as an unknown status code.
            CoreUtils.reportException(e);
            type = 3;
        }
        return type;
    }

    public static int getCourseStatusType() {
        int type = 1;
        // No null guard or catch here, so absent course data surfaces as an exception to
        // getSportType's caller.
        int sportGoal = StartRunDataManager.getInstance().getCourseData().courseStatusCode;
        switch (sportGoal) {
            case 2201:
            case 2202:
            case 2203:
            // Codes 2404 to 2406 also appear in getMenstrualCourseType, where they map to 8 or 9
            // instead of 7.
            case 2404:
            case 2405:
            case 2406:
                type = 7;
                break;
            default:
                type = 1;
                break;
        }
        return type;
    }

    public static String getUmengEventName() {
        try {
            if (StartRunDataManager.getInstance().getCourseData() != null) {
                String type = StartRunDataManager.getInstance().getCourseData().mainInfo.getButtonType();
                // Switching on a null String throws NullPointerException, which the catch reports
                // before the method returns null.
                switch (type) {
                    case "0":
                        return "umeng_1_1_1_64";
                    case "1":
                        return "umeng_1_1_1_67";
                    case "2":
                        return "umeng_1_1_1_68";
                }
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        // Reached for missing course data, button types other than "0", "1" or "2", and any caught
        // exception.
        return null;
    }

    public static String getCourseName() {
        try {
            if (StartRunDataManager.getInstance().getCourseData() != null && StartRunDataManager.getInstance().getCourseData().courseCurrentDetail != null) {
                return StartRunDataManager.getInstance().getCourseData().courseCurrentDetail.getCourseName();
            } else {
                return "";
            }
        } catch (Exception e) {
            // Unlike the id and order accessors, this fallback does not report the exception.
            return "";
        }
    }

    public static String getCourseIdString() {
        try {
            if (StartRunDataManager.getInstance().getCourseData() != null && StartRunDataManager.getInstance().getCourseData().courseCurrentDetail != null) {
                // Same guard as getCourseId, but the result is rendered as text so absence gives
                // "" rather than 0.
                int courseId = StartRunDataManager.getInstance().getCourseData().courseCurrentDetail.getCourseId();
                return String.valueOf(courseId);
            } else {
                return "";
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
            return "";
        }
    }

    public static int getCourseId() {
        try {
            if (StartRunDataManager.getInstance().getCourseData() != null && StartRunDataManager.getInstance().getCourseData().courseCurrentDetail != null) {
                int courseId = StartRunDataManager.getInstance().getCourseData().courseCurrentDetail.getCourseId();
                return courseId;
            } else {
                // Missing course data or detail returns 0, the same value a course with id 0 would
                // give.
                return 0;
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
            return 0;
        }
    }

    public static String getCourseOrderString() {
        try {
            if (StartRunDataManager.getInstance().getCourseData() != null && StartRunDataManager.getInstance().getCourseData().courseCurrentDetail != null) {
                int order = StartRunDataManager.getInstance().getCourseData().courseCurrentDetail.getOrder();
                return String.valueOf(order);
            } else {
                return "";
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
            return "";
        }
    }

    public static int getCourseOrder() {
        // Unguarded: a null course data or current detail throws to the caller.
        return StartRunDataManager.getInstance().getCourseData().courseCurrentDetail.getOrder();
    }

    /**
     * 获得额外距离
     */
    public static int getAdditionalDistance() {
        CourseData courseData = StartRunDataManager.getInstance().getCourseData();
        if (courseData != null && courseData.courseCurrentDetail != null) {
            // Only the missing-data case is handled; no exception catch is present.
            return courseData.courseCurrentDetail.getAdditionalDistance();
        }
        return 0;
    }

    /**
     * 获得额外时长
     */
    public static int getAdditionalDuration() {
        CourseData courseData = StartRunDataManager.getInstance().getCourseData();
        if (courseData != null && courseData.courseCurrentDetail != null) {
            return courseData.courseCurrentDetail.getAdditionalDuration();
        }
        return 0;
    }

    public static String getVideoLessonName() {
        VideoLesson currentLesson = VideoRunDataManager.getCurrentLesson();
        String lessonName;
        if (currentLesson != null) {
            lessonName = currentLesson.plan_name;
        } else {
            // Without a current lesson, a localized string resource is returned so the name is
            // never null from this branch.
            lessonName = AppHolder.getContext().getString(2131822011);
        }
        return lessonName;
    }

    public static int getVideoLessonId() {
        return VideoRunDataManager.getSavedLessonId();
    }
}
