/*
 * Turns a stream of pressure samples into detected steps. Each onData call appends the sample to
 * mPressureDataList and passes the sample and its index to the ValleyDetector. When the pressure
 * falls back to zero after being above it, the callback receives the start and end indices of that
 * span. The callback drops spans that are too short, then computes the peak, ground-contact time,
 * left or right foot, and front or back landing, and appends a StepData. Every stored position is
 * an index into the same sample list, so the two lists must grow together.
 */
package com.eldevik.treadmill.data.entity.pressure;

import com.eldevik.treadmill.data.entity.pressure.algorithm.PressureAlgorithm;
import com.eldevik.treadmill.data.entity.pressure.algorithm.ValleyDetector;
import com.eldevik.treadmill.data.entity.pressure.data.BasePressureData;
import com.eldevik.treadmill.data.entity.pressure.data.PressureDataList;
import com.eldevik.treadmill.data.entity.pressure.data.StepData;

import java.util.ArrayList;

public class PressureManager {
    private ArrayList<StepData> mStepDataList = new ArrayList<>();
    private PressureDataList mPressureDataList = new PressureDataList();

    /**
     * This field initializer reads the static constants declared below. That works because static
     * finals are set before any instance exists.
     */
    private ValleyDetector mValleyDetector = new ValleyDetector(PRESSURE_ZERO, new ValleyDetector.IValleyResultCallback() {
        @Override
        public void onValleyEnd(int startPosition, int endPosition) {
            if (startPosition < 0 || endPosition < 0) {
                return;
            }
            // 60 / 8 is 7 in integer division, so a span shorter than 7 sample intervals (about 56
            // ms) is ignored as noise.
            if (endPosition - startPosition < MINIMUM_GCT_TIME_IN_MS / PRESSURE_POINT_TIMESPAN_IN_MS) {
                return;
            }
            int peakPosition = PressureAlgorithm.getPeak(mPressureDataList.getData(), startPosition, endPosition);
            int gct = (int)PressureAlgorithm.getGroundTouchTime(mPressureDataList.getData(), startPosition, endPosition);
            // getLastPeakPosition runs before the add on the next line, so it returns the peak of
            // the previous step. For the first step it returns -1.
            StepData.LeftRightFeet isLeftFeet = PressureAlgorithm.isLeftFeet(mPressureDataList.getData(), peakPosition, getLastPeakPosition());
            StepData.FrontBackFeet isFrontFeet = PressureAlgorithm.isFrontFeet(mPressureDataList.getDt(), startPosition, peakPosition);
            // The last argument is the average pressure at the peak sample.
            mStepDataList.add(new StepData(startPosition, endPosition, peakPosition, gct, isLeftFeet, isFrontFeet, mPressureDataList.getData().get(peakPosition).getAverage()));

        }
    });

    /**
     * Milliseconds between consecutive samples. It is used to turn the minimum contact time into a
     * sample count.
     */
    public static final int PRESSURE_POINT_TIMESPAN_IN_MS = 8;
    private static final int PRESSURE_ZERO = 0;

    /**
     * 触地时间判断的最小值
     */
    private static final int MINIMUM_GCT_TIME_IN_MS = 60;

    public void onData(BasePressureData data) {
        mPressureDataList.addData(data);
        if (mValleyDetector != null) {
            // size() - 1 is the index of the sample just added, so the positions the detector
            // reports line up with getPressureDataList().
            mValleyDetector.onData(data, mPressureDataList.getData().size() - 1);
        }
    }

    /**
     * 上一个peak点，用于判断当前步为左或右，
     * 如果没有之前的步数据，则返回-1，
     * 调用这个方法时确保已经添加了pressure data，也即，在调用onData()后调用。
     */
    private int getLastPeakPosition() {
        // The -1 returned for an empty list tells isLeftFeet there is no earlier peak.
        int stepDataListLastPosition = mStepDataList.size() - 1;
        if (stepDataListLastPosition < 0) {
            return -1;
        }
        StepData stepData = mStepDataList.get(stepDataListLastPosition);
        int lastPeakPosition = stepData.getPeakPosition();
        return lastPeakPosition;
    }

    /**
     * Returns the internal list itself, so the caller sees steps added later and any change the
     * caller makes affects this manager.
     */
    public ArrayList<StepData> getStepDataList() {
        return mStepDataList;
    }

    public ArrayList<BasePressureData> getPressureDataList() {
        return mPressureDataList.getData();
    }

}
