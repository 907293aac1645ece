/*
 * Static helpers that work on index ranges of the pressure sample list. PressureManager calls them
 * once per detected step. They return -1 or UNKNOWN on bad input instead of throwing, but only the
 * checks each method makes are covered.
 */
package com.eldevik.treadmill.data.entity.pressure.algorithm;

import com.eldevik.treadmill.data.entity.pressure.data.BasePressureData;
import com.eldevik.treadmill.data.entity.pressure.data.StepData;
import com.eldevik.treadmill.utils.CoreUtils;

import java.util.ArrayList;

public class PressureAlgorithm {

    /**
     * Returns -1 for a null or empty list or when start > end. Otherwise it scans from start up to
     * but not including end. The strict > keeps the earliest maximum: averages [3,9,9,4] with
     * start 0 and end 4 give 1. When start == end, start is returned unchanged.
     */
    public static int getPeak(ArrayList<BasePressureData> basePressureDataList, int startPosition, int endPosition) {
        if (basePressureDataList == null
                || basePressureDataList.size() == 0
                || startPosition > endPosition) {
            return -1;
        }

        int peakPosition = startPosition;
        int maxValue = basePressureDataList.get(peakPosition).getAverage();
        for (int i = startPosition; i < endPosition; ++i) {
            int value = basePressureDataList.get(i).getAverage();
            if (value > maxValue) {
                peakPosition = i;
                maxValue = value;
            }
        }

        return peakPosition;
    }

    /**
     * Returns UNKNOWN for an empty list, a negative new peak, or either peak index above the list
     * size. Otherwise the result comes from the sample at the new peak alone.
     */
    public static StepData.LeftRightFeet isLeftFeet(ArrayList<BasePressureData> basePressureDataList, int peekPositionNew, int peekPositionOld) {
        if (CoreUtils.isListEmpty(basePressureDataList) || peekPositionNew < 0 || basePressureDataList.size() < peekPositionNew || basePressureDataList.size() < peekPositionOld) {
            return StepData.LeftRightFeet.UNKNOWN;
        }

        // A negative old peak means this is the first step, which PressureManager signals with -1.
        if (peekPositionOld < 0) {
            return isLeft(basePressureDataList, peekPositionNew);
        }

        StepData.LeftRightFeet isMoreLeftNewPeak = isLeft(basePressureDataList, peekPositionNew);
        StepData.LeftRightFeet isMoreLeftOldPeak = isLeft(basePressureDataList, peekPositionOld);

        return isMoreLeftNewPeak;
    }

    private static StepData.LeftRightFeet isLeft(ArrayList<BasePressureData> basePressureDataList, int position) {
        // A sample whose left and right readings are equal is classed as RIGHT.
        return basePressureDataList.get(position).getLeft() > basePressureDataList.get(position).getRight() ? StepData.LeftRightFeet.LEFT : StepData.LeftRightFeet.RIGHT;
    }

    private static StepData.LeftRightFeet isMoreLeft(ArrayList<BasePressureData> basePressureDataList, int peekPositionNew, int peekPositionOld) {
        return basePressureDataList.get(peekPositionNew).getLeft() > basePressureDataList.get(peekPositionOld).getLeft() ? StepData.LeftRightFeet.LEFT : StepData.LeftRightFeet.RIGHT;
    }


    /**
     * Returns the difference between the time values of the end and start samples, in whatever
     * unit getTime uses. Invalid input gives -1, which PressureManager stores as the step's
     * contact time.
     */
    public static long getGroundTouchTime(ArrayList<BasePressureData> basePressureDataList, int startPosition, int endPosition) {
        if (CoreUtils.isListEmpty(basePressureDataList) || endPosition < 0 || startPosition < 0 || basePressureDataList.size() < endPosition || basePressureDataList.size() < startPosition) {
            return -1;
        }

        return basePressureDataList.get(endPosition).getTime() - basePressureDataList.get(startPosition).getTime();
    }

    /**
     * Returns UNKNOWN unless start is before peak and both are within range. It scans start
     * through peak inclusive and returns BACK on the first negative dt. FRONT is returned only
     * when every dt value in that range is zero or positive.
     */
    public static StepData.FrontBackFeet isFrontFeet(ArrayList<Float> dtArrayList, int startPosition, int peekPosition) {
        if (CoreUtils.isListEmpty(dtArrayList) || startPosition < 0 || peekPosition < 0 || dtArrayList.size() < startPosition || dtArrayList.size() < peekPosition || startPosition >= peekPosition) {
            return StepData.FrontBackFeet.UNKNOWN;
        }
        for (int i = startPosition; i <= peekPosition; ++i) {
            float dt = dtArrayList.get(i);
            if (dt < 0) {
                return StepData.FrontBackFeet.BACK;
            }
        }

        return StepData.FrontBackFeet.FRONT;
    }
}
