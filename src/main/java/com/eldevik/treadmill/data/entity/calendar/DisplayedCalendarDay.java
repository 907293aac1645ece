package com.eldevik.treadmill.data.entity.calendar;

import android.graphics.Color;

/**
 * One day cell of the training calendar as it is drawn: the day's timestamp in milliseconds, its
 * label and text colour, the circle, menstrual band and marker to draw, and the plan data of the
 * day copied from CalendarDay (status, order, day_location, run_status, distance in metres,
 * duration and the additional training in seconds).
 */
public class DisplayedCalendarDay {

    /**
     * Filled circle behind the day number.
     */
    public enum CircleBackground {
        NULL,
        SOLID_GREEN_CIRCLE,
        SOLID_PINK_CIRCLE,
        SOLID_GRAY_CIRCLE
    }

    /**
     * Part of the menstrual band the cell draws: first day, last day or a day between.
     */
    public enum MenstrualCycleBackground {
        NULL,
        MENSTRUAL_CYCLE_START,
        MENSTRUAL_CYCLE_MIDDLE,
        MENSTRUAL_CYCLE_END
    }

    /**
     * Marker under the day number.
     */
    public enum Marker {
        NULL,
        TICK
    }

    private final long timeStamp;
    private String text = "";
    private int textColor = Color.WHITE;
    private CircleBackground circleBackground = CircleBackground.NULL;
    private MenstrualCycleBackground menstrualCycleBackground = MenstrualCycleBackground.NULL;
    private Marker markerType = Marker.NULL;
    private boolean menstruation;

    private int status;
    private String order;
    private int day_location;
    private int run_status;
    private int distance;
    private int duration;
    private int additionalDistance;
    private int additionalDuration;

    public DisplayedCalendarDay(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public CircleBackground getCircleBackground() {
        return circleBackground;
    }

    public void setCircleBackground(CircleBackground circleBackground) {
        this.circleBackground = circleBackground;
    }

    public MenstrualCycleBackground getMenstrualCycleBackground() {
        return menstrualCycleBackground;
    }

    public void setMenstrualCycleBackground(MenstrualCycleBackground menstrualCycleBackground) {
        this.menstrualCycleBackground = menstrualCycleBackground;
    }

    public void setMarkerType(Marker markerType) {
        this.markerType = markerType;
    }

    public boolean isMenstruation() {
        return menstruation;
    }

    public void setMenstruation(boolean menstruation) {
        this.menstruation = menstruation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getDay_location() {
        return day_location;
    }

    public void setDay_location(int day_location) {
        this.day_location = day_location;
    }

    public int getRun_status() {
        return run_status;
    }

    public void setRun_status(int run_status) {
        this.run_status = run_status;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAdditionalDistance() {
        return additionalDistance;
    }

    public void setAdditionalDistance(int additionalDistance) {
        this.additionalDistance = additionalDistance;
    }

    public int getAdditionalDuration() {
        return additionalDuration;
    }

    public void setAdditionalDuration(int additionalDuration) {
        this.additionalDuration = additionalDuration;
    }
}
