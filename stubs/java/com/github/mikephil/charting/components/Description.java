/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, not served): the
 * chart's description, which the stand-in chart keeps but does not draw.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
