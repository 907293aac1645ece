/*
 * Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting, not served): one point.
 */
package com.github.mikephil.charting.data;

/**
 * Fields are final here; the library's Entry has setX and setY.
 */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
