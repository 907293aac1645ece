/*
 * Watches a stream of pressure averages for crossings of a zero threshold. It records the index
 * where the value rises above the threshold. When the value drops back to or below the threshold,
 * it reports that start index together with the current index through the callback. Each call
 * compares the new value with the one from the previous call, so samples must arrive in order with
 * increasing indices.
 */
package com.eldevik.treadmill.data.entity.pressure.algorithm;

import com.eldevik.treadmill.data.entity.pressure.data.BasePressureData;

public class ValleyDetector {
    private boolean mInitialized = false;
    private int mLastPressure;
    private int mValleyStartPosition;
    private IValleyResultCallback mCallback;

    /**
     * The threshold is set per instance through the constructor. PressureManager passes 0.
     */
    private final int PRESSURE_ZERO;

    public ValleyDetector(int zeroValue, IValleyResultCallback callback) {
        PRESSURE_ZERO = zeroValue;
        mCallback = callback;
    }

    /**
     * The first call only stores a value to compare against and never triggers a callback.
     */
    public void onData(BasePressureData pressureData, int currentPosition) {
        if (!mInitialized) {
            mInitialized = true;
            mLastPressure = pressureData.getAverage();
            return;
        }
        detectValley(pressureData.getAverage(), mLastPressure, currentPosition);
        // 在这里更新变量
        mLastPressure = pressureData.getAverage();
    }

    private void detectValley(int newPressureValue, int oldPressureValue, int currentPosition) {
        if (newPressureValue > PRESSURE_ZERO) {
            //如果当前值大于0，且上次小于等于0，说明刚脱离谷值
            if (oldPressureValue <= PRESSURE_ZERO) {
                // Marks the first index of a span above the threshold.
                mValleyStartPosition = currentPosition;
            }
        } else if (newPressureValue <= PRESSURE_ZERO) {
            //如果当前值小于等于0，且上次大于0，说明刚进入谷值
            if (oldPressureValue > PRESSURE_ZERO) {
                // If the stream starts above zero, no rise is seen and the start keeps its default
                // of 0. For example, samples 5, 3, 0 at indices 0, 1, 2 report (0, 2).
                mCallback.onValleyEnd(mValleyStartPosition, currentPosition);
            }

        }
    }

    public interface IValleyResultCallback {
        void onValleyEnd(int position, int currentPosition);
    }
}
