/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting, not served): a vertical axis,
 * left or right of the chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
