/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting, not served): what an axis
 * keeps: its line, grid lines, labels, fixed minimum and label step.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    protected int axisLineColor = Color.GRAY;
    /** In dp. */
    protected float axisLineWidth = 1f;
    protected int gridColor = Color.GRAY;
    protected boolean customAxisMin;
    protected float axisMinimum;
    protected float granularity = 1f;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /**
     * Fixes the lowest value of the axis instead of taking it from the data.
     */
    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /**
     * The smallest step between two labels.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }
}
