/*
 * Steps through a rowing lesson's timed actions and maps the session's RowSportModel to a plan
 * type, id and display name. The caller passes the elapsed seconds to refreshAction again and
 * again. The model keeps the second at which the current action ends and reports through
 * ILessonStateCallBack whether the action is still running, a new one has begun, or the list has
 * run out.
 */
package com.eldevik.treadmill.data.model.row;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowActionBean;

import java.io.Serializable;
import java.util.List;

public class RowPlanModel implements Serializable {
    public static final int FREE_ROWING_PLAN_TYPE = 41;
    public static final int VIDEO_COURSE_ROWING_PLAN_TYPE = 42;
    public static final int TV_ROWING_PLAN_TYPE = 43;

    private List<RowActionBean> actionBeanList;
    /**
     * The second at which the current action ends, which is the sum of the durations of every
     * action entered so far.
     */
    private int currentDuration = 0;
    /**
     * Index of the current action; -1 means no action yet, so the first refreshAction call moves
     * to index 0.
     */
    private int actionOrder = -1;
    private RowActionBean currentAction;
    private RowSportModel sportModel;
    public int lessonId;
    public String lessonName;

    /**
     * Leaves actionBeanList null, so refreshAction needs the four-argument constructor.
     */
    public RowPlanModel(RowSportModel sportModel) {
        this.sportModel = sportModel;
    }

    public RowPlanModel(RowSportModel sportModel, List<RowActionBean> actionBeanList, int lessonId, String lessonName) {
        this.actionBeanList = actionBeanList;
        this.sportModel = sportModel;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
    }


    public List<RowActionBean> getActionBeanList() {
        return actionBeanList;
    }

    /**
     * Example with actions of 30 and 20 seconds: 0 enters action 0 with end 30, 10 gives
     * ACTION_NORMAL, 30 enters action 1 with end 50, and 50 runs past the list and reports
     * LESSON_FINISH with the last action. Every later call reports LESSON_FINISH again.
     */
    public void refreshAction(int duration, ILessonStateCallBack iLessonStateCallBack) {
        if (duration >= currentDuration) {
            actionOrder++;
            if (actionOrder > actionBeanList.size() - 1) {
                iLessonStateCallBack.setLessonState(currentAction, LessonState.LESSON_FINISH);
            } else {
                currentDuration += actionBeanList.get(actionOrder).duration;

                currentAction = actionBeanList.get(actionOrder);
                // ACTION_FINISH carries the action just entered, not the one that ended.
                iLessonStateCallBack.setLessonState(currentAction, LessonState.ACTION_FINISH);

            }
        } else {
            iLessonStateCallBack.setLessonState(currentAction, LessonState.ACTION_NORMAL);
        }
    }

    public enum LessonState {
        ACTION_NORMAL,
        ACTION_FINISH,
        LESSON_FINISH,

    }

    public int getPlanType() {
        switch (sportModel) {
            case TV_ROWING:
                return TV_ROWING_PLAN_TYPE;
            case FREE_ROWING:
                return FREE_ROWING_PLAN_TYPE;
            case VIDEO_COURSE_ROWING:
                return VIDEO_COURSE_ROWING_PLAN_TYPE;
            default:
                return 0;
        }
    }

    public int getPlanId() {
        switch (sportModel) {
            case TV_ROWING:
                return RowSportModel.TV_ROWING_TYPE;
            case FREE_ROWING:
                return RowSportModel.FREE_ROWING_TYPE;
            case VIDEO_COURSE_ROWING:
                return RowSportModel.VIDEO_COURSE_ROWING_TYPE;
            default:
                return 0;
        }
    }

    /**
     * The video course name fills the video-course title format with the row course title and
     * lessonName.
     */
    public String getPlanName() {
        switch (sportModel) {
            case TV_ROWING:
                return AppHolder.getContext().getString(R.string.tv_row);
            case FREE_ROWING:
                return AppHolder.getContext().getString(R.string.free_row);
            case VIDEO_COURSE_ROWING:
                return String.format(AppHolder.getContext().getString(R.string.video_course_title_key), AppHolder.getContext().getString(R.string.video_course_row_course_title_key), lessonName);
            default:
                return "";
        }
    }


    public interface ILessonStateCallBack {
        void setLessonState(RowActionBean rowActionBean, LessonState lessonState);
    }


}
