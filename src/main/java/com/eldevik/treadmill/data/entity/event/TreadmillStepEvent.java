package com.eldevik.treadmill.data.entity.event;

/**
 * Step count reported by the treadmill.
 */
public class TreadmillStepEvent {
    private final int step;

    public TreadmillStepEvent(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
