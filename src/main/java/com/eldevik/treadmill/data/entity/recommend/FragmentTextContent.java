/*
 * Plain mutable holder of twelve ContentItem values, one per topic: running habits, body measures,
 * heart rate, medical history and the menstrual cycle. Each value has a get/set pair. There is no
 * constructor logic, so every getter returns null until its setter is called.
 */
package com.eldevik.treadmill.data.entity.recommend;

public class FragmentTextContent {

    /**
     * Field names are snake_case and the accessors keep the underscore, e.g. getRun_duration. Ten
     * of these names match fields of RecommendPlanModel; bfp_level and shape have no counterpart
     * there.
     */
    private ContentItem run_duration;
    private ContentItem bfp_level;
    private ContentItem run_frequency;
    private ContentItem shape;
    private ContentItem run_distance;
    private ContentItem medical_history;
    private ContentItem heart_rate;
    /**
     * The four menstrual_cycle items are independent fields; nothing here ties them together or
     * requires them to be set as a group.
     */
    private ContentItem menstrual_cycle_begin;
    private ContentItem menstrual_cycle_feeling;
    private ContentItem menstrual_cycle_period;
    private ContentItem waistline;
    private ContentItem menstrual_cycle_duration;

    public ContentItem getRun_duration() {
        return run_duration;
    }

    /**
     * Setters assign the given reference as is, null included, with no validation.
     */
    public void setRun_duration(ContentItem run_duration) {
        this.run_duration = run_duration;
    }

    public ContentItem getBfp_level() {
        return bfp_level;
    }

    public void setBfp_level(ContentItem bfp_level) {
        this.bfp_level = bfp_level;
    }

    public ContentItem getRun_frequency() {
        return run_frequency;
    }

    public void setRun_frequency(ContentItem run_frequency) {
        this.run_frequency = run_frequency;
    }

    public ContentItem getShape() {
        return shape;
    }

    public void setShape(ContentItem shape) {
        this.shape = shape;
    }

    public ContentItem getRun_distance() {
        return run_distance;
    }

    public void setRun_distance(ContentItem run_distance) {
        this.run_distance = run_distance;
    }

    public ContentItem getMedical_history() {
        return medical_history;
    }

    public void setMedical_history(ContentItem medical_history) {
        this.medical_history = medical_history;
    }

    public ContentItem getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(ContentItem heart_rate) {
        this.heart_rate = heart_rate;
    }

    public ContentItem getMenstrual_cycle_begin() {
        return menstrual_cycle_begin;
    }

    public void setMenstrual_cycle_begin(ContentItem menstrual_cycle_begin) {
        this.menstrual_cycle_begin = menstrual_cycle_begin;
    }

    public ContentItem getMenstrual_cycle_feeling() {
        return menstrual_cycle_feeling;
    }

    public void setMenstrual_cycle_feeling(ContentItem menstrual_cycle_feeling) {
        this.menstrual_cycle_feeling = menstrual_cycle_feeling;
    }

    public ContentItem getMenstrual_cycle_period() {
        return menstrual_cycle_period;
    }

    public void setMenstrual_cycle_period(ContentItem menstrual_cycle_period) {
        this.menstrual_cycle_period = menstrual_cycle_period;
    }

    public ContentItem getWaistline() {
        return waistline;
    }

    public void setWaistline(ContentItem waistline) {
        this.waistline = waistline;
    }

    public ContentItem getMenstrual_cycle_duration() {
        return menstrual_cycle_duration;
    }

    public void setMenstrual_cycle_duration(ContentItem menstrual_cycle_duration) {
        this.menstrual_cycle_duration = menstrual_cycle_duration;
    }

}
