/*
 * Summarizes a list of detected steps into a step count and an average ground-contact time for
 * each foot, all computed once in the constructor. toStringList turns these figures into display
 * lines. Each foot's balance percentage is its share of the sum of the two averages.
 */
package com.eldevik.treadmill.data.entity.pressure.algorithm;

import com.eldevik.treadmill.data.entity.pressure.data.StepData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LeftRightBalanceAlgorithm {
    private int mLeftCount = 0;
    private int mRightCount = 0;
    private float mLeftAverageGCT = 0;// ms
    private float mRightAverageGCT = 0;// ms

    /**
     * One pass over the steps. Any step that is not LEFT, including UNKNOWN, is counted as a right
     * step.
     */
    public LeftRightBalanceAlgorithm(ArrayList<StepData> stepDataArrayList) {
        int leftSum = 0;
        int rightSum = 0;
        for (StepData stepData : stepDataArrayList) {
            if (stepData.getLeftRightFeet() == StepData.LeftRightFeet.LEFT) {
                ++mLeftCount;
                leftSum += stepData.getGroundTouchTime();
            } else {
                ++mRightCount;
                rightSum += stepData.getGroundTouchTime();
            }
        }

        // The zero-count guards keep a side with no steps at an average of 0 instead of NaN from
        // 0/0.
        if (mLeftCount == 0) {
            mLeftAverageGCT = 0;
        } else {
            mLeftAverageGCT = leftSum * 1.0f / mLeftCount;
        }

        if (mRightCount == 0) {
            mRightAverageGCT = 0;
        } else {
            mRightAverageGCT = rightSum * 1.0f / mRightCount;
        }

    }

    /**
     * Example: left average 200 ms and right 300 ms give 100 * 200 / 500 = 40%. When both averages
     * are 0 the result is 50, which avoids dividing by zero. If only one side is 0, the split is
     * 0% and 100%.
     */
    private float getLeftPercent() {
        if (mLeftAverageGCT == 0 && mRightAverageGCT == 0) {
            return 50;
        }
        return 100 * mLeftAverageGCT / (mLeftAverageGCT + mRightAverageGCT);
    }

    private float getRightPercent() {
        if (mLeftAverageGCT == 0 && mRightAverageGCT == 0) {
            return 50;
        }
        return 100 * mRightAverageGCT / (mLeftAverageGCT + mRightAverageGCT);
    }

    public List<String> toStringList() {
        List<String> returnValue = new ArrayList<>();
        returnValue.add("左脚步数" + mLeftCount + " 右脚步数" + mRightCount);
        returnValue.add("左脚平均触地时间" + mLeftAverageGCT + "ms");
        returnValue.add("右脚平均触地时间" + mRightAverageGCT + "ms");
        // Both percentages are shown with exactly two decimals, for example "40.00% 60.00%".
        DecimalFormat df = new DecimalFormat("0.00");
        String string = String.format("左右平衡 %s%% %s%%", df.format(getLeftPercent()), df.format(getRightPercent()));
        returnValue.add(string);
        return returnValue;
    }
}
