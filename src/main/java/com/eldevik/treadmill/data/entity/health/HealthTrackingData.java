/*
 * Private holder for health tracking arrays (heart rates, weights, bfps and run steps) plus an
 * errno string. Its getters and setters pass the array references straight through without
 * copying.
 */
package com.eldevik.treadmill.data.entity.health;

import java.util.List;

public class HealthTrackingData {

    private String errno;
    /**
     * total_steps and steps have no accessors in this class.
     */
    private List<TotalSteps> total_steps;
    private int steps;
    private int[] heart_rates;
    private float[] weights;
    private float[] bfps;
    private int[] run_steps;

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    /**
     * Returns the stored array itself, so changes made by the caller affect this object.
     */
    public int[] getHeart_rates() {
        return heart_rates;
    }

    public void setHeart_rates(int[] heart_rates) {
        this.heart_rates = heart_rates;
    }

    public float[] getWeights() {
        return weights;
    }

    public void setWeights(float[] weights) {
        this.weights = weights;
    }

    public float[] getBfps() {
        return bfps;
    }

    public void setBfps(float[] bfps) {
        this.bfps = bfps;
    }

    public int[] getRun_steps() {
        return run_steps;
    }

    public void setRun_steps(int[] run_steps) {
        this.run_steps = run_steps;
    }
}
