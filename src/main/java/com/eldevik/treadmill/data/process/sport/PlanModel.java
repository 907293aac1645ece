/*
 * Models a treadmill workout plan as an ordered list of ActionModel steps and tracks which step is
 * running. Most constructors build the list from action infos, a bundled JSON lesson, a single
 * distance or time goal, or a free-run speed and slope, and then point currentAction at step
 * currentActionOrder. During a run, checkActionState asks the current step whether it is done and
 * moves on through advanceToNextAction. Each move adds the finished step's duration to
 * currentActionStartDuration, which therefore holds the plan time elapsed before the current step.
 * restoreContinueState reloads the position from a stored RecordInfo for a resumed run, and the
 * Parcelable methods carry the whole state between components.
 */
package com.eldevik.treadmill.data.process.sport;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.db.treadmill.RecordInfo;
import com.eldevik.treadmill.data.db.treadmill.RecordInfoUtils;
import com.eldevik.treadmill.data.entity.plan.ActionInfo;
import com.eldevik.treadmill.data.entity.plan.FreeRunIntervalPlan;
import com.eldevik.treadmill.data.entity.plan.Lesson;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PlanModel implements Parcelable {

    /**
     * getActionType derives this from the step's position in the plan and from the sport mode.
     */
    public enum ActionType {
        WARM_UP, NORMAL, ADDITIONAL, COOL_DOWN
    }

    public static final Creator<PlanModel> CREATOR = new Creator<PlanModel>() {
        @Override
        public PlanModel createFromParcel(Parcel in) {
            return new PlanModel(in);
        }

        @Override
        public PlanModel[] newArray(int size) {
            return new PlanModel[size];
        }
    };

    private static final String TAG = PlanModel.class.getSimpleName();
    public int currentActionOrder;
    public SportMode sportMode;
    public ActionModel currentAction;
    public List<ActionModel> actions;
    public int currentActionStartDuration;


    /**
     * Leaves actions null. getTotalDuration returns 0 in that case, but every method that indexes
     * actions needs the list to be set first.
     */
    public PlanModel(SportMode sportMode) {
        this.sportMode = sportMode;
        currentActionOrder = 0;
        currentActionStartDuration = 0;
        currentAction = new ActionModel();
    }

    public PlanModel(SportMode sportMode, List<ActionInfo> actionInfos) {
        this(sportMode);
        // The listed modes use the given infos. BEGINNER_GUIDE and VIDEO_RUN ignore them and load
        // a bundled JSON lesson, and any other mode gets an empty list.
        switch (sportMode) {
            case COURSE:
            case MENSTRUATION:
            case RECOVERY:
            case FREE_RUN_INTERVAL_BEGINNER:
            case FREE_RUN_INTERVAL_MEDIUM:
            case FREE_RUN_INTERVAL_ADVANCED:
            case FREE_RUN_INTERVAL_SUPER:
            case VIDEO_LESSON_RUN:
                actions = toActionModels(actionInfos, sportMode);
                break;
            case BEGINNER_GUIDE:
                Lesson lesson = loadGuideLesson();
                actions = toActionModels(lesson.getActions(), sportMode);
                break;
            case VIDEO_RUN:
                Lesson videoLesson = loadVideoSportLesson();
                actions = toActionModels(videoLesson.getActions(), sportMode);
                break;
            default:
                actions = new ArrayList<>();
                break;
        }
        // With an empty list, from the default branch or from empty infos, get(0) throws
        // IndexOutOfBoundsException.
        currentAction = actions.get(currentActionOrder);
    }

    public PlanModel(SportMode sportMode, int planTotalDistance, int planTotalDuration, int speed, int slope) {
        this(sportMode);
        actions = new ArrayList<>();
        // Only FREE_RUN_DISTANCE and FREE_RUN_TIME add a step. Any other mode leaves the list
        // empty, so the get(0) below throws.
        if (sportMode == SportMode.FREE_RUN_DISTANCE) {
            ActionModel actionSection = new ActionModel(planTotalDistance, 0, speed, slope);
            actions.add(actionSection);
        } else if (sportMode == SportMode.FREE_RUN_TIME) {
            ActionModel actionSection = new ActionModel(0, planTotalDuration, speed, slope);
            actions.add(actionSection);
        }
        currentAction = actions.get(currentActionOrder);
    }

    public PlanModel(int freeSpeed,
                     int freeSlope) {
        this(SportMode.FREE_RUN_FREE);
        actions = new ArrayList<>();
        ActionModel actionSection = new ActionModel(freeSpeed, freeSlope);
        actions.add(actionSection);
        currentAction = actions.get(currentActionOrder);
    }

    /**
     * The read order must mirror writeToParcel. currentActionStartDuration is parcelled last.
     */
    private PlanModel(Parcel in) {
        sportMode = (SportMode) in.readSerializable();
        actions = new ArrayList<>();
        in.readList(actions, ActionModel.class.getClassLoader());
        currentActionOrder = in.readInt();
        currentAction = (ActionModel) in.readSerializable();
        currentActionStartDuration = in.readInt();
    }


    /**
     * Creates one ActionModel per info and keeps the input order.
     */
    public static List<ActionModel> toActionModels(List<ActionInfo> actionInfos, SportMode sportMode) {
        List<ActionModel> actionModels = new ArrayList<>();
        for (ActionInfo actionInfo : actionInfos) {
            ActionModel actionModel = new ActionModel(actionInfo, sportMode);
            actionModels.add(actionModel);
        }
        return actionModels;
    }

    public static Lesson loadGuideLesson() {
        // Parses guide.json as a FreeRunIntervalPlan and uses only its first lesson, so a plan
        // with no lessons throws.
        String json = FileUtils.readFile("guide.json");
        Gson gson = new Gson();
        FreeRunIntervalPlan plan = gson.fromJson(json, FreeRunIntervalPlan.class);
        return plan.getLessons().get(0);
    }

    public static Lesson loadVideoSportLesson() {
        // Same as loadGuideLesson, but reads video_sport.json.
        String json = FileUtils.readFile("video_sport.json");
        Gson gson = new Gson();
        FreeRunIntervalPlan plan = gson.fromJson(json, FreeRunIntervalPlan.class);
        return plan.getLessons().get(0);
    }

    public void restoreContinueState() {
        // A positive stored start time marks a resumed run. Otherwise the position is left as
        // built, and only currentAction is reloaded below.
        boolean isContinueFlag = AppPreferenceManager.getStartRunTime() > 0;

        if (isContinueFlag) {
            RecordInfo infoTemp = RecordInfoUtils.selectByTime(AppPreferenceManager.getStartRunTime());

            currentActionOrder = infoTemp.continue_run_index;
            // sec is the time in seconds since the stored record ended. For example, 600 s lies
            // between 300 s and 12 h, so the saved continue_run_offset_duration is used; 200 s
            // falls to current_action_start_duration instead.
            long sec = System.currentTimeMillis() / 1000 - infoTemp.endTimestamp;

            // >300秒小于12小时就择中
            if (sec > 300 && sec < 60 * 60 * 12) {
                // Video lesson runs ignore the stored offsets in both branches and recompute the
                // start from the durations of the earlier steps.
                if (getSportMode().isVideoLessonRun()) {
                    currentActionStartDuration = sumPreviousActionDuration();
                } else {
                    currentActionStartDuration = infoTemp.continue_run_offset_duration;
                }
            } else {
                if (getSportMode().isVideoLessonRun()) {
                    currentActionStartDuration = sumPreviousActionDuration();
                } else {
                    currentActionStartDuration = infoTemp.current_action_start_duration;
                }
            }
        }

        // The restored index must be inside actions, or this get throws.
        currentAction = actions.get(currentActionOrder);
        AppLog.logError(TAG, "currentActionOrder ==>" + currentActionOrder
                + ",currentActionStartDuration==>" + currentActionStartDuration
                + ",currentActionModel==>" + currentAction.getName());
    }

    /**
     * Adds the durations of all steps before the current one and stops early if the index passes
     * the list end. For example, durations 300, 600 and 900 with currentActionOrder 2 give 900.
     */
    public int sumPreviousActionDuration() {
        int sumDuration = 0;
        for (int i = 0; i < currentActionOrder; i++) {
            if(i>=actions.size()){
                break;
            }

            ActionModel actionModel = actions.get(i);
            sumDuration += actionModel.getDuration();
        }
        return sumDuration;
    }

    /**
     * Returns ACTION_NORMAL while the step runs. For modes with a cool-down, finishing any of the
     * last two steps advances and then reports ACTION_FINISH if the plan now sits on a final
     * COOL_DOWN step, otherwise LESSON_FINISH. For example, with 5 course steps, finishing step 3
     * moves to step 4, which is the cool-down. Without a cool-down, finishing the last step gives
     * LESSON_FINISH.
     */
    public BaseRunModel.LessonState checkActionState(int currentActionDistance, int currentActionDuration) {
        boolean isActionFinished = currentAction.isFinished(currentActionDistance, currentActionDuration);
        if (!isActionFinished) {
            return BaseRunModel.LessonState.ACTION_NORMAL;
        } else {
            if (sportMode.hasCoolDown()) {
                if ((currentActionOrder + 2) >= actions.size()) {
                    try {
                        advanceToNextAction();
                        if ((currentActionOrder + 1) == actions.size()
                                && getActionType() == ActionType.COOL_DOWN) {
                            return BaseRunModel.LessonState.ACTION_FINISH;
                        } else {
                            return BaseRunModel.LessonState.LESSON_FINISH;
                        }
                    } catch (Exception e) {
                        CoreUtils.reportException(e);
                        return BaseRunModel.LessonState.LESSON_FINISH;
                    }
                }
            } else {
                if ((currentActionOrder + 1) >= actions.size()) {
                    return BaseRunModel.LessonState.LESSON_FINISH;
                }
            }
        }

        // Reached for any finished step that is not in the end cases above: move to the next step
        // and report ACTION_FINISH.
        advanceToNextAction();
        return BaseRunModel.LessonState.ACTION_FINISH;
    }

    /**
     * Does nothing on the last step, so this method never moves currentActionOrder to
     * actions.size(). For example, a start of 0 and a finished step of 300 s give a new start of
     * 300.
     */
    public void advanceToNextAction() {
        if ((currentActionOrder + 1) < actions.size()) {
            currentActionOrder++;
            currentActionStartDuration += currentAction.getDuration();
            currentAction = actions.get(currentActionOrder);
            AppLog.logError(TAG, "currentActionStartDuration = " + currentActionStartDuration);
        }
    }

    /**
     * Jumps to the first cool-down step and leaves the state unchanged if there is none.
     * currentActionStartDuration is not adjusted here.
     */
    public void seekToCoolDownAction() {
        for (int i = 0; i < actions.size(); i++) {
            ActionModel actionModel = actions.get(i);
            if (!actionModel.isCoolDown()) {
                continue;
            }

            currentActionOrder = i;
            currentAction = actionModel;
            break;
        }
    }

    public List<ActionModel> getActions() {
        return actions;
    }

    /**
     * Only course, interval and guide modes get positional types. Index 0 is checked first, so a
     * one-step plan reports WARM_UP. The last index is COOL_DOWN, and middle steps are ADDITIONAL
     * or NORMAL.
     */
    public ActionType getActionType() {
        if (sportMode.isCourseRun()
                || sportMode.isFreeRunInterval()
                || sportMode == SportMode.BEGINNER_GUIDE) {
            if (currentActionOrder == 0) {
                return ActionType.WARM_UP;
            } else if (currentActionOrder == actions.size() - 1) {
                return ActionType.COOL_DOWN;
            }

            if (currentAction.isAddition()) {
                return ActionType.ADDITIONAL;
            }
        }

        return ActionType.NORMAL;
    }

    /**
     * True only when the index reaches the list size, which advanceToNextAction itself never does.
     */
    public boolean isFinished() {
        return currentActionOrder >= actions.size();
    }

    /**
     * Clamped at 0, so on the first step this returns the first step itself.
     */
    public ActionModel getPreviousAction() {
        int previousActionOrder = currentActionOrder - 1;
        if (previousActionOrder <= 0) {
            previousActionOrder = 0;
        }

        return actions.get(previousActionOrder);
    }

    public ActionModel getCurrentAction() {
        return currentAction;
    }


    public int getCurrentActionOrder() {
        return currentActionOrder;
    }

    public boolean isIntervalOrCourse() {
        return sportMode.isFreeRunInterval() || sportMode.isCourseRun();
    }

    public SportMode getSportMode() {
        return sportMode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. currentAction goes through
        // serialization, so after unparcelling it is a separate object from the matching list
        // entry.
        dest.writeSerializable(sportMode);
        dest.writeList(actions);
        dest.writeInt(currentActionOrder);
        dest.writeSerializable(currentAction);
        dest.writeInt(currentActionStartDuration);
    }

    /**
     * 返回总时长
     */
    public int getTotalDuration() {
        // A null list and an empty list both give 0; otherwise the result is the sum of all step
        // durations.
        if (actions == null) {
            return 0;
        }
        if (actions.size() <= 0) {
            return 0;
        }
        int totalDuration = 0;
        for (ActionModel action : actions) {
            totalDuration += action.getDuration();
        }
        return totalDuration;
    }

    public int getCurrentActionStartDuration() {
        return currentActionStartDuration;
    }

}
