package com.eldevik.treadmill.data.entity.weight;

/**
 * One weighing: weight in kg and, from a body-fat scale, body fat, water, muscle, bone and
 * visceral fat (percent values) and the basal metabolic rate. 0 means "not measured".
 */
public class WeightItem {
    private float weight;
    private float bfp;
    private float water;
    private float muscle;
    private float bone;
    private float visceral_fat;
    private int bmr;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getBfp() {
        return bfp;
    }

    public void setBfp(float bfp) {
        this.bfp = bfp;
    }

    public float getWater() {
        return water;
    }

    public void setWater(float water) {
        this.water = water;
    }

    public float getMuscle() {
        return muscle;
    }

    public void setMuscle(float muscle) {
        this.muscle = muscle;
    }

    public float getBone() {
        return bone;
    }

    public void setBone(float bone) {
        this.bone = bone;
    }

    public float getVisceral_fat() {
        return visceral_fat;
    }

    public void setVisceral_fat(float visceral_fat) {
        this.visceral_fat = visceral_fat;
    }

    public int getBmr() {
        return bmr;
    }

    public void setBmr(int bmr) {
        this.bmr = bmr;
    }
}
