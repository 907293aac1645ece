/*
 * Contract for an adjuster that reacts to heart rate. RunModel feeds it heart rates, band
 * connection, the action and its index, near-end state and manual speed changes, and calls pause,
 * resume and release; RunModel makes each call only when an instance exists.
 */
package com.eldevik.treadmill.data.process.sport;

public interface SpeedAdjustor {

    void onSpeedObserved(int currentSpeed);

    void resume();

    void setWarmUpOrCoolDown(boolean isWamUpAction);

    void setActionIndex(int index);

    void onTrainTick();

    void startSpeedCheck(int delayMs);

    void onHeartRate(int heartRate);

    void resetHeartRateCheck();

    void applySpeed(int adjustedSpeed);

    void onManualDecelerate(boolean isManualDecelerate);

    void pause();

    void setAdjusting(boolean isIntervalOrMountain);

    void setConnected(boolean isConnected);

    void setAction(ActionModel currentAction);

    void setNearEnd(boolean nearEnd);

    void release();

    void onManualAccelerate(boolean isManualAccelerate);
}
