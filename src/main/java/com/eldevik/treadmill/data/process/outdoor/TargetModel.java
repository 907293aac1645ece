/*
 * Holds a run's optional distance and duration goals, where -1 marks a goal as unset, and answers
 * whether either goal is half reached or fully reached from the current distance and elapsed
 * seconds.
 */
package com.eldevik.treadmill.data.process.outdoor;

public class TargetModel {
    public int targetDistance;
    public int targetDuration;

    public TargetModel(int targetDistance, int targetDuration) {
        this.targetDistance = targetDistance;
        this.targetDuration = targetDuration;
    }

    public boolean hasDistanceTarget() {
        return targetDistance != -1;
    }

    public boolean hasDurationTarget() {
        return targetDuration != -1;
    }

    /**
     * Halving uses integer division and the test is strictly greater-than: with a 5001 m target,
     * half is 2500, so 2501 m counts; either goal alone is enough.
     */
    public boolean isHalfTargetReached(int distanceInMeterNowadays,int seconds) {
        return (targetDistance != -1 && distanceInMeterNowadays > targetDistance / 2) ||
                (targetDuration != -1 && seconds > targetDuration / 2);
    }

    public boolean isTargetReached(int distanceInMeterNowadays,int seconds) {
        return (targetDistance != -1 && distanceInMeterNowadays > targetDistance) ||
                (targetDuration != -1 && seconds > targetDuration);
    }

    public boolean hasAnyTarget() {
        return targetDistance != -1 || targetDuration != -1;
    }
}
