/*
 * Single-sensor pressure sample parsed from one string; its average is that value, and its left
 * and right readings are both -1.
 */
package com.eldevik.treadmill.data.entity.pressure.data;

public class PressureData1 extends BasePressureData {

    private int frontLeft;

    public PressureData1(String[] strings, long time) {
        // Any other array length returns early, leaving frontLeft and mTime at 0; non-numeric text
        // makes Integer.parseInt throw NumberFormatException.
        if (strings.length != 1) {
            return;
        }
        frontLeft = Integer.parseInt(strings[0]);
        mTime = time;
    }

    @Override
    public int getAverage() {
        return frontLeft;
    }

    @Override
    public int getLeft() {
        return -1;
    }

    @Override
    public int getRight() {
        return -1;
    }

}
