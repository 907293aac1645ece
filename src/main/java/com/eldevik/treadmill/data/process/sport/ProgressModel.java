/*
 * Builds per-step progress values and label text for a plan's step list. currentIndex selects the
 * step and must be set through setCurrentIndex before text or remaining values are asked for. A
 * duration of -1 marks a distance-based step, for which distance replaces duration in
 * buildSelectValues and calculateRemainingValue.
 */
package com.eldevik.treadmill.data.process.sport;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.utils.MileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProgressModel {

    public int currentIndex;

    public ProgressModel() {

    }

    /**
     * Gives one value per step, for example a step with duration -1 and distance 2000 followed by
     * a 300 s step gives [2000, 300].
     */
    public static ArrayList<Integer> buildSelectValues(List<ActionModel> actionModels) {
        ArrayList<Integer> values = new ArrayList<>();
        for (int i = 0; i < actionModels.size(); i++) {

            if (actionModels.get(i).getDuration() == -1) {
                values.add(actionModels.get(i).getDistance());
            } else {
                values.add(actionModels.get(i).getDuration());
            }

        }
        return values;
    }

    /**
     * Modes not handled below return an empty string. For a distance goal, 5000 becomes "5.0" plus
     * the kilometre unit. For a time goal, 1800 s gives 30 minutes, 45 s gives 45 seconds and 90 s
     * gives 1 minute 30 seconds.
     */
    public String buildProgressText(List<ActionModel> actionModels, SportMode sportMode) {
        String text = "";
        if (sportMode == SportMode.FREE_RUN_DISTANCE) {
            text = AppHolder.getContext().getString(R.string.run_plan_goal);
            // Locale.CHINA fixes the decimal separator to a point whatever the device locale is.
            text += String.format(Locale.CHINA, "%.1f", actionModels.get(0).getDistance() / 1000.0f);
            text += AppHolder.getContext().getString(R.string.unit_kilometer);
        } else if (sportMode == SportMode.FREE_RUN_TIME) {
            if (actionModels.get(0).getDuration() % 60 == 0) {
                text = AppHolder.getContext().getString(R.string.run_plan_goal) + actionModels.get(0).getDuration() / 60 + AppHolder.getContext().getString(R.string.unit_minute);
            } else if ((actionModels.get(0).getDuration() / 60) == 0 && (actionModels.get(0).getDuration() % 60) != 0) {
                text = AppHolder.getContext().getString(R.string.run_plan_goal) + actionModels.get(0).getDuration() % 60 + AppHolder.getContext().getString(R.string.unit_second);
            } else {
                text = AppHolder.getContext().getString(R.string.run_plan_goal) + actionModels.get(0).getDuration() / 60 + AppHolder.getContext().getString(R.string.unit_minute) + actionModels.get(0).getDuration() % 60 + AppHolder.getContext().getString(R.string.unit_second);
            }

        } else if (sportMode.isFreeRunInterval() || sportMode.isCourseRun() || sportMode == SportMode.BEGINNER_GUIDE) {
            // Interval, course and guide labels use the current step's speed nickname, and
            // MileUtils may replace the kilometre unit.
            if (actionModels.get(currentIndex).getDuration() == -1) {
                text = actionModels.get(currentIndex).getSpeedNickname() + String.format(Locale.CHINA, "%.1f", actionModels.get(currentIndex).getDistance() / 1000.0f)
                        + MileUtils.getInstance().replaceKmUnit(AppHolder.getContext().getString(R.string.unit_kilometer));
            } else if ((actionModels.get(currentIndex).getDuration() / 60) == 0 && (actionModels.get(currentIndex).getDuration() % 60) != 0) {
                text = actionModels.get(currentIndex).getSpeedNickname() + String.format(Locale.CHINA, AppHolder.getContext().getString(R.string.int_format), actionModels.get(currentIndex).getDuration() % 60) + AppHolder.getContext().getString(R.string.unit_second);
            } else {
                // Whole minutes only, so leftover seconds are dropped: 150 s shows as 2 minutes,
                // and a duration of 0 shows as 0 minutes.
                text = actionModels.get(currentIndex).getSpeedNickname() + String.format(Locale.CHINA, AppHolder.getContext().getString(R.string.int_format), actionModels.get(currentIndex).getDuration() / 60) + AppHolder.getContext().getString(R.string.unit_minute);
            }

        }
        return text;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    /**
     * Subtracts the progress made since the step began (run total minus offset) from the step
     * target. For example, target 2000, run distance 3500 and offset 2000 give 500. The distance
     * is truncated to int first, and the result goes negative once the target is passed.
     */
    public int calculateRemainingValue(RunModel runModel, List<ActionModel> actionModels) {
        return actionModels.get(currentIndex).getDuration() == -1 ?
                (actionModels.get(currentIndex).getDistance() - ((int) runModel.getRunData().distance - runModel.getDistanceOffset()))
                : (actionModels.get(currentIndex).getDuration() - (runModel.getRunData().duration - runModel.getDurationOffset()));
    }

}
